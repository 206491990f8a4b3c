/*
 * Backs the first password-recovery screen with two independent requests made through the
 * UserRepository singleton set in initRepository. verifyAccountByCard checks an ID card number
 * against an account. requestCaptcha asks for a text or voice code for a phone and passes the
 * server's verify key to the view. Both read the reply the same way: error 0 is success, otherwise
 * desc holds the message, and transport failures go to showError.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.ForgetPasswordCaptchaEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordContract;

public class ForgetPasswordPresenter extends AbsPresenter<ForgetPasswordContract.View> implements BasePresenter<ForgetPasswordContract.View> {
    private UserRepository repository;

    @Override
    protected void initRepository() {
        repository = UserRepository.getInstance();
    }

    /**
     * Only the card number is sent, and success just moves the view on, since nothing in the
     * reply's data is read here.
     */
    public void verifyAccountByCard(String idCardNumber) {
        view.showLoading();
        ApiCallBack<ForgetPasswordCaptchaEntity> apiCallBack = new ApiCallBack<ForgetPasswordCaptchaEntity>() {
            @Override
            public void onSuccess(ForgetPasswordCaptchaEntity forgetPasswordCaptchaEntity) {
                if (forgetPasswordCaptchaEntity.error == 0) {
                    view.showForgetPasswordSuccess();
                } else {
                    view.showForgetPasswordPhoneError(forgetPasswordCaptchaEntity.desc);
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        repository.checkForgotAccountByCard(idCardNumber, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void requestCaptcha(String phone, boolean isVoice) {
        view.showLoading();
        ApiCallBack<ForgetPasswordCaptchaEntity> apiCallBack = new ApiCallBack<ForgetPasswordCaptchaEntity>() {
            @Override
            public void onSuccess(ForgetPasswordCaptchaEntity forgetPasswordCaptchaEntity) {
                if (forgetPasswordCaptchaEntity.error == 0) {
                    // The verify key is the only part of data read; the later code check takes
                    // this key together with the phone and the typed code.
                    view.showForgetPasswordVerifyKey(forgetPasswordCaptchaEntity.data.getVerify_key());
                } else {
                    view.showForgetPasswordError(forgetPasswordCaptchaEntity.desc);
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // There is no countdown to stop here; a failed request only shows the error text.
                view.showError(baseResponse.getDesc());
            }
        };
        repository.getForgetPasswordCaptcha(phone, isVoice, apiCallBack);
        addSubscription(apiCallBack);
    }
}
