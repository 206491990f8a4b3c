package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

public interface ServiceOrderCancelContract {
    /**
     * View side of cancelling a service order. It is told only on success.
     */
    public interface View extends BaseView {
        void onCancelSuccess();
    }
}
