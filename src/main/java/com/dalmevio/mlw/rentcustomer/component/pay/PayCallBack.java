/*
 * Outcome callback for a payment: success, failure with a message, or cancel.
 */
package com.dalmevio.mlw.rentcustomer.component.pay;

//作为支付回调接口的抽象出来
public interface PayCallBack {
    void onSuccess();
    void onFailure(String errMsg);
    void onCancel();
}
