/*
 * Handles login by SMS captcha. sendCaptcha requests a code and hands the returned verify key to
 * the view; loginByCaptcha then submits the phone, code and verify key. A login_status of 0 with
 * account info saves the session, posts a LoginEvent on RxBus and reports success. Any other
 * status hands the whole result to the view. The repository and countdown come from
 * BaseCaptchaPresenter.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CaptchaLoginCaptchaContract;

public class CaptchaLoginCaptchaPresenter extends BaseCaptchaPresenter<CaptchaLoginCaptchaContract.View> implements BasePresenter<CaptchaLoginCaptchaContract.View> {

    public void sendCaptcha(String phone, boolean isVoice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> callback = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse captchaResponse) {
                view.showVerifyKey(captchaResponse.getVerify_key());
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // On failure, the countdown is stopped and the captcha loading state is hidden, so
                // a new request can be made.
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getCaptcha(phone, isVoice, callback);
        addSubscription(callback);
    }

    public void loginByCaptcha(String phone, String captcha, String verifyKe) {
        view.showLoading();
        ApiCallBack<LoginCheckResultEntity> callback = new ApiCallBack<LoginCheckResultEntity>() {
            @Override
            public void onSuccess(LoginCheckResultEntity loginResponse) {
                // A null result, or status 0 without account_info, only hides the loading; the
                // view receives neither a success call nor a result call.
                if (loginResponse != null) {

                    // Status 0 is the only value that saves a session. Every other value goes to
                    // showCaptchaLoginCheckResult.
                    if (loginResponse.login_status==0) {
                        if (loginResponse.account_info != null) {
                            userRepository.saveNativeUserInfo(loginResponse.token_seed, loginResponse.account_info);
                            // The event carries the entity's own LoginResponse, while the saved
                            // values are read directly from its token_seed and account_info
                            // fields.
                            RxBus.getInstance().post(new LoginEvent(loginResponse.getLoginResponse()));
                            view.onCaptchaLoginSuccess();
                        }
                    } else {
                        view.showCaptchaLoginCheckResult(loginResponse);
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.captchaLogin(phone, captcha, verifyKe, callback);
        addSubscription(callback);
    }

}
