/*
 * Fetches the user's real-name recognition status for the result screen and publishes it through
 * checkRecognizedResult. The inherited showLoadingResult and errorMessageResult fields carry the
 * loading state and the failure text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

/**
 * 认证结果界面viewModel
 */

public class AuthResultViewModel extends BaseViewModel {

    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();
    private UserRepository userRepository;


    public AuthResultViewModel() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * The loading flag is cleared in both branches, so every finished request hides the spinner,
     * while a failure leaves checkRecognizedResult holding its previous value.
     */
    public void checkRecognized() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity result) {
                showLoadingResult.setValue(false);
                checkRecognizedResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository
                .getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }
}
