/*
 * Prepares the labels and sample images for a document-photo screen and uploads the photos taken
 * there. getData maps one of three accepted card-type strings to a
 * ShootingOtherDocumentsVisualData of formatted strings and drawable ids. It throws for any other
 * string. uploadPhoto sends a file through UploadRepository and reports on uploadResult with an
 * UploadResultEntity tagged by requestCode, the same scheme HoldIdCardViewModel uses.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.UploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.ShootingOtherDocumentsVisualData;
import com.jinxuan.rentcustomer.R;

import java.io.File;

public class ShootingOtherCardViewModel extends BaseViewModel {
    public final MutableLiveData<UploadResultEntity> uploadResult = new MutableLiveData<>();

    private UploadRepository mUploadRepository;

    public ShootingOtherCardViewModel() {
        mUploadRepository = UploadRepository.getInstance();
    }

    /**
     * Strings are resolved through the context returned by App.getInstance. cardType is both the
     * switch key and the format argument for the front and hold labels, and for the title in the
     * second and third cases. A null cardType throws NullPointerException at the string switch, as
     * Java requires. Each case builds a new data object, so callers never share one.
     */
    public ShootingOtherDocumentsVisualData getData(String cardType) {
        Context context = App.getInstance();
        ShootingOtherDocumentsVisualData data;
        switch (cardType) {
            // This case sets no title, leaving whatever default ShootingOtherDocumentsVisualData
            // gives it. The other two cases format a title from cardType.
            case "\u62a4\u7167":
                data = new ShootingOtherDocumentsVisualData();
                data.subtitle = context.getString(R.string.shoot_title_hint2);
                data.frontLabel = context.getString(R.string.shoot_xx_front_hint, cardType);
                data.backLabel = context.getString(R.string.shoot_xx_hold_hint, cardType);
                data.frontImageResId = R.drawable.img_hz;
                data.backImageResId = R.drawable.img_hzps;
                break;
            // This case and the next differ only in their two drawable ids. The four strings are
            // formatted the same way from cardType.
            case "\u53f0\u6e7e\u5c45\u6c11\u6765\u5f80\u5927\u9646\u901a\u884c\u8bc1":
                data = new ShootingOtherDocumentsVisualData();
                data.title = context.getString(R.string.shoot_xx_title_hint, cardType);
                data.subtitle = context.getString(R.string.shoot_title_hint2);
                data.frontLabel = context.getString(R.string.shoot_xx_front_hint, cardType);
                data.backLabel = context.getString(R.string.shoot_xx_hold_hint, cardType);
                data.frontImageResId = R.drawable.img_tbz;
                data.backImageResId = R.drawable.img_tbzps;
                break;
            case "\u6e2f\u6fb3\u5c45\u6c11\u6765\u5f80\u5185\u5730\u901a\u884c\u8bc1":
                data = new ShootingOtherDocumentsVisualData();
                data.title = context.getString(R.string.shoot_xx_title_hint, cardType);
                data.subtitle = context.getString(R.string.shoot_title_hint2);
                data.frontLabel = context.getString(R.string.shoot_xx_front_hint, cardType);
                data.backLabel = context.getString(R.string.shoot_xx_hold_hint, cardType);
                data.frontImageResId = R.drawable.img_gatxz;
                data.backImageResId = R.drawable.img_gatxzps;
                break;
            default:
                // Callers must pass exactly one of the three literals above. Any other value, even
                // one differing by a single character, fails here instead of returning null.
                throw new IllegalStateException("Unexpected value: " + cardType);
        }

        return data;
    }

    /**
     * Follows the same contract as HoldIdCardViewModel.uploadPhoto. A null or empty path returns
     * silently with no emission. Success fills url, failure fills errorMsg from the response's
     * desc, and both carry requestCode so the observer can update the matching photo slot.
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
        // No loading indicator is raised for uploads, so the screen learns of completion only
        // through uploadResult.
        mUploadRepository.uploadPic(new File(filePath), imageResponseApiCallBack);
        addSubscription(imageResponseApiCallBack);
    }
}
