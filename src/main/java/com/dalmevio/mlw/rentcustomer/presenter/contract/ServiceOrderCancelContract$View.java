package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * View side of cancelling a service order. It is told only on success.
 */
public interface ServiceOrderCancelContract$View extends BaseView {
    void onCancelSuccess();
}
