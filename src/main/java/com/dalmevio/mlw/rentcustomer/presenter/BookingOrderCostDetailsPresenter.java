/*
 * Loads the cost details of a reservation and then starts a payment pre-order for it.
 * getReservePaymentOrder fetches the details and remembers the payment order id they carry.
 * loadCostDetails sends that stored id to AppRepository.orderPre, so it needs a prior successful
 * getReservePaymentOrder, or it sends null. A SignReceiveOrderSuccessEvent on RxBus, subscribed
 * from initRepository, hides the cost-details loading on the view.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.BookingOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.OrderPreEntity;
import com.dalmevio.mlw.rentcustomer.model.event.SignReceiveOrderSuccessEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.BookingRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BookingOrderCostDetailsContract;

import rx.functions.Action1;

public class BookingOrderCostDetailsPresenter extends AbsPresenter<BookingOrderCostDetailsContract.View> implements BookingOrderCostDetailsContract.Presenter {
    BookingRepository bookingRepository;
    AppRepository appRepository;
    /**
     * Written only by the success path of getReservePaymentOrder and read by loadCostDetails. It
     * stays null until a response carries a non-null id.
     */
    String paymentOrderId;

    @Override
    protected void initRepository() {
        bookingRepository = BookingRepository.getInstance();
        appRepository = AppRepository.getInstance();
        // The bus subscription is made here, so it exists as soon as the repositories are set up,
        // before any request is sent.
        addSubscription(RxBus
                .getInstance()
                .toObservable(SignReceiveOrderSuccessEvent.class)
                .subscribe(new Action1<SignReceiveOrderSuccessEvent>() {
                    @Override
                    public void call(SignReceiveOrderSuccessEvent signReceiveOrderSuccessEvent) {
                        view.hideCostDetailsLoading();
                    }
                }));
    }

    @Override
    public void getReservePaymentOrder(String id) {
        view.showLoading();
        ApiCallBack<BookingOrderCostDetailEntity> callback = new ApiCallBack<BookingOrderCostDetailEntity>() {
            @Override
            public void onSuccess(BookingOrderCostDetailEntity bookingOrderCostDetailEntity) {
                view.showCostDetails(bookingOrderCostDetailEntity);
                // This local variable shadows the field. The qualified assignment below is what
                // actually writes the field.
                String paymentOrderId = bookingOrderCostDetailEntity.payment_order_id;
                // A null id leaves any earlier stored id in place.
                if (paymentOrderId != null) {
                    BookingOrderCostDetailsPresenter.this.paymentOrderId = paymentOrderId;
                    view.showCostDetailsEmpty();
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        bookingRepository.getReservePaymentOrder(id, callback);
        addSubscription(callback);
    }

    @Override
    public void loadCostDetails() {
        view.showLoading();
        ApiCallBack<OrderPreEntity> callback = new ApiCallBack<OrderPreEntity>() {
            @Override
            public void onSuccess(OrderPreEntity orderPreEntity) {
                view.hideLoading();
                // Only a sub_code of exactly "0" passes the returned url to the view. Any other
                // code, including null, shows sub_msg as an error.
                if ("0".equals(orderPreEntity.sub_code)) {
                    String url = orderPreEntity.url;
                    view.showCostDetailsError(url);
                } else {
                    view.showError(orderPreEntity.sub_msg);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        appRepository.orderPre(paymentOrderId, null, callback);
        addSubscription(callback);
    }

}
