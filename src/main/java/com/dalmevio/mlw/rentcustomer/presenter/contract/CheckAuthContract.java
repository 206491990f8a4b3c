package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the identity check done while registering.
 */
public interface CheckAuthContract {
    public interface View extends BaseView {
        void showAuthSuccess();

        void showAuthError(String msg);
    }
}
