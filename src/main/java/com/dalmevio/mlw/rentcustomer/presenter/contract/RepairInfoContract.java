/*
 * Links the repair info view with a presenter that loads the info and manages its images. Each
 * upload reports the server response together with the ImageItem it came from, and each removal
 * reports the removed item.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;

import java.util.List;

/**
 * MVP contract of the repair info screen with its image uploads.
 */
public interface RepairInfoContract {
    public interface View extends BaseView {
        void showUploadedRepairImage(UploadImageResponse uploadImageResponse, ImageItem imageItem);

        void showRepairImageRemoved(ImageItem imageItem);

        void showRepairInfoError(String data);
    }

    public interface Presenter extends BasePresenter<RepairInfoContract.View> {
        void loadRepairInfo();

        void uploadRepairImages(List<ImageItem> imageItems);

        /**
         * The position is passed along with the item, but the view callback receives only the
         * item.
         */
        void removeRepairImage(ImageItem imageItem, int position);
    }
}
