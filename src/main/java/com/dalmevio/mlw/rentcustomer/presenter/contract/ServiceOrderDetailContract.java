package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;

public interface ServiceOrderDetailContract {
    /**
     * View side of service order detail. It gets either the detail or a failure.
     */
    public interface View extends BaseView {
        void onDetailFailed();

        void showServiceOrderDetail(ServiceOrderDetailEntity orderDetail);
    }
}
