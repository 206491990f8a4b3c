/*
 * Finishes a WeChat login that needs a phone. sendBindPhoneCaptcha requests a text or voice
 * captcha for the phone and hands the returned verify key to the view. wechatBindPhoneLogin then
 * sends the phone, register key, that verify key and the typed captcha to bind and log in. The
 * countdown and userRepository come from BaseCaptchaPresenter.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.WechatLoginBindPhoneCaptchaContract;

/**
 * Captcha step of the WeChat login that binds a phone: sends the captcha to the phone and binds
 * it with the register key, the verify key and the typed captcha.
 */
public class WechatLoginBindPhoneCaptchaPresenter extends
        BaseCaptchaPresenter<WechatLoginBindPhoneCaptchaContract.View> implements BasePresenter<WechatLoginBindPhoneCaptchaContract.View> {

    public void wechatBindPhoneLogin(String phone, String registerKey, String verifyKey, String captcha) {
        view.showLoading();
        ApiCallBack<LoginCheckResultEntity> apiCallBack = new ApiCallBack<LoginCheckResultEntity>() {
            @Override
            public void onSuccess(LoginCheckResultEntity data) {
                if (data != null) {
                    // login_status 0 logs in directly; any other status goes to the view to
                    // choose the next step.
                    if (data.login_status == 0) {
                        // With status 0 but no account_info, nothing is saved or posted and the
                        // view only gets hideLoading.
                        if (data.account_info != null) {
                            // The token seed and account are stored before LoginEvent is posted,
                            // so subscribers to the login already find the saved user.
                            userRepository.saveNativeUserInfo(data.token_seed, data.account_info);
                            RxBus.getInstance().post(new LoginEvent(data.getLoginResponse()));
                            view.onBindSuccess();
                        }
                    } else {
                        view.onLoginCheckResult(data);
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.wechatBindPhoneLogin(phone, registerKey, verifyKey, captcha, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void sendBindPhoneCaptcha(String phone, boolean voice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> apiCallBack = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse data) {
                view.showVerifyKey(data.getVerify_key());
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // A failed send stops the resend countdown and the captcha loading before the
                // error is shown.
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getCaptcha(phone, voice, apiCallBack);
        addSubscription(apiCallBack);
    }
}
