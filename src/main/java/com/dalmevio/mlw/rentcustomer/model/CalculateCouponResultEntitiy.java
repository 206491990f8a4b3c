/*
 * Holds a total price and a coupon deduction as floats.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class CalculateCouponResultEntitiy extends BaseEntity {
    public float total_price;
    public float coupon_cut_price;
}
