/*
 * Wraps one boolean captcha check result. When the value is never set it stays false.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class CaptchaCheckEntity extends BaseEntity {

    private boolean check_result;

    public boolean getCheck_result() {
        return check_result;
    }

    public void setCheck_result(boolean check_result) {
        this.check_result = check_result;
    }
}
