package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;

public interface ShootingIDCardContract$View extends BaseView {
    /**
     * On OCR failure the view receives the side and image path of that attempt.
     */
    void onOcrFailed(int side, String imagePath);
    void showOcrResult(OcrIDCardInfoEntity info);
    void onUploadSuccess(int side, String fileName);
}
