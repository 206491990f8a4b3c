package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;

/**
 * MVP contract of the captcha step of the captcha login.
 */
public interface CaptchaLoginCaptchaContract {
    public interface View extends BaseCaptchaContract.View {
        void onCaptchaLoginSuccess();

        void showCaptchaLoginCheckResult(LoginCheckResultEntity result);
    }
}
