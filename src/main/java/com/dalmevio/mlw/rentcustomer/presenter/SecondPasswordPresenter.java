/*
 * Changes or checks the secondary password through UserRepository. Both methods encrypt the
 * password with SecurityUtil before sending it. Both report success through the same
 * showSecondPasswordSuccess, so that call alone doesn't tell the view which request finished.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;

public class SecondPasswordPresenter extends AbsPresenter<SecondPasswordContract.View>
        implements BasePresenter<SecondPasswordContract.View> {

    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    public void changeSecondPassword(String phone, String verify_code, String code, String newPassword) {
        view.showLoading();
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.showSecondPasswordSuccess();
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // phone, verify_code and code are passed unchanged; only newPassword is encrypted.
        userRepository.changeSecondPassword(phone, verify_code, code,
                SecurityUtil.encryptPassword(newPassword), apiCallBack);
        addSubscription(apiCallBack);
    }

    public void checkSecondPassword(String password) {
        view.showLoading();
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A passed check is reported in the same way as a changed password.
                view.showSecondPasswordSuccess();
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // Only the encrypted form of the password is sent.
        userRepository.checkSecondStagePassword(SecurityUtil.encryptPassword(password), apiCallBack);
        addSubscription(apiCallBack);
    }
}
