/*
 * Holds the verify_key string from a captcha response, with a plain getter and setter.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

public class CaptchaResponse  {
    private String verify_key;

    public String getVerify_key() {
        return verify_key;
    }

    public void setVerify_key(String verify_key) {
        this.verify_key = verify_key;
    }
}
