/*
 * Drives the two network steps of a password-reset code screen. requestCaptcha asks for a text or
 * voice code to be sent to a phone and hands the returned verify key to the view. verifyCaptcha
 * then sends that key, the phone and the typed code back for checking. Both build a callback, pass
 * it to the inherited userRepository and register it through addSubscription. The key that
 * verifyCaptcha expects comes from a successful requestCaptcha.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.CaptchaCheckEntity;
import com.dalmevio.mlw.rentcustomer.model.ForgetPasswordCaptchaEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordCaptchaContract;

public class ForgetPasswordCaptchaPresenter extends BaseCaptchaPresenter<ForgetPasswordCaptchaContract.View> implements BasePresenter<ForgetPasswordCaptchaContract.View> {
    public void requestCaptcha(String phoneNumber, boolean isVoice) {
        view.showLoading();
        ApiCallBack<ForgetPasswordCaptchaEntity> apiCallBack = new ApiCallBack<ForgetPasswordCaptchaEntity>() {
            @Override
            public void onSuccess(ForgetPasswordCaptchaEntity forgetPasswordCaptchaEntity) {
                // An error of 0 means the code was sent; any other value carries a server message
                // in desc, which is shown instead of a key.
                if (forgetPasswordCaptchaEntity.error == 0) {
                    view.showVerifyKey(forgetPasswordCaptchaEntity.data.getVerify_key());
                } else {
                    view.showForgetPasswordCaptchaError(forgetPasswordCaptchaEntity.desc);
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // When the request fails, the inherited countdown is stopped and the captcha
                // spinner hidden, so the user can ask for a new code at once.
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getForgetPasswordCaptcha(phoneNumber, isVoice, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void verifyCaptcha(String key, final String phone, String captcha) {
        view.showLoading();
        ApiCallBack<CaptchaCheckEntity> apiCallBack = new ApiCallBack<CaptchaCheckEntity>() {
            @Override
            public void onSuccess(CaptchaCheckEntity captchaCheckEntity) {
                // A false check_result means a wrong code, not a failed call; it gets a fixed
                // re-entry message and the screen does not advance.
                if (captchaCheckEntity.getCheck_result()) {
                    view.onForgetPasswordCaptchaSuccess();
                } else {
                    view.showError("验证码不正确，请重新输入");
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.checkAccountVerifyCode(phone, key, captcha, apiCallBack);
        addSubscription(apiCallBack);
    }
}
