/*
 * Drives the owner's contract signing in two steps. getCaptcha requests a verification code (text
 * or voice) and stores the key it returns in returnedCaptchaKey. commit then sends that key with
 * the typed code and signer details, and on success clears the key and publishes the result
 * through commitResult. Calling commit before a successful getCaptcha sends a null key. Errors
 * from either request go to errorMessageResult, and both requests are registered through
 * addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerSignCommitResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class ViewHouseOwnerContractViewModel extends BaseViewModel {

    private UserRepository mUserRepository = UserRepository.getInstance();
    private ContractRepository contractRepository = ContractRepository.getInstance();

    /**
     * Only ever set to true, and only after a successful request for a voice code; text-code
     * requests publish nothing here.
     */
    public final UnStickLiveData<Boolean> voiceCodeRequestResult = new UnStickLiveData<>();
    public final UnStickLiveData<HouseOwnerSignCommitResultEntity> commitResult = new UnStickLiveData<>();

    /**
     * Set by a successful getCaptcha and read by commit; a successful commit resets it to null, so
     * the next signing needs a new getCaptcha call.
     */
    public String returnedCaptchaKey;

    public void commit(String shareId, String realName, String phoneNumber, String code, String signFileKey) {
        showLoadingResult.setValue(true);
        ApiCallBack<HouseOwnerSignCommitResultEntity> request = new ApiCallBack<HouseOwnerSignCommitResultEntity>() {
            @Override
            public void onSuccess(HouseOwnerSignCommitResultEntity response) {
                // The key is cleared before the result is published, so an observer that commits
                // again at once already sees null.
                returnedCaptchaKey = null;
                showLoadingResult.setValue(false);
                commitResult.setValue(response);
            }

            @Override
            public void onError(BaseResponse e) {
                errorMessageResult.setValue(e.getDesc());
            }
        };

        // The key is read when the request is built, so a captcha that returns later does not
        // change this request.
        contractRepository.signHouseOwnerContract(shareId, realName, phoneNumber, returnedCaptchaKey, code, signFileKey, request);
        addSubscription(request);
    }


    public void getCaptcha(String number, boolean voiceCode) {


        ApiCallBack request = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse response) {
                returnedCaptchaKey = response.getVerify_key();
                // For text codes the key is still stored, but no signal is sent, since only the
                // voice flow needs confirmation.
                if (voiceCode)
                    voiceCodeRequestResult.setValue(true);
            }

            @Override
            public void onError(BaseResponse e) {
                errorMessageResult.setValue(e.getDesc());
            }
        };
        mUserRepository.getCaptcha(number, voiceCode, request);


        addSubscription(request);


    }


}
