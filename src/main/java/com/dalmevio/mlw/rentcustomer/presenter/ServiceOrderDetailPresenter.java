/*
 * Loads one service order's detail and watches the bus for changes to orders. loadOrderDetail
 * fetches the detail from ServiceOrderRepository, shows loading from the callback's onStart and
 * displays the entity on success. subscribeEvents must be called separately. It listens for
 * OrderCancelEvent, posted by ServiceOrderCancelPresenter, and OrderRatingEvent, posted by
 * ServiceOrderRatingPresenter, and answers both with onDetailFailed. Every request and bus
 * subscription goes through addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.event.OrderCancelEvent;
import com.dalmevio.mlw.rentcustomer.model.event.OrderRatingEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderDetailContract;

import rx.Subscription;
import rx.functions.Action1;

public class ServiceOrderDetailPresenter extends AbsPresenter<ServiceOrderDetailContract.View> implements BasePresenter<ServiceOrderDetailContract.View> {

    private ServiceOrderRepository repository;

    /**
     * Both handlers ignore the event itself. Since the posting presenters send null payloads, any
     * cancellation or rating triggers onDetailFailed whichever order it concerned. Each call
     * registers a new pair of subscriptions, so calling this twice makes each event reach the view
     * twice.
     */
    public void subscribeEvents() {
        Subscription cancelSubscription = RxBus.getInstance().toObservable(OrderCancelEvent.class)
                .subscribe(new Action1<OrderCancelEvent>() {
                    @Override
                    public void call(OrderCancelEvent event) {
                        view.onDetailFailed();
                    }
                });
        addSubscription(cancelSubscription);

        Subscription ratingSubscription = RxBus.getInstance().toObservable(OrderRatingEvent.class)
                .subscribe(new Action1<OrderRatingEvent>() {
                    @Override
                    public void call(OrderRatingEvent event) {
                        view.onDetailFailed();
                    }
                });
        addSubscription(ratingSubscription);
    }


    @Override
    protected void initRepository() {
        repository = ServiceOrderRepository.getInstance();
    }

    public void loadOrderDetail(String orderId) {
        ApiCallBack<ServiceOrderDetailEntity> callBack = new ApiCallBack<ServiceOrderDetailEntity>() {
            @Override
            public void onSuccess(ServiceOrderDetailEntity result) {
                view.hideLoading();
                view.showServiceOrderDetail(result);
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }

            // Loading starts when the callback starts, and onSuccess hides it before showing the
            // detail.
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        };
        repository.getOrderDetail(orderId, callBack);
        addSubscription(callBack);
    }

}
