/*
 * Holds one payout line for an income entry: the lease section, the bill status, the amount
 * received and the earnings day, all stored as Strings with plain accessors.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * "section": (租期）
 * "status": 账单状态
 "amount": （实际到账数目）
 "earnings_day" : 时间
 */
public class HouseOwnerProfitItemEntity extends BaseEntity {
    private String amount;
    private String earnings_day;
    private String section;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getEarnings_day() {
        return earnings_day;
    }

    public String getSection() {
        return section;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Stores the given value in earnings_day unchanged, which is what getEarnings_day returns.
     */
    public void setEarnings_day(String rent_day) {
        this.earnings_day = rent_day;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
