package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * View side of rating a service order. It is told only on success.
 */
public interface ServiceOrderRatingContract$View extends BaseView {
    void onRatingSuccess();
}
