package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the change password screen.
 */
public interface ChangePasswordContract {
    public interface View extends BaseView {
        void showPasswordChanged();
    }
}
