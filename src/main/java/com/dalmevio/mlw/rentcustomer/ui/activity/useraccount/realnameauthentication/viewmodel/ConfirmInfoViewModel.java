/*
 * Backs the ID card confirmation step: it caches OCR card info locally, uploads card photos,
 * submits the card fields for checking and verifies face data. saveIDCardInfo works on the local
 * cache through RxUtil.subscribeAsync and finishes by running a Runnable supplied by the caller.
 * The other three methods are server calls that follow the shared pattern of loading flag,
 * repository call, addSubscription, and then either a result or errorMessageResult.
 * verifyIdCardInfo also returns the parameter map it sent, and ConfirmMergeAccountViewModel reads
 * that map's keys back.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.FaceVerifyResultEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 信息认证界面viewModel
 */

public class ConfirmInfoViewModel extends BaseViewModel {

    public final MutableLiveData<CardUploadResultEntity> verifyIdCardInfoResult = new MutableLiveData<>();
    public final MutableLiveData<String> uploadPicResult = new MutableLiveData<>();
    public final MutableLiveData<FaceVerifyResultEntity> verifyFaceAndIdResult = new MutableLiveData<>();

    private UserRepository userRepository;
    private UploadRepository mUploadRepository;


    public ConfirmInfoViewModel() {
        userRepository = UserRepository.getInstance();
        mUploadRepository = UploadRepository.getInstance();
    }

    /**
     * Compares the new card info with the cached copy and takes one of three paths. With no cache,
     * it saves the new info. With a different cache, it first deletes the cached front and back
     * images, skipping empty paths and images taken from the album, and then saves. With an equal
     * cache, it saves nothing. On completion the loading flag is cleared, and only then does the
     * Runnable run.
     */
    public void saveIDCardInfo(final OcrIDCardInfoEntity cardInfo, final Runnable runnable) {
        showLoadingResult.setValue(true);
        addSubscription(RxUtil.subscribeAsync(new Func0<Object>() {
            @Override
            public Object call() {
                OcrIDCardInfoEntity nativeCardInfo = userRepository.getNativeIDCardInfo();
                // Only images not picked from the album are deleted, so the user's gallery
                // pictures stay while the old cached captures are removed.
                if (nativeCardInfo != null && !cardInfo.equals(nativeCardInfo)) {
                    //如果ocr扫描了新的结果，则删除原来的缓存图片和缓存ocr信息
                    if (!TextUtils.isEmpty(nativeCardInfo.cardFrontFilePath) && !nativeCardInfo.cardFrontFromAlbum) {
                        FileUtil.deleteFile(nativeCardInfo.cardFrontFilePath);
                    }
                    if (!TextUtils.isEmpty(nativeCardInfo.cardBackFilePath) && !nativeCardInfo.cardBackFromAlbum) {
                        FileUtil.deleteFile(nativeCardInfo.cardBackFilePath);
                    }
                    userRepository.saveIDCardInfo(cardInfo);
                } else if (nativeCardInfo == null) {
                    //添加信息
                    userRepository.saveIDCardInfo(cardInfo);
                }
                // No value is needed, because the completion action ignores its argument.
                return null;
            }
        }, new Action1<Object>() {
            @Override
            public void call(Object o) {
                showLoadingResult.setValue(false);
                runnable.run();
            }
        }));
    }


    /**
     * Same guard and upload flow as AuthInfoViewModel.uploadPhoto: an invalid path returns with no
     * state change, and a failed upload posts null to uploadPicResult.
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
     * Same face verification call as AuthInfoViewModel.verifyFace, posting into this class's
     * fields.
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


    /**
     * Builds the request map, starts the check and returns the same map to the caller. Both image
     * URLs are added only when frontUrl is non-empty, and backUrl is then added even if it is
     * empty or null. Example: frontUrl "" gives 3 entries (name, number, sex), while any non-empty
     * frontUrl gives 5.
     */
    public Map<String, String> verifyIdCardInfo(String cardAccountName, String idNum, String sex, String frontUrl, String backUrl) {
        Map<String, String> cardParams = new HashMap<>();

        cardParams.put("card_account_name", cardAccountName);
        cardParams.put("card_number", idNum);
        cardParams.put("sex", sex);

        if (!TextUtils.isEmpty(frontUrl)) {
            cardParams.put("card_front_url", frontUrl);
            cardParams.put("card_back_url", backUrl);
        }
        showLoadingResult.setValue(true);
        ApiCallBack<CardUploadResultEntity> apiCallBack = new ApiCallBack<CardUploadResultEntity>() {
            @Override
            public void onSuccess(CardUploadResultEntity result) {
                showLoadingResult.setValue(false);
                verifyIdCardInfoResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository.verifyIdCardInfo(cardParams, apiCallBack);
        addSubscription(apiCallBack);
        // Returned right after the request is started, so its content does not depend on the
        // server's reply.
        return cardParams;
    }


}
