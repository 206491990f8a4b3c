package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of screens that pick an image and upload it (AbsImagePickPresenter).
 */
public interface AbsImagePickContract {
    public interface View extends BaseView {
        void showImagePickLoading();

        void hideImagePickLoading();

        void showImagePickError();
    }
}
