package com.dalmevio.mlw.rentcustomer.presenter.contract;

/**
 * MVP contract of the bank card authentication captcha screen.
 */
public interface BankCardAuthCaptchaContract {
    public interface View extends BaseCaptchaContract.View {
        void showBankCardAuthSuccess();
    }
}
