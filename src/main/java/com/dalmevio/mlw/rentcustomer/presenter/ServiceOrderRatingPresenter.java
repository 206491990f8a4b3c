/*
 * Submits a rating for a service order and announces it on the bus. rateOrder passes the order id,
 * four scores and the text to ServiceOrderRepository.ratingOrder, and shows loading from the
 * callback's onStart. On success it hides loading, calls onRatingSuccess and posts
 * OrderRatingEvent, which makes ServiceOrderDetailPresenter call onDetailFailed.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.OrderRatingEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderRatingContract;

public class ServiceOrderRatingPresenter extends AbsPresenter<ServiceOrderRatingContract.View> implements BasePresenter<ServiceOrderRatingContract.View> {

    private ServiceOrderRepository repository;

    @Override
    protected void initRepository() {
        repository = ServiceOrderRepository.getInstance();
    }

    /**
     * Scores arrive as strings and are forwarded unchanged. Nothing here checks their range or
     * format, so any validation has to happen before this call.
     */
    public void rateOrder(String orderId, String overallScore, String repairsScore, String serviceScore, String speedScore, String content) {
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                view.hideLoading();
                view.onRatingSuccess();
                // The null payload matches the cancel event; the detail presenter's listener
                // reacts only to the event type.
                RxBus.getInstance().post(new OrderRatingEvent(null));
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        };
        repository.ratingOrder(orderId, overallScore,repairsScore,serviceScore,speedScore, content, callBack);
        addSubscription(callBack);
    }
}
