/*
 * Checks a name and ID card number against the account during password recovery and tells the view
 * whether the user may go on. checkIdentity sends both values through the UserRepository singleton
 * set in initRepository. It registers the callback with the presenter's other subscriptions.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordCheckAuthContract;

public class ForgetPasswordCheckAuthPresenter extends AbsPresenter<ForgetPasswordCheckAuthContract.View> implements BasePresenter<ForgetPasswordCheckAuthContract.View> {
    private UserRepository repository;

    @Override
    protected void initRepository() {
        repository = UserRepository.getInstance();
    }

    public void checkIdentity(String name, String idCardNumber) {
        view.showLoading();
        ApiCallBack<VerifyChangePhoneIdentityEntity> apiCallBack = new ApiCallBack<VerifyChangePhoneIdentityEntity>() {
            @Override
            public void onSuccess(VerifyChangePhoneIdentityEntity verifyChangePhoneIdentityEntity) {
                // A null reply shows nothing and only hides the loading indicator.
                if (verifyChangePhoneIdentityEntity != null) {
                    if (verifyChangePhoneIdentityEntity.getError() == 0) {
                        view.showForgetPasswordAuthSuccess();
                    } else {
                        // While remaining_count is above 0, the server message is shown as an
                        // ordinary error and the user may retry; at 0 it goes to
                        // showForgetPasswordAuthError. For example, a reply with error 1 and
                        // remaining_count 0 takes the second branch.
                        if (verifyChangePhoneIdentityEntity.getRemaining_count() > 0) {
                            view.showError(verifyChangePhoneIdentityEntity.getDesc());
                        } else {
                            view.showForgetPasswordAuthError(verifyChangePhoneIdentityEntity.getDesc());
                        }
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        repository.checkForgotAccountCard(name, idCardNumber, apiCallBack);
        addSubscription(apiCallBack);
    }
}
