package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * View that is told once the second password has been set.
 */
public interface SetSecondPasswordContract$View extends BaseView {
    void onSecondPasswordSet();
}
