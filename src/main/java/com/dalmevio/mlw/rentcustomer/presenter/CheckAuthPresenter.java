/*
 * Verifies a full name, ID card number and phone through UserRepository.registerCheckCard. An
 * error code of 0 with login data in the response logs the user in: the token seed and account
 * info are saved, a LoginEvent is posted on RxBus and the view shows success. A non-zero code
 * shows the description as an ordinary error while remaining_count is above zero, and through
 * showAuthError once it reaches zero or below.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.RegistCheckAuthResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CheckAuthContract;

public class CheckAuthPresenter extends AbsPresenter<CheckAuthContract.View> implements BasePresenter<CheckAuthContract.View> {

    private UserRepository userRepository;

    public void checkAuth(String fullName, String idCard, String phoneNumber) {
        view.showLoading();
        ApiCallBack<RegistCheckAuthResultEntity> callback = new ApiCallBack<RegistCheckAuthResultEntity>() {

            @Override
            public void onSuccess(RegistCheckAuthResultEntity registCheckAuthResultEntity) {
                if (registCheckAuthResultEntity != null) {
                    if (registCheckAuthResultEntity.getError() == 0) { //登录成功
                        // Both data and its account_info must be present; otherwise the success
                        // steps are skipped and only the loading is hidden.
                        if (registCheckAuthResultEntity.getData() != null && registCheckAuthResultEntity.getData().getAccount_info() != null) {
                            LoginResponse loginResponse = registCheckAuthResultEntity.getData();
                            userRepository.saveNativeUserInfo(loginResponse.getToken_seed(), loginResponse.getAccount_info());
                            // The same LoginResponse object that was saved is posted, so listeners
                            // get the token seed and account info that were just stored.
                            RxBus.getInstance().post(new LoginEvent(loginResponse));
                            view.showAuthSuccess();
                        }
                    } else { //注册失败
                        // remaining_count picks the error path. For example, 2 leads to showError,
                        // while 0 or any negative value leads to showAuthError.
                        if (registCheckAuthResultEntity.getRemaining_count() > 0) {
                            view.showError(registCheckAuthResultEntity.getDesc());
                        } else {
                            view.showAuthError(registCheckAuthResultEntity.getDesc());
                        }
                    }
                }
                // Runs for every successful response, including a null entity.
                view.hideLoading();

            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }

        };
        userRepository.registerCheckCard(fullName, idCard, phoneNumber, callback);
        addSubscription(callback);
    }

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }
}
