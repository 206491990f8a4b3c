package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

public interface SetLoginPasswordContract {
    /**
     * View that is told once the login password has been set.
     */
    public interface View extends BaseView {
        void onLoginPasswordSet();
    }
}
