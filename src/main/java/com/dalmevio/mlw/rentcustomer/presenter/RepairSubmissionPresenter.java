/*
 * Submits an online repair request and supplies the stored user's phone to the view. submitRepair
 * forwards its string arguments unchanged to ServiceOrderRepository, while loadPhone reads the
 * locally stored user.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairSubmissionContract;

import rx.Subscription;
import rx.functions.Action1;

public class RepairSubmissionPresenter
        extends AbsPresenter<RepairSubmissionContract.View> implements BasePresenter<RepairSubmissionContract.View> {

    ServiceOrderRepository serviceOrderRepository;
    UserRepository userRepository;

    @Override
    protected void initRepository() {
        serviceOrderRepository = ServiceOrderRepository.getInstance();
        userRepository = UserRepository.getInstance();
    }

    /**
     * The varargs reach applyOnlineRepair after the callback, in the caller's order, so callers
     * must match the order that method expects.
     */
    public void submitRepair(String... args) {
        view.showLoading();
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {
                // Loading is hidden and success shown only on success; an error only shows the
                // server's message.
                view.hideLoading();
                view.showRepairSubmitSuccess();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        serviceOrderRepository.applyOnlineRepair(apiCallBack, args);
        addSubscription(apiCallBack);
    }

    public void loadPhone() {
        Subscription subscription = userRepository.getNativeUserInfo()
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // The stored user's phone goes to the view through showRepairSubmitError.
                        view.showRepairSubmitError(userEntity.getPhone());
                    }
                });
        addSubscription(subscription);
    }
}
