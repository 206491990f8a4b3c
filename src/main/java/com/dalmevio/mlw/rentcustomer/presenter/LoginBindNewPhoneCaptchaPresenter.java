/*
 * Drives the screen that moves a login to a new phone number. sendCaptcha asks for a code, passing
 * the voice flag, and hands the server's verify key to the view. bindNewPhone submits the phone,
 * password, captcha and key, and on success stores the returned token seed and account, posts a
 * LoginEvent on RxBus and tells the view. The view, userRepository, countdown and addSubscription
 * are all inherited from BaseCaptchaPresenter.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.LoginBindNewPhoneCaptchaContract;

public class LoginBindNewPhoneCaptchaPresenter extends
        BaseCaptchaPresenter<LoginBindNewPhoneCaptchaContract.View> implements BasePresenter<LoginBindNewPhoneCaptchaContract.View> {

    public void bindNewPhone(String phone, String password, String captcha, String key) {
        // Success hides the loading whether or not an account came back, while an error only shows
        // the server's message.
        view.showLoading();
        ApiCallBack<LoginResponse> apiCallBack = new ApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (data != null) {
                    // Only a response with account info counts as bound: the token seed and
                    // account are saved first, then LoginEvent is posted, then the view is told.
                    if (data.getAccount_info() != null) {
                        userRepository.saveNativeUserInfo(data.getToken_seed(),
                                data.getAccount_info());
                        RxBus.getInstance().post(new LoginEvent(data));
                        view.onBindNewPhoneSuccess();
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // The repository takes key before captcha, the reverse of this method's parameter order.
        userRepository.loginChangePhone(phone, password, key, captcha, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void sendCaptcha(String phone, boolean voice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> apiCallBack = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse data) {
                // The view gets the server's verify key before loading is hidden.
                view.showVerifyKey(data.getVerify_key());
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // A failed send cancels the inherited countdown and hides the captcha loading
                // before the server's message is shown.
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getCaptcha(phone, voice, apiCallBack);
        addSubscription(apiCallBack);
    }
}
