package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

public interface SetSecondPasswordContract {
    /**
     * View that is told once the second password has been set.
     */
    public interface View extends BaseView {
        void onSecondPasswordSet();
    }
}
