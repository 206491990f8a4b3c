/*
 * Logs in with a code passed to UserRepository.loginByWeixin, applying the same result rules as
 * the captcha login. A login_status of 0 with account info saves the token seed and account info,
 * posts a LoginEvent on RxBus and tells the view login succeeded. Any other status goes to
 * showLoginCheckResult. initRepository must run before loginByWeixin, because the repository field
 * is only set there.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CaptchaLoginContract;

public class CaptchaLoginPresenter extends AbsPresenter<CaptchaLoginContract.View> implements BasePresenter<CaptchaLoginContract.View> {
    /**
     * Set in initRepository and null before then.
     */
    private UserRepository userRepository;

    public void loginByWeixin(String code) {
        view.showLoading();
        ApiCallBack<LoginCheckResultEntity> callback = new ApiCallBack<LoginCheckResultEntity>() {
            @Override
            public void onSuccess(LoginCheckResultEntity loginResponse) {
                // A null result, or status 0 without account_info, ends with only hideLoading.
                if (loginResponse != null) {
                    if (loginResponse.login_status==0) {
                        if (loginResponse.account_info != null) {
                            userRepository.saveNativeUserInfo(loginResponse.token_seed, loginResponse.account_info);
                            // The session is saved before the event is posted and before the view
                            // is told of success.
                            RxBus.getInstance().post(new LoginEvent(loginResponse.getLoginResponse()));
                            view.onCaptchaLoginSuccess();
                        }
                    } else {
                        view.showLoginCheckResult(loginResponse);
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.loginByWeixin(code, callback);
        addSubscription(callback);
    }


    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }
}
