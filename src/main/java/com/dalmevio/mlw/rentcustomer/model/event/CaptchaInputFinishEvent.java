/*
 * Serializable event with three public strings, captchaKey, inputCaptcha and phone, each null
 * until assigned.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import java.io.Serializable;

public class CaptchaInputFinishEvent implements Serializable {
    public String captchaKey;
    public String inputCaptcha;
    public String phone;
}
