package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * View that is told once the login password has been set.
 */
public interface SetLoginPasswordContract$View extends BaseView {
    void onLoginPasswordSet();
}
