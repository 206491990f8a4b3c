package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the second password check and reset screens.
 */
public interface SecondPasswordContract {
    public interface View extends BaseView {
        void showSecondPasswordSuccess();
    }
}
