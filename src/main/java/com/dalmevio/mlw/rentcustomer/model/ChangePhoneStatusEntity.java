/*
 * Holds the state of a phone number change request: creation time, description, new phone, an int
 * status, a ticket number and the linked card's account name and number. Named int constants give
 * the status values: 1, 0, -1 and -100 plus a separate 100. Fields are private with plain getters
 * and setters, so status is never checked against the constants.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class ChangePhoneStatusEntity extends BaseEntity {

    public static final int CHANGE_PHONE_STATUS_CANCEL = -100;//取消原订单
    /**
     * Unlike the other four, 100 is not among the statuses listed in the field notes below, so it
     * does not clash with a status of 1, 0, -1 or -100.
     */
    public static final int CHANGE_PHONE_STATUS_DEFAULT = 100;
    public static final int CHANGE_PHONE_STATUS_PASS = 1;//申请审核通过
    public static final int CHANGE_PHONE_STATUS_PROCESSING = 0;//新手机号处理中
    public static final int CHANGE_PHONE_STATUS_FAILURE = -1;//旧订单未取消,失败值

    /**
     * create_time : [str]
     * desc : [str] 描述文案
     * new_phone : [str] 新手机号
     * card_account_name:[str]开户名
     * card_number：[str]账户卡号
     * status : [int] 1:通过，0:处理中， -1:失败 -100 :取消
     * ticket_no : [str]
     */


    private String create_time;
    private String desc;
    private String new_phone;
    /**
     * Reads 0 when never set, which equals CHANGE_PHONE_STATUS_PROCESSING, so a missing status
     * cannot be told apart from one still processing.
     */
    private int status;
    private String ticket_no;
    private String card_account_name;
    private String card_number;

    public String getCard_account_name() {
        return card_account_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getNew_phone() {
        return new_phone;
    }

    public int getStatus() {
        return status;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setCard_account_name(String card_account_name) {
        this.card_account_name = card_account_name;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNew_phone(String new_phone) {
        this.new_phone = new_phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }
}
