/*
 * Handles the code step of recovering the second password. requestCaptcha asks the inherited
 * userRepository for a text or voice code and shows the returned verify key. verifyCaptcha checks
 * the key, phone and typed code together. It uses the general getCaptcha request, whose
 * CaptchaResponse carries the key directly with no error field to test. Each callback is
 * registered through addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.CaptchaCheckEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetSecondPasswordCaptchaContract;

public class ForgetSecondPasswordCaptchaPresenter extends BaseCaptchaPresenter<ForgetSecondPasswordCaptchaContract.View> implements BasePresenter<ForgetSecondPasswordCaptchaContract.View> {

    public void requestCaptcha(String phoneNumber, boolean isVoice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> apiCallBack = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse captchaResponse) {
                // Any successful reply is taken as a sent code, since this response type has no
                // error code to branch on.
                view.showVerifyKey(captchaResponse.getVerify_key());
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // The countdown is stopped and the captcha spinner hidden, so a failed send does
                // not block asking again.
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getCaptcha(phoneNumber, isVoice, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void verifyCaptcha(String key, final String phone, String captcha) {
        view.showLoading();
        ApiCallBack<CaptchaCheckEntity> apiCallBack = new ApiCallBack<CaptchaCheckEntity>() {
            @Override
            public void onSuccess(CaptchaCheckEntity captchaCheckEntity) {
                // A false check_result means a wrong code; it shows a fixed re-entry message and
                // does not advance.
                if (captchaCheckEntity.getCheck_result()) {
                    view.onForgetSecondPasswordCaptchaSuccess();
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
