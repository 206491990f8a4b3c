/*
 * Handles the captcha step of unbinding or changing an authentication card, using userRepository
 * and the countdown from BaseCaptchaPresenter. requestCaptcha asks for a code for a phone number,
 * with the voice flag passed through, and shows the returned verify key. unbindAuthCard then sends
 * the phone and captcha to either unbindCard or changeCancelCard. It passes the formatted time
 * from that result to showCaptchaSent.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.ChangeCancelAuthCardResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UnbindAuthCardResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UnbindAuthCaptchaContract;

public class UnbindAuthCaptchaPresenter extends BaseCaptchaPresenter<UnbindAuthCaptchaContract.View> implements BasePresenter<UnbindAuthCaptchaContract.View> {

    /**
     * 请求验证码
     *
     * @param phone 手机号
     */
    public void requestCaptcha(String phone, boolean voice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> callBack = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse result) {
                view.showVerifyKey(result.getVerify_key());
                view.hideLoading();
            }

            // On failure the countdown is cancelled and the captcha loading state is hidden before
            // the error description is shown.
            @Override
            public void onError(BaseResponse response) {
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(response.getDesc());
            }
        };
        userRepository.getCaptcha(phone, voice, callBack);
        addSubscription(callBack);
    }

    /**
     * unbind 为 true 时解绑认证卡，否则调用 changeCancelCard
     */
    public void unbindAuthCard(String phone, String captcha, boolean unbind) {
        // Loading is shown once before branching, so each path's onSuccess is what hides it.
        view.showLoading();
        // For example, unbind=true calls unbindCard and shows getFormatUnbindTime, while
        // unbind=false calls changeCancelCard and shows getFormatTime. Both results end in the
        // same showCaptchaSent call, and both failures end in showError.
        if (unbind) {
            ApiCallBack<UnbindAuthCardResultEntity> callBack = new ApiCallBack<UnbindAuthCardResultEntity>() {
                @Override
                public void onSuccess(UnbindAuthCardResultEntity result) {
                    view.showCaptchaSent(result.getFormatUnbindTime());
                    view.hideLoading();
                }

                @Override
                public void onError(BaseResponse response) {
                    view.showError(response.getDesc());
                }
            };
            userRepository.unbindCard(phone, captcha, callBack);
            addSubscription(callBack);
        } else {
            ApiCallBack<ChangeCancelAuthCardResultEntity> callBack =
                    new ApiCallBack<ChangeCancelAuthCardResultEntity>() {
                        @Override
                        public void onSuccess(ChangeCancelAuthCardResultEntity result) {
                            view.showCaptchaSent(result.getFormatTime());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(BaseResponse response) {
                            view.showError(response.getDesc());
                        }
                    };
            userRepository.changeCancelCard(phone, captcha, callBack);
            addSubscription(callBack);
        }

    }

}
