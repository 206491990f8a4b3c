/*
 * Backs the authentication info screen with three server calls: one fetches the user's recognition
 * status, one uploads a local photo and one submits face data for verification. Each call sets the
 * inherited showLoadingResult to true, hands an ApiCallBack to a repository, then passes that
 * callback to addSubscription. Both branches of every callback clear the loading flag; success
 * posts to this class's LiveData and failure posts the response description to errorMessageResult.
 * The screen learns results only by observing these fields, since no method returns a value.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.FaceVerifyResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import java.io.File;

/**
 * 认证信息界面viewModel
 */

public class AuthInfoViewModel extends BaseViewModel {

    /**
     * Posted with the server's recognition result on success and left unchanged on failure, so
     * observers also need to watch errorMessageResult.
     */
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();
    /**
     * Holds the uploaded image URL, or null after a failed upload, so one observer can tell both
     * outcomes apart.
     */
    public final MutableLiveData<String> uploadPicResult = new MutableLiveData<>();
    public final MutableLiveData<FaceVerifyResultEntity> verifyFaceAndIdResult = new MutableLiveData<>();

    private UserRepository userRepository;
    private UploadRepository mUploadRepository;


    public AuthInfoViewModel() {
        userRepository = UserRepository.getInstance();
        mUploadRepository = UploadRepository.getInstance();
    }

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
        // The callback is registered only after the request has been handed to the repository.
        addSubscription(callBack);
    }


    /**
     * An empty path, or one that does not exist or is a directory, makes this return before the
     * loading flag is set, so no request is sent and no LiveData changes.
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
                // Null marks the failure on uploadPicResult itself, in addition to the error
                // message posted just before.
                uploadPicResult.setValue(null);
            }
        };
        mUploadRepository.uploadPic(toUploadFile, callBack);
        addSubscription(callBack);
    }


    /**
     * faceData is forwarded unchanged; the result goes to verifyFaceAndIdResult, and a failure
     * goes only to errorMessageResult.
     */
    public void verifyFace(String faceData) {
        showLoadingResult.setValue(true);
        ApiCallBack<FaceVerifyResultEntity> callBack = new ApiCallBack<FaceVerifyResultEntity>() {
            @Override
            public void onSuccess(FaceVerifyResultEntity result) {
                showLoadingResult.setValue(false);
                verifyFaceAndIdResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository.verifyFace(faceData, callBack);
        addSubscription(callBack);
    }

}
