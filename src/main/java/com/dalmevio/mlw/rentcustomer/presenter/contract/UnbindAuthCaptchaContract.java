package com.dalmevio.mlw.rentcustomer.presenter.contract;



public interface UnbindAuthCaptchaContract {
    /**
     * Captcha view that also receives the phone number the captcha was sent to.
     */
    public interface View extends BaseCaptchaContract.View {
        void showCaptchaSent(String phone);
    }
}
