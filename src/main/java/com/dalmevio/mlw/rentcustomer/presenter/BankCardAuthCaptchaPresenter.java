/*
 * Drives the bank-card confirmation screen: it requests a captcha for a phone number, then submits
 * the card confirmation with that captcha through one of two server calls chosen by a merge flag.
 * Each request goes through the inherited userRepository with an ApiCallBack that is also passed
 * to addSubscription, and the callback reports the outcome to the view. The merge path can also
 * store returned login data and broadcast a LoginEvent on RxBus. The captcha error path cancels
 * the countdown inherited from BaseCaptchaPresenter.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.MergeResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BankCardAuthCaptchaContract;

public class BankCardAuthCaptchaPresenter extends BaseCaptchaPresenter<BankCardAuthCaptchaContract.View> implements BasePresenter<BankCardAuthCaptchaContract.View> {

    /**
     * The countdown is not started here. If the request fails, the countdown is cancelled and the
     * captcha loading state is hidden so the user can ask for a new code.
     */
    public void sendCaptcha(String phone, boolean isVoice) {
        view.showLoading();
        ApiCallBack<CaptchaResponse> callback = new ApiCallBack<CaptchaResponse>() {

            @Override
            public void onSuccess(CaptchaResponse captchaResponse) {
                view.hideLoading();
                // Only the verify key from the response reaches the view.
                view.showVerifyKey(captchaResponse.getVerify_key());
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                cancelCountdown();
                view.hideCaptchaLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.getCaptcha(phone, isVoice, callback);
        addSubscription(callback);
    }

    public void confirmBankCardInfo(String phone, String captcha, final int type, boolean isMerge) {
        view.showLoading();

        // isMerge selects both the endpoint and the result type. The merge call returns a
        // MergeResultEntity that carries login data. The other call returns an Object that is
        // never read.
        if (isMerge) {
            ApiCallBack<MergeResultEntity> mergeResultEntityApiCallBack = new ApiCallBack<MergeResultEntity>() {
                @Override
                public void onError(BaseResponse baseResponse) {
                    view.showError(baseResponse.getDesc());
                }

                @Override
                public void onSuccess(MergeResultEntity mergeResultEntity) {
                    view.hideLoading();
                    // Login data is saved and broadcast only when account_info is present. The
                    // success screen is shown in either case.
                    if (mergeResultEntity.getAccount_info()!=null){
                        userRepository.saveNativeUserInfo(mergeResultEntity.getToken_seed(),mergeResultEntity.getAccount_info());
                        // The LoginEvent wraps the same token seed and account info that were just
                        // saved, so subscribers receive exactly what was stored.
                        RxBus.getInstance().post(new LoginEvent(new LoginResponse(mergeResultEntity.getToken_seed(),mergeResultEntity.getAccount_info())));
                    }
                    view.showBankCardAuthSuccess();
                }

            };
            userRepository.confirmBankCardInfoForMerge(phone, captcha, type, mergeResultEntityApiCallBack);
            addSubscription(mergeResultEntityApiCallBack);
        }else {
            ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
                @Override
                public void onError(BaseResponse baseResponse) {
                    view.showError(baseResponse.getDesc());
                }

                @Override
                public void onSuccess(Object o) {
                    view.hideLoading();
                    view.showBankCardAuthSuccess();
                }
            };
            userRepository.confirmBankCardInfo(phone, captcha, type, apiCallBack);
            addSubscription(apiCallBack);
        }
    }
}
