package com.dalmevio.mlw.rentcustomer.presenter.contract;

/**
 * MVP contract of the captcha step of the forgotten second password flow.
 */
public interface ForgetSecondPasswordCaptchaContract {
    public interface View extends BaseCaptchaContract.View {
        void onForgetSecondPasswordCaptchaSuccess();
    }
}
