/*
 * Creates a user account from a password, phone number and verify key, then signs the new user in
 * locally. The password is passed through SecurityUtil.encrypt before UserRepository.createUser
 * sends it. On success the returned token seed and account info are stored, LoginEvent is posted
 * and the view is told the password is set.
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
import com.dalmevio.mlw.rentcustomer.presenter.contract.SetLoginPasswordContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;

public class SetLoginPasswordPresenter extends AbsPresenter<SetLoginPasswordContract.View> implements BasePresenter<SetLoginPasswordContract.View> {

    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * 创建账户
     *
     * @param password 登陆密码
     */
    public void createAccount(String password, String phone, String verifyKey) {
        view.showLoading();
        ApiCallBack<LoginResponse> callBack = new ApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                // A null response, or one without account info, is not treated as an error.
                // Nothing is stored, no event is posted and onLoginPasswordSet is not called, but
                // loading is still hidden.
                if (result != null && result.getAccount_info() != null) {
                    UserEntity userEntity = result.getAccount_info();
                    // The user is stored before LoginEvent is posted, so the token seed and user
                    // are already saved when the event goes out.
                    userRepository.saveNativeUserInfo(result.getToken_seed(), userEntity);
                    RxBus.getInstance().post(new LoginEvent(result));
                    view.onLoginPasswordSet();
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        // Only the encrypted form of the password reaches the repository; phone and verifyKey are
        // passed as given.
        userRepository.createUser(SecurityUtil.encrypt(password), phone, verifyKey, callBack);
        addSubscription(callBack);
    }

}
