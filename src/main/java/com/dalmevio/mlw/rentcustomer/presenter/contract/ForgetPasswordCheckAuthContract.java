package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the identity check step of the forgotten login password flow.
 */
public interface ForgetPasswordCheckAuthContract {
    public interface View extends BaseView {
        void showForgetPasswordAuthSuccess();

        void showForgetPasswordAuthError(String msg);
    }
}
