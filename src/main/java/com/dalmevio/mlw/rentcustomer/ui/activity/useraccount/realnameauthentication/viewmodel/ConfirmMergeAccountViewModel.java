/*
 * Supports confirming an account merge: it sends card parameters to change the account's card
 * info, uploads photos and verifies face data against the merge endpoint. The card parameter map
 * uses the same keys that ConfirmInfoViewModel.verifyIdCardInfo writes, and two helpers read the
 * name and the number back out of it. When a successful merge face check returns account info, the
 * login is saved locally and a LoginEvent is broadcast before the screen's LiveData is updated.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.MergeResultEntity;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import java.io.File;
import java.util.Map;

/**
 * 信息认证界面viewModel
 */

public class ConfirmMergeAccountViewModel extends BaseViewModel {

    public final MutableLiveData<String> uploadPicResult = new MutableLiveData<>();
    public final MutableLiveData<MergeResultEntity> verifyFaceAndIdResult = new MutableLiveData<>();
    /**
     * This class sets it only to true, on success; a failure shows through errorMessageResult and
     * leaves this field untouched.
     */
    public final MutableLiveData<Boolean> changeSetCardInfoResult = new MutableLiveData<>();

    private UserRepository userRepository;
    private UploadRepository mUploadRepository;


    public ConfirmMergeAccountViewModel() {
        userRepository = UserRepository.getInstance();
        mUploadRepository = UploadRepository.getInstance();
    }

    /**
     * accent and cardParams are forwarded unchanged to changeSetAccountCardInfo, and the Object
     * result is ignored.
     */
    public void changeSetCardInfo(boolean accent, Map<String, String> cardParams) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object result) {
                showLoadingResult.setValue(false);
                changeSetCardInfoResult.setValue(true);
            }
        };
        userRepository.changeSetAccountCardInfo(accent, cardParams, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * Returns null when the map has no card_account_name entry.
     */
    public String getAccountName(Map<String, String> cardParams) {
        return cardParams.get("card_account_name");
    }

    /**
     * Returns null when the map has no card_number entry.
     */
    public String getIdNum(Map<String, String> cardParams) {
        return cardParams.get("card_number");
    }


    /**
     * Same path checks and the same posting of null on failure as the other uploadPhoto methods in
     * this package.
     */
    public void uploadPhoto(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File toUploadFile = new File(filePath);
        if (!(toUploadFile.exists() && toUploadFile.isFile())) {
            return;
        }
        showLoadingResult.setValue(true);
        ApiCallBack<UploadImageResponse> callBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse result) {
                showLoadingResult.setValue(false);
                uploadPicResult.setValue(result.getUrl());
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
                uploadPicResult.setValue(null);
            }
        };
        mUploadRepository.uploadPic(toUploadFile, callBack);
        addSubscription(callBack);
    }


    /**
     * Handles the merge response in a fixed order: it clears the loading flag, then saves the
     * token seed and account info and posts a LoginEvent on RxBus, but only when account info is
     * present, and finally sets verifyFaceAndIdResult. Observers of the result therefore see it
     * after the login has been stored. When account info is null, the result is still posted, with
     * no save and no event.
     */
    public void verifyFaceForMerge(String faceData) {
        showLoadingResult.setValue(true);
        ApiCallBack<MergeResultEntity> callBack = new ApiCallBack<MergeResultEntity>() {
            @Override
            public void onSuccess(MergeResultEntity result) {
                showLoadingResult.setValue(false);
                // 返回了账号信息时保存登录信息并通知登录
                if (result.getAccount_info() != null) {
                    userRepository
                            .saveNativeUserInfo(result.getToken_seed(), result.getAccount_info());
                    // The LoginEvent wraps a LoginResponse built from the same token seed and
                    // account info that were just saved.
                    RxBus.getInstance().post(new LoginEvent(new LoginResponse(result.getToken_seed(), result.getAccount_info())));
                }
                verifyFaceAndIdResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository.verifyFaceForMerge(faceData, callBack);
        addSubscription(callBack);
    }

}
