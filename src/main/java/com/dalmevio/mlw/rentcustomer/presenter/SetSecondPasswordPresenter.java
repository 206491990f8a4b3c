/*
 * Sets the user's second-level password through UserRepository, encrypting it with
 * SecurityUtil.encrypt before it is sent. On success it records locally that the user now has one,
 * then tells the view.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SetSecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.util.SecurityUtil;

public class SetSecondPasswordPresenter extends AbsPresenter<SetSecondPasswordContract.View> implements BasePresenter<SetSecondPasswordContract.View> {

    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * 设置二级密码
     *
     * @param password 二级密码
     */
    public void setSecondPassword(String password) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The flag is stored as "1" before onSecondPasswordSet is called, so code run from
                // that view callback already sees the stored value.
                userRepository.setUserHasSecondStagePassword("1");
                view.onSecondPasswordSet();
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.setSecondPassword(SecurityUtil.encrypt(password), callBack);
        addSubscription(callBack);
    }
}
