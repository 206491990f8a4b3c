package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;

/**
 * MVP contract of the captcha login screen (phone input and WeChat login).
 */
public interface CaptchaLoginContract {
    public interface View extends BaseView {
        void onCaptchaLoginSuccess();

        void showLoginCheckResult(LoginCheckResultEntity result);
    }
}
