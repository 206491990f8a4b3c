package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;

public interface ShootingIDCardContract {
    /**
     * The side is passed as an int to recognizeIdCard but as a String to uploadIdCardImage.
     */
    public interface Presenter extends BasePresenter<ShootingIDCardContract.View> {
        void recognizeIdCard(int side, String imagePath);
        void uploadIdCardImage(String side, String imagePath);
    }

    public interface View extends BaseView {
        /**
         * On OCR failure the view receives the side and image path of that attempt.
         */
        void onOcrFailed(int side, String imagePath);
        void showOcrResult(OcrIDCardInfoEntity info);
        void onUploadSuccess(int side, String fileName);
    }
}
