/*
 * Cancels a service order through ServiceOrderRepository and tells the rest of the app about it.
 * cancelOrder sends the order id and reason and shows loading when the callback starts. On success
 * it notifies the view and posts OrderCancelEvent, which ServiceOrderDetailPresenter listens for
 * to call onDetailFailed.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.OrderCancelEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderCancelContract;

public class ServiceOrderCancelPresenter extends AbsPresenter<ServiceOrderCancelContract.View> implements BasePresenter<ServiceOrderCancelContract.View> {

    private ServiceOrderRepository repository;

    @Override
    protected void initRepository() {
        repository = ServiceOrderRepository.getInstance();
    }

    public void cancelOrder(String orderId, String reason) {
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                view.hideLoading();
                view.onCancelSuccess();
                // The event carries null; ServiceOrderDetailPresenter's handler ignores the
                // payload and reacts only to the event type.
                RxBus.getInstance().post(new OrderCancelEvent(null));
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }

            // Loading is shown from onStart, after the base callback's own start handling, rather
            // than before the request is issued.
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        };
        repository.cancelOrder(orderId, reason, callBack);
        addSubscription(callBack);
    }

}
