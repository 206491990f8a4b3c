/*
 * Exposes the user's recognition check and logout to the UI through LiveData and an event bus.
 * checkRecognized sets the shared loading flag around a repository call, then publishes either the
 * result entity or the error description. logout only posts an event for subscribers to act on.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * Receives the entity only on success; errors go to the inherited errorMessageResult instead.
     */
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();

    private UserRepository mUserRepository = UserRepository.getInstance();


    public void checkRecognized() {
        showLoadingResult.setValue(true);

        // LiveData.setValue is valid only on the main thread, so the repository must deliver these
        // callbacks there; both paths clear the loading flag before publishing.
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity data) {
                showLoadingResult.setValue(false);
                checkRecognizedResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse error_response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(error_response.getDesc());
            }
        };

        mUserRepository.getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }

    public void logout() {
        RxBus.getInstance().post(new LogoutEvent());
    }

}
