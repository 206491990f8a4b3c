/*
 * Runs the requests behind a national-ID verification screen and publishes each outcome on its own
 * LiveData for the screen to observe. Each public method starts one asynchronous call through
 * UserRepository, UploadRepository or RxUtil and registers the callback or subscription with the
 * inherited addSubscription. The inherited showLoadingResult and errorMessageResult carry loading
 * state and error text. Upload results carry the caller's requestCode, so one observer can place
 * each returned URL. verifyManualCardInfo takes image URLs as strings rather than files.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.io.File;
import java.util.HashMap;

import rx.functions.Action1;
import rx.functions.Func0;

public class HoldIdCardViewModel extends BaseViewModel {
    /**
     * Each LiveData below is filled by one request method with setValue, so the callbacks that set
     * them must run on the main thread.
     */
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();
    public final MutableLiveData<UploadResultEntity> uploadResult = new MutableLiveData<>();
    public final MutableLiveData<CardUploadResultEntity> cardUploadResultResult = new MutableLiveData<>();
    public final MutableLiveData<OcrIDCardInfoEntity> getNativeIDCardInfoResult = new MutableLiveData<>();

    private UserRepository mUserRepository;
    private UploadRepository mUploadRepository;

    public HoldIdCardViewModel()
    {
        mUserRepository = UserRepository.getInstance();
        mUploadRepository = UploadRepository.getInstance();
    }

    /**
     * The loading indicator is switched on before the request and switched off in both the success
     * and the error callback, so either reply clears it.
     */
    public void checkRecognized() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {

            @Override
            public void onSuccess(UserAuthenticationResultEntity data) {
                showLoadingResult.setValue(false);
                checkRecognizedResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mUserRepository.getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }

    /**
     * RxUtil.subscribeAsync gets a Func0 that reads the card info from the repository and an
     * Action1 that receives it. Only that one handler is passed, and it clears the loading
     * indicator before publishing the entity.
     */
    public void getNativeIDCardInfo() {
        showLoadingResult.setValue(true);
        addSubscription(RxUtil.subscribeAsync(new Func0<OcrIDCardInfoEntity>() {
            @Override
            public OcrIDCardInfoEntity call() {
                return mUserRepository.getNativeIDCardInfo();
            }
        }, new Action1<OcrIDCardInfoEntity>() {
            @Override
            public void call(OcrIDCardInfoEntity ocrIDCardInfoEntity) {
                //关闭加载进度条
                showLoadingResult.setValue(false);
                //将信息抛给UI层处理
                getNativeIDCardInfoResult.setValue(ocrIDCardInfoEntity);
            }
        }));
    }

    /**
     * A null or empty path returns at once and emits nothing, so the observer gets no result for
     * that requestCode. Both outcomes publish a new UploadResultEntity that carries requestCode.
     * Success sets url and failure sets errorMsg, so observers tell the two apart by which field
     * is filled. For example, uploadPhoto(2, path) failing emits requestCode 2 with errorMsg taken
     * from the response's desc.
     */
    public void uploadPhoto(final int requestCode, final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ApiCallBack<UploadImageResponse> imageResponseApiCallBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse data) {
                UploadResultEntity entity = new UploadResultEntity();
                entity.requestCode = requestCode;
                entity.url = data.getUrl();
                uploadResult.setValue(entity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                UploadResultEntity entity = new UploadResultEntity();
                entity.requestCode = requestCode;
                entity.errorMsg = baseResponse.getDesc();
                uploadResult.setValue(entity);
            }
        };
        mUploadRepository.uploadPic(new File(filePath), imageResponseApiCallBack);
        addSubscription(imageResponseApiCallBack);
    }

    /**
     * When isUpdate is true, the name and number keys are left out of the request. The map then
     * has six keys instead of eight. Arguments are put even if null, so every key is present
     * either way. The returned map is the same object handed to the repository.
     */
    public HashMap<String, String> verifyManualCardInfo(boolean isUpdate, String cardAccountName,
                                                        String cardNumber, String sex,
                                                        String cardFrontUrl, String cardBackUrl, String handHeldIdUrl, String reason) {
        HashMap<String, String> map = new HashMap<>();
        if (!isUpdate) {
            map.put("card_account_name", cardAccountName);
            map.put("card_number", cardNumber);
        }
        map.put("sex", sex);
        // card_type is a fixed literal here, not an argument, so every submit from this method
        // sends the same card type.
        map.put("card_type", "\u8eab\u4efd\u8bc1");
        map.put("card_front_url", cardFrontUrl);
        map.put("card_back_url", cardBackUrl);
        map.put("hold_card_url", handHeldIdUrl);
        map.put("apply_reason", reason);
        // Neither callback touches showLoadingResult, because this method never switches it on.
        ApiCallBack<CardUploadResultEntity> callBack = new ApiCallBack<CardUploadResultEntity>() {
            @Override
            public void onSuccess(CardUploadResultEntity data) {
                cardUploadResultResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mUserRepository.verifyManualCardInfo(map, callBack);
        addSubscription(callBack);
        return map;
    }
}
