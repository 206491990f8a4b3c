package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the property handover screen.
 */
public interface PropertyHandoverContract {
    public interface View extends BaseView {
        void showHandoverSuccess();

        void showHandoverError(String message);

        void hideHandoverLoading();
    }
}
