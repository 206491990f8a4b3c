package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the phone input step of the forgotten second password flow; its view is a
 * plain BaseView.
 */
public interface ForgetSecondPasswordContract {
    public interface Presenter extends BasePresenter<BaseView> {
    }
}
