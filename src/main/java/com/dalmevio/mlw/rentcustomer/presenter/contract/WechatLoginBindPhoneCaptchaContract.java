package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;

public interface WechatLoginBindPhoneCaptchaContract {
    /**
     * Captcha view that also receives the login-check result and the bind success.
     */
    public interface View extends BaseCaptchaContract.View {
        void onLoginCheckResult(LoginCheckResultEntity loginCheckResult);
        void onBindSuccess();
    }
}
