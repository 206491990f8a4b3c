/*
 * Holds three summary texts for a bill header: a total rental tip, a total rental fee and a total
 * other fee. They are strings behind plain getters and setters, so amounts keep whatever format
 * they arrive in.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BillHeaderEntity extends BaseEntity {
    private String total_rental_tip;
    private String total_rental_fee;
    private String total_other_fee;

    public String getTotal_other_fee() {
        return total_other_fee;
    }

    public String getTotal_rental_fee() {
        return total_rental_fee;
    }

    public String getTotal_rental_tip() {
        return total_rental_tip;
    }

    public void setTotal_other_fee(String total_other_fee) {
        this.total_other_fee = total_other_fee;
    }

    public void setTotal_rental_fee(String total_rental_fee) {
        this.total_rental_fee = total_rental_fee;
    }

    public void setTotal_rental_tip(String total_rental_tip) {
        this.total_rental_tip = total_rental_tip;
    }

    /**
     * Prints each field inside single quotes. A null field therefore shows as 'null' and an empty
     * one as '', which keeps the two distinguishable in logs.
     */
    @Override
    public String toString() {
        return "BillHeaderEntity{" +
                "total_rental_tip='" + total_rental_tip + '\'' +
                ", total_rental_fee='" + total_rental_fee + '\'' +
                ", total_other_fee='" + total_other_fee + '\'' +
                '}';
    }
}
