/*
 * Loads one change-phone application, or cancels the user's pending one, and reports the outcome
 * to the result view. Both methods show loading, hand a callback to UserRepository and register it
 * with addSubscription. Success hides loading before calling the view; failure passes only the
 * server's description to showError.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;

/**
 * Presenter of the manual change-phone result. Each request shows loading on the view, starts the
 * repository call, then passes its callback to addSubscription.
 */
public class ChangePhoneManualResultPresenter extends AbsPresenter<ChangePhoneManualResultContract.View>
        implements ChangePhoneManualResultContract.Presenter {

    protected UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    @Override
    public void loadApply(String id) {
        view.showLoading();
        ApiCallBack<ChangePhoneStatusEntity> callBack = new ApiCallBack<ChangePhoneStatusEntity>() {
            @Override
            public void onSuccess(ChangePhoneStatusEntity apply) {
                view.hideLoading();
                view.showApply(apply);
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        // A null or empty id loads the current application; otherwise id must be a decimal
        // integer, e.g. "42" becomes 42, and a non-numeric id throws NumberFormatException after
        // loading is shown but before any request.
        if (TextUtils.isEmpty(id)) {
            userRepository.getChangePhoneApply(callBack);
        } else {
            userRepository.getChangePhoneApply(Integer.parseInt(id), callBack);
        }
        addSubscription(callBack);
    }

    @Override
    public void cancelApply() {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.onApplyCanceled();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        // The cancel request carries no application id.
        userRepository.cancelChangePhoneManualApply(callBack);
        addSubscription(callBack);
    }
}
