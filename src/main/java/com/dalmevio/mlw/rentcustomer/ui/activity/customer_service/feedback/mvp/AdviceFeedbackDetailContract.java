package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;

public interface AdviceFeedbackDetailContract {
    public interface View extends BaseView {
        void onSubmitSuccess(StringResponseEntity entity);
        void onCitySelected(CityEntity cityEntity);
        /**
         * position is the item's index in the list given to uploadImages, so the view can update that
         * one image.
         */
        void onUploadSuccess(UploadImageResponse uploadImageResponse,int position);
        void onUploadFailed(int position);
    }
}
