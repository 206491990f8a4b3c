/*
 * Carries a single payment order id as a BaseEntity, kept private behind a plain getter and setter
 * pair.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class ConfirmBookingEntity extends BaseEntity{
    private String payment_order_id;

    public String getPayment_order_id() {
        return payment_order_id;
    }

    public void setPayment_order_id(String payment_order_id) {
        this.payment_order_id = payment_order_id;
    }
}
