package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;

public interface AdviceFeedbackDetailContract {
    public interface View extends BaseView {
        void onSubmitSuccess(StringResponseEntity entity);
        void onCitySelected(CityEntity cityEntity);
        /**
         * imageItem is the image that was sent; the view looks up where it stands now, as removing
         * an image moves the later ones.
         */
        void onUploadSuccess(UploadImageResponse uploadImageResponse,ImageItem imageItem);
        void onUploadFailed(ImageItem imageItem);
    }
}
