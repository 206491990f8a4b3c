/*
 * Models one entry of the owner's rent income list, with private fields behind plain getters and
 * setters. Here company_id and contract_id are ints, so they read 0 until set, while the amount
 * and the lease period stay as display text.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * 房东租金收益列表
 *"address" （房屋地址）
 "company_id" （进入提现列表需要传的参数company_id)
 "amount" （月租金）
 "time_section":"2017/04/16-2018/04/15" (租期时间)
 "pattern":"3室1厅1卫" （户型）
 "contract_id" （进入提现列表需要传的合同id）
 */
public class HouseOwnerProfitEntity extends BaseEntity {
    private String address;
    /**
     * Kept as text, so no arithmetic or number format check happens here.
     */
    private String amount;
    /**
     * Because this is a primitive int, a value that was never set reads as 0 and cannot be told
     * apart from a real id of 0.
     */
    private int company_id;
    private int contract_id;
    private String pattern;
    private String time_section;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public int getCompany_id() {
        return company_id;
    }

    public int getContract_id() {
        return contract_id;
    }

    public String getPattern() {
        return pattern;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

}
