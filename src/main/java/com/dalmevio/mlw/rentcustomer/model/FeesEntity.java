/*
 * One billing period in a contract's fee schedule: its time span, billing date, amount, type, and
 * flags for the current period and overdue. Fields are private behind getters and setters. status
 * is a String code from 1 to 5, so checks compare string values, and the amount price_num is also
 * text.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename FeesEntity
 */
public class FeesEntity extends BaseEntity {
    private long end_time;
    private long finance_date;
    /**
     * Only 0 (current period) is defined here; other values are not listed.
     */
    private int is_next;//0-本期
    private String price_num;
    private String price_type;
    private long start_time;
    /**
     * An int flag; no codes for it are defined in this class.
     */
    private int is_overdue;
    /**
     * The codes are strings, so compare them with "1".equals(status) and not numerically.
     */
    private String status;//1-已到账 2-代付中 3-未到账 4-客户端账单缴纳成功 5-待下发业主

    public long getEnd_time() {
        return end_time;
    }

    public long getFinance_date() {
        return finance_date;
    }

    public int getIs_next() {
        return is_next;
    }

    public int getIs_overdue() {
        return is_overdue;
    }

    /**
     * The amount as text; parse it before doing arithmetic.
     */
    public String getPrice_num() {
        return price_num;
    }

    public String getPrice_type() {
        return price_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setFinance_date(long finance_date) {
        this.finance_date = finance_date;
    }

    public void setIs_next(int is_next) {
        this.is_next = is_next;
    }

    public void setIs_overdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }

    public void setPrice_num(String price_num) {
        this.price_num = price_num;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
