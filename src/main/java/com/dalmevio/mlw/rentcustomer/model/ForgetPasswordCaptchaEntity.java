/*
 * Response envelope with an error code, a description and a captcha payload; it does not extend
 * BaseEntity.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;

/**
 * @typename ForgetPasswordCaptchaEntity
 */
public class ForgetPasswordCaptchaEntity {

    public int error;
    public String desc;
    public CaptchaResponse data;

}
