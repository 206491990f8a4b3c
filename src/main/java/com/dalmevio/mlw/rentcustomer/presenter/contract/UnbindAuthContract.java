package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

public interface UnbindAuthContract {
    /**
     * View that is told only when unbinding succeeds.
     */
    public interface View extends BaseView {
        void onUnbindSuccess();
    }
}
