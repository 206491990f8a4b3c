/*
 * Backs both surrender screens with four MutableLiveData streams plus the inherited loading and
 * error streams. getPhone fills getPhoneResult from local user info, and both getCaptcha and
 * checkMessageCode read that value as the phone number. They therefore send null if it has not
 * arrived yet. Because these are plain MutableLiveData, an observer that attaches later receives
 * the latest stored value. Every request callback is passed to addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

public class ExitHomeInfoViewModel extends BaseViewModel {

    /**
     * Holds only the phone of the local user, set by getPhone.
     */
    public final MutableLiveData<String> getPhoneResult = new MutableLiveData<>();

    public final MutableLiveData<ExitHomeInfoEntity> getExitHomeInfoResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getVoiceCaptchaResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> checkMessageCodeResult = new MutableLiveData<>();

    private ContractRepository repository;
    private UserRepository userRepository;

    public ExitHomeInfoViewModel() {
        repository = ContractRepository.getInstance();
        userRepository = UserRepository.getInstance();
    }

    /**
     * Requests an SMS or voice code through ContractRepository.sendMessage. Success only emits, as
     * true, for voice requests. Failures clear loading and report the description, even though
     * this method never sets loading itself.
     */
    public void getCaptcha(boolean isVoice) {
        ApiCallBack<Object> callback = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                if (isVoice) {
                    getVoiceCaptchaResult.setValue(true);
                }
            }
        };
        repository.sendMessage(getPhoneResult.getValue(), isVoice, callback);
        addSubscription(callback);
    }

    public void getExitHomeInfo(String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ExitHomeInfoEntity> callback = new ApiCallBack<ExitHomeInfoEntity>() {

            @Override
            public void onSuccess(ExitHomeInfoEntity entity) {
                showLoadingResult.setValue(false);
                getExitHomeInfoResult.setValue(entity);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        // The contract id goes to the checkout application detail endpoint; success publishes the
        // entity and clears loading.
        repository.getCheckoutApplicationDetail(contractId, callback);
        addSubscription(callback);
    }

    /**
     * Verifies the entered code against the stored phone and the contract; the fourth argument is
     * always null here. Success emits true and clears loading.
     */
    public void checkMessageCode(String captcha, String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callback = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                checkMessageCodeResult.setValue(true);
            }
        };
        repository.checkMessageCode(captcha, getPhoneResult.getValue(), contractId, null, callback);
        addSubscription(callback);
    }

    public void getPhone() {
        // Subscribes once to the local user and stores its phone for the captcha and verification
        // calls.
        addSubscription(userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                getPhoneResult.setValue(userEntity.getPhone());
            }
        }));
    }
}
