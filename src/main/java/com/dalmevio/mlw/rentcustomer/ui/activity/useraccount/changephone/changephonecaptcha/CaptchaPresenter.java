/*
 * Carries the change-phone code step between the fragment and the user repository: a resend
 * restarts the countdown inherited from BaseCaptchaPresenter, and a verify hands back either the
 * typed code or a refusal text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonecaptcha;

import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.presenter.BaseCaptchaPresenter;

/**
 * Presenter of the change-phone SMS code step. Each request shows loading on the view, starts the
 * repository call, then passes its callback to addSubscription.
 */
public class CaptchaPresenter extends BaseCaptchaPresenter<CaptchaContract.View> implements CaptchaContract.Presenter {

    @Override
    public void sendChangePhoneCode(int type, String phone) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                // The resend wait starts only after the server accepted the send, so a failed send
                // starts no new wait.
                startCountdown();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.sendChangePhoneCode(type, phone, false, callBack);
        addSubscription(callBack);
    }

    @Override
    public void verifyChangePhoneCode(int type, String phone, final String code) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                // The view gets back the code that was typed, not a value from the server; the
                // answer object is ignored.
                view.onCaptchaVerified(code);
            }

            @Override
            public void onError(BaseResponse response) {
                view.hideLoading();
                // Every error path ends here as a refusal carrying the server's description.
                view.onCaptchaRefused(response.getDesc());
            }
        };
        userRepository.verifyChangePhoneCode(type, phone, code, callBack);
        addSubscription(callBack);
    }
}
