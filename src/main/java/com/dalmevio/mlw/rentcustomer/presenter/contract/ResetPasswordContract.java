package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the reset login password screens (by captcha or by identity).
 */
public interface ResetPasswordContract {
    public interface View extends BaseView {
        void showResetPasswordSuccess();
    }
}
