package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonecaptcha;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BaseCaptchaContract;

/**
 * MVP contract of the SMS code step of changing the bound phone.
 */
public interface CaptchaContract {
    public interface Presenter extends BasePresenter<CaptchaContract.View> {
        /**
         * Starts the 60-second wait before the code can be sent again.
         */
        void startCountdown();

        /**
         * Sends the code again; type is the change-phone verify type (1 old phone, 2 new phone, 3
         * new phone of a manual application).
         */
        void sendChangePhoneCode(int type, String phone);

        void verifyChangePhoneCode(int type, String phone, String code);
    }

    public interface View extends BaseCaptchaContract.View {
        /**
         * The typed code was accepted by the server.
         */
        void onCaptchaVerified(String captcha);

        /**
         * The typed code was refused; the input is cleared for another try.
         */
        void onCaptchaRefused(String message);
    }
}
