/*
 * The presenter loads the deposit order's cost details. The view then gets the entity, an empty
 * state or an error carrying a raw url, plus a call that ends loading; getReservePaymentOrder
 * takes an order id.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.BookingOrderCostDetailEntity;

/**
 * MVP contract of the booking deposit order cost details screen.
 */
public interface BookingOrderCostDetailsContract {
    public interface View extends BaseView {
        void showCostDetails(BookingOrderCostDetailEntity entity);

        void showCostDetailsEmpty();

        void showCostDetailsError(String rawUrl);

        void hideCostDetailsLoading();
    }

    public interface Presenter extends BasePresenter<BookingOrderCostDetailsContract.View> {
        void loadCostDetails();

        void getReservePaymentOrder(String id);
    }
}
