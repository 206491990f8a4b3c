/*
 * Backs the settings user-info screen. It loads the locally stored user into the view, and it
 * sends edited details to the server, storing the user the server returns. It also relays sex and
 * relationship change events from RxBus to the view. The repository is assigned in initRepository,
 * and each request or bus subscription is registered with addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.RelationshipEvent;
import com.dalmevio.mlw.rentcustomer.model.event.SexChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ModifySettingUserInfoContract;

import rx.Subscription;
import rx.functions.Action1;

public class ModifySettingUserInfoPresenter extends AbsPresenter<ModifySettingUserInfoContract.View> implements ModifySettingUserInfoContract.Presenter {

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * Package-visible, and declared after initRepository, which assigns it.
     */
    UserRepository userRepository;


    @Override
    public void modifySettingUserInfo(String trueName, String joinParty, String gender, String postCode, String idCard, String chineseName, final String foreignName) {
        view.showLoading();
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {

            @Override
            public void onSuccess(UserEntity data) {
                // Loading is hidden first. The returned UserEntity is then stored through the
                // one-argument saveNativeUserInfo, which takes no token seed, and only after that
                // is success shown.
                view.hideLoading();
                userRepository.saveNativeUserInfo(data);
                view.showModifySuccess();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // All seven values are passed through unchanged and in the same order.
        userRepository.QualificationInfo(trueName, joinParty, gender, postCode, idCard, chineseName, foreignName, apiCallBack);
        addSubscription(apiCallBack);
    }

    @Override
    public void loadSettingUserInfo() {
        // Reads the stored user; a null entity is skipped, which leaves the view as it was.
        Subscription userSubscription = userRepository.getNativeUserInfo()
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        if (userEntity != null) {
                            view.showUserInfo(userEntity);
                        }
                    }
                });
        addSubscription(userSubscription);
    }

    @Override
    public void saveSettingUserInfo() {

        // Each call adds a new pair of bus subscriptions, so calling it twice makes every
        // SexChangeEvent and RelationshipEvent reach showModifyError twice.
        Subscription sexStatusSubscription = RxBus.getInstance().toObservable(SexChangeEvent.class)
                .subscribe(new Action1<SexChangeEvent>() {
                    @Override
                    public void call(SexChangeEvent event) {
                        // The event's data is passed to showModifyError as it stands, and the same
                        // is done for both event types.
                        view.showModifyError(event.getData());
                    }
                });
        addSubscription(sexStatusSubscription);
        Subscription joinSubscription = RxBus.getInstance().toObservable(RelationshipEvent.class)
                .subscribe(new Action1<RelationshipEvent>() {
                    @Override
                    public void call(RelationshipEvent event) {
                        view.showModifyError(event.getData());
                    }
                });
        addSubscription(joinSubscription);

    }
}
