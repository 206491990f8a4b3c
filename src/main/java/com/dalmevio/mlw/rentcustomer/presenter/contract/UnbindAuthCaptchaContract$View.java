package com.dalmevio.mlw.rentcustomer.presenter.contract;

/**
 * Captcha view that also receives the phone number the captcha was sent to.
 */
public interface UnbindAuthCaptchaContract$View extends BaseCaptchaContract$View {
    void showCaptchaSent(String phone);
}
