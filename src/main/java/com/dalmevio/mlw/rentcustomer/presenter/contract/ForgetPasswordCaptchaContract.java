package com.dalmevio.mlw.rentcustomer.presenter.contract;

/**
 * MVP contract of the captcha step of the forgotten login password flow.
 */
public interface ForgetPasswordCaptchaContract {
    public interface View extends BaseCaptchaContract.View {
        void onForgetPasswordCaptchaSuccess();

        void showForgetPasswordCaptchaError(String msg);
    }
}
