/*
 * Presenter contract: attachView receives the view; onDestroy runs when that view is torn down.
 */
package com.dalmevio.mlw.rentcustomer.base;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void onDestroy();
}
