/*
 * Resets a password either with phone, captcha and verify key or with a card number, and on
 * success logs the user in. Both paths encrypt the new password with SecurityUtil before sending
 * it. They also handle the result the same way. When the response holds account info, the token
 * seed and account are saved, a LoginEvent is posted on RxBus and the view is told the reset
 * succeeded.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ResetPasswordContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;

public class ResetPasswordPresenter extends AbsPresenter<ResetPasswordContract.View> implements BasePresenter<ResetPasswordContract.View> {

    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * 重置密码后用户自动登录
     */
    public void changePassword(String phone, String password, String captcha, String key) {
        view.showLoading();
        ApiCallBack<LoginResponse> apiCallBack = new ApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (data != null) {
                    // Without account_info nothing is saved or posted and no success is shown,
                    // though loading is still hidden.
                    if (data.getAccount_info() != null) {
                        UserEntity userEntity = data.getAccount_info();
                        userRepository.saveNativeUserInfo(data.getToken_seed(), userEntity);
                        RxBus.getInstance().post(new LoginEvent(data));
                        view.showResetPasswordSuccess();
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // key is sent before captcha, the reverse of the parameter order.
        userRepository.changeUserPwd(phone, SecurityUtil.encryptPassword(password), key, captcha, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void resetPasswordByCard(String cardNumber, String password) {
        view.showLoading();
        ApiCallBack<LoginResponse> apiCallBack = new ApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (data != null) {
                    if (data.getAccount_info() != null) {
                        UserEntity userEntity = data.getAccount_info();
                        // The handling matches changePassword, so a card reset also leaves the
                        // user logged in.
                        userRepository.saveNativeUserInfo(data.getToken_seed(), userEntity);
                        RxBus.getInstance().post(new LoginEvent(data));
                        view.showResetPasswordSuccess();
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // Only the card number and the encrypted password are sent; no captcha is involved.
        userRepository.forgotPasswordByCard(cardNumber, SecurityUtil.encryptPassword(password), apiCallBack);
        addSubscription(apiCallBack);
    }
}
