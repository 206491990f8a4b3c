package com.dalmevio.mlw.rentcustomer.presenter.contract;

/**
 * MVP contract of the captcha step that binds a new phone at login.
 */
public interface LoginBindNewPhoneCaptchaContract {
    public interface View extends BaseCaptchaContract.View {
        void onBindNewPhoneSuccess();
    }
}
