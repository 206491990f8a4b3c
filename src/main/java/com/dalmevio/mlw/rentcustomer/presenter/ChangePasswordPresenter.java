/*
 * Changes the account password. Both the current and the new password are passed through
 * SecurityUtil.encrypt before UserRepository.changePassword is called. The view is told on
 * success, or shown the server's description on error.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ChangePasswordContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;

public class ChangePasswordPresenter extends AbsPresenter<ChangePasswordContract.View> implements BasePresenter<ChangePasswordContract.View> {

    private UserRepository userRepository;

    public void changePassword(String originPassword, String newPassword) {
        view.showLoading();
        ApiCallBack<Object> callback = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                view.showPasswordChanged();
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // The repository call takes the encrypted new password first and the encrypted original
        // second, which is the reverse of this method's own parameter order.
        userRepository.changePassword(SecurityUtil.encrypt(newPassword), SecurityUtil.encrypt(originPassword), callback);
        addSubscription(callback);
    }

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }
}
