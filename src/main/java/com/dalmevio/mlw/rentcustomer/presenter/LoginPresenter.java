/*
 * Handles sign-in either by phone and password or by Weixin openId. Password input is checked
 * locally first, then encrypted with SecurityUtil before it reaches UserRepository. Both logins
 * follow the same result rule. A login_status of 0 with account info saves the token seed and
 * account, posts a LoginEvent on RxBus and reports success. Any other status hands the whole
 * result to the view.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.LoginContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class LoginPresenter extends AbsPresenter<LoginContract.View> implements
        BasePresenter<LoginContract.View> {

    /**
     * Set in initRepository, and used by every request in this class.
     */
    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * 判断是否输入合法
     */
    public boolean isInputValid(String username, String password) {
        // True only when both fields are non-blank, the username passes isPhoneNumber and the
        // password passes isSixToSixteenChars; for example, a valid phone with an empty password
        // gives false at the blank check, before the length test runs.
        return !(StringUtil.isBlank(username) || StringUtil.isBlank(password))
                && (StringUtil.isPhoneNumber(username) && StringUtil.isSixToSixteenChars(password));
    }

    /**
     * 手机密码登录
     */
    public void loginByPassword(String username, String password) {
        // The checks run in this order and stop at the first failure, so only one message shows:
        // blank phone, blank password, malformed phone, then invalid password. With both fields
        // empty the user sees only the blank-phone message.
        if (StringUtil.isBlank(username)) {
            view.showError("手机号不能为空");
            return;
        }

        if (StringUtil.isBlank(password)) {
            view.showError("密码不能为空");
            return;
        }

        if (!StringUtil.isPhoneNumber(username)) {
            view.showError("手机号输入有误");
            return;
        }

        if (!StringUtil.isSixToSixteenChars(password)) {
            view.showError("请输入合法的密码");
            return;
        }

        view.showLoading();
        ApiCallBack<LoginCheckResultEntity> apiCallBack = new ApiCallBack<LoginCheckResultEntity>() {
            @Override
            public void onSuccess(LoginCheckResultEntity data) {
                if (data != null) {
                    // A status of 0 is the signed-in case; a 0 status without account_info does
                    // nothing except hide the loading.
                    if (data.login_status == 0) {
                        if (data.account_info != null) {
                            userRepository.saveNativeUserInfo(data.token_seed, data.account_info);
                            // The event carries the LoginResponse built from this result by
                            // getLoginResponse, the same kind of object the other login paths
                            // post.
                            RxBus.getInstance().post(new LoginEvent(data.getLoginResponse()));
                            view.onLoginSuccess();

                        }
                    } else {
                        // Every non-zero status, not just one value, goes to
                        // showLoginRegisterRequired with the full result.
                        view.showLoginRegisterRequired(data);
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // Only the encrypted password is passed on; the plain text never reaches the repository.
        userRepository.loginByPwd(username, SecurityUtil.encryptPassword(password), apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 微信登陆
     */
    public void loginWithWeixin(String openId) {
        // There is no local check here: the openId goes straight to the server.
        view.showLoading();
        ApiCallBack<LoginCheckResultEntity> apiCallBack = new ApiCallBack<LoginCheckResultEntity>() {
            @Override
            public void onSuccess(LoginCheckResultEntity data) {
                if (data != null) {
                    if (data.login_status == 0) {
                        if (data.account_info != null) {
                            userRepository.saveNativeUserInfo(data.token_seed, data.account_info);
                            RxBus.getInstance().post(new LoginEvent(data.getLoginResponse()));
                            view.onLoginSuccess();
                        }
                    } else {
                        // Unlike the password login, a non-zero status here goes to
                        // showLoginCheckResult.
                        view.showLoginCheckResult(data);
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        userRepository.loginByWeixin(openId, apiCallBack);
        addSubscription(apiCallBack);
    }


}
