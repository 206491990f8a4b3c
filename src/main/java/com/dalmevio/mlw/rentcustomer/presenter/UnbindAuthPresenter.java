/*
 * Checks a phone number for unbinding through UserRepository.checkUnbindPhone, passing the
 * isForgive flag through unchanged. Loading is shown before the request. On success it is hidden
 * and onUnbindSuccess is called; on failure the response description is shown.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UnbindAuthContract;

public class UnbindAuthPresenter extends AbsPresenter<UnbindAuthContract.View> implements BasePresenter<UnbindAuthContract.View> {

    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * 检查解绑手机号
     *
     * @param phone 手机号
     */
    public void checkUnbindPhone(String phone, boolean isForgive) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                view.hideLoading();
                view.onUnbindSuccess();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.checkUnbindPhone(phone, isForgive, callBack);
        addSubscription(callBack);
    }

}
