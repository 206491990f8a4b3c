package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * View that is told only when unbinding succeeds.
 */
public interface UnbindAuthContract$View extends BaseView {
    void onUnbindSuccess();
}
