/*
 * Describes one bill: title, type, dates, payment amount and status, order and cost ids, overdue
 * details, a pay-button flag and the house address. Named int constants cover the three bill types
 * and three payment states.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BillEntity extends BaseEntity {

    public static final int BILL_TYPE_RENT = 1;     //1-租金账单
    public static final int BILL_TYPE_SETTLE = 2;   //2-结算账单
    public static final int BILL_TYPE_LIFE = 3;     //3-生活账单

    /**
     * Named values for payment status. payment_status is a plain int, so parsing does not restrict
     * it to these three.
     */
    public static final int PAYMENT_STATUS_UNPAID = 0;
    public static final int PAYMENT_STATUS_PAID = 1;
    public static final int PAYMENT_STATUS_CAN_PAY = 2;

    public String title;
    public long finance_date;

    /**
     * Holds a bill type such as BILL_TYPE_RENT. It reads 0 when unset, which matches none of the
     * three type constants.
     */
    public int type;

    public long pay_time;
    /**
     * Kept as a String, so the amount is shown as received and never parsed into a number here.
     */
    public String pay_amount;
    public int payment_status;
    public long start_date;
    public long end_date;

    public String cost_id;
    public String finance_date_text;

    public String payment_order_id;

    //滞纳金描述，比如 已产生7天滞纳金，共计300元
    public String overdue_tip;
    public int overdue_days;
    //0-支付按钮不可用，1-可用
    public int if_pay;

    //房源地址
    public String house_address;
}
