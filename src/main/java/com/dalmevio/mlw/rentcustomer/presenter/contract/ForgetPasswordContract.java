package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the phone input step of the forgotten login password flow.
 */
public interface ForgetPasswordContract {
    public interface View extends BaseView {
        void showForgetPasswordVerifyKey(String verifyKey);

        void showForgetPasswordError(String msg);

        void showForgetPasswordPhoneError(String msg);

        void showForgetPasswordSuccess();
    }
}
