/*
 * Result of an order pre-check: a URL, a sub code and a sub message, plus a test of whether
 * payment can go ahead.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class OrderPreEntity extends BaseEntity {
    public final static String CODE_SUCCESS = "0";
    public final static String CODE_SUCCESS_PAY_ZERO = "66";

    public String url;
    public String sub_code;
    public String sub_msg;

    /**
     * True only for a sub_code of "0" or "66"; TextUtils.equals makes a null code return false
     * rather than throw.
     */
    public boolean canPay() {
        return TextUtils.equals(sub_code, CODE_SUCCESS) || TextUtils.equals(sub_code, CODE_SUCCESS_PAY_ZERO);
    }
}
