package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract shared by the captcha screens: verify key, resend countdown and its end.
 */
public interface BaseCaptchaContract {
    public interface View extends BaseView {
        void hideCaptchaLoading();

        void showVerifyKey(String verifyKey);

        void startCaptchaCountdown(int second);
    }
}
