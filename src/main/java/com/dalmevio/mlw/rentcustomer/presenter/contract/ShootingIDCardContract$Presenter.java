package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;

/**
 * The side is passed as an int to recognizeIdCard but as a String to uploadIdCardImage.
 */
public interface ShootingIDCardContract$Presenter extends BasePresenter<ShootingIDCardContract$View> {
    void recognizeIdCard(int side, String imagePath);
    void uploadIdCardImage(String side, String imagePath);
}
