/*
 * Drives an ID-card capture screen in two calls. recognizeIdCard uploads one photo file through
 * UploadRepository and reports the returned URL to the view, together with the side it was called
 * with. uploadIdCardImage sends a front and a back string to UserRepository.getOcrIdCardInfo and
 * shows the recognised card data. Upload failures go to onOcrFailed with the side, while
 * recognition failures go to showError.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ShootingIDCardContract;

import java.io.File;

public class ShootingIDCardPresenter extends AbsPresenter<ShootingIDCardContract.View> implements ShootingIDCardContract.Presenter {

    private UploadRepository uploadRepository;
    private UserRepository userRepository;

    @Override
    protected void initRepository() {
        uploadRepository = UploadRepository.getInstance();
        userRepository = UserRepository.getInstance();
    }

    @Override
    public void recognizeIdCard(final int side, String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        ApiCallBack<UploadImageResponse> callBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse result) {
                view.onUploadSuccess(side,result.getUrl());
            }

            @Override
            public void onError(BaseResponse response) {
                view.onOcrFailed(side, response.getDesc());
            }
        };
        uploadRepository.uploadPic(new File(filePath), callBack);
        addSubscription(callBack);
    }

    /**
     * Takes the two strings as they are; nothing here checks that both sides were uploaded first.
     */
    @Override
    public void uploadIdCardImage(String front, String back) {
        ApiCallBack<OcrIDCardInfoEntity> callBack = new ApiCallBack<OcrIDCardInfoEntity>() {
            @Override
            public void onSuccess(OcrIDCardInfoEntity result) {
                view.showOcrResult(result);
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.getOcrIdCardInfo(front, back, callBack);
        addSubscription(callBack);
    }
}
