package com.dalmevio.mlw.rentcustomer.ui.activity.main.viewmodel;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.PrivacyPolicyConfirmEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

/**
 * ViewModel of MainActivity: lives as long as the tab host and answers app-wide bus events that
 * no single tab owns. Agreeing to the privacy dialog is confirmed to the server here.
 */
public class MainViewModel extends BaseViewModel {

    private final UserRepository mUserRepository = UserRepository.getInstance();

    public MainViewModel() {
        super();
    }

    private void onPrivacyPolicyConfirmed(PrivacyPolicyConfirmEvent event) {
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mUserRepository.confirmAgreement(callBack);
        addSubscription(callBack);
    }

    public void registerEvent() {
        addSubscription(RxBus.getInstance().toObservable(PrivacyPolicyConfirmEvent.class)
                .subscribe(this::onPrivacyPolicyConfirmed));
    }
}
