/*
 * Holds one confirmation status code for a protocol agreement; it reads 0 until set.
 */
package com.dalmevio.mlw.rentcustomer.model;

public class ProtocolAgreementEntity {
    private int confirm_status;

    public int getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }
}
