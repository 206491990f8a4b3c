/*
 * Loads the list of feedback types and hands it to the view. The request goes through an
 * AdviceFeedbackRepository owned by this presenter. Its anonymous ApiCallBack switches loading on
 * and off and reports errors by their desc text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;

import java.util.List;

public class AdviceFeedbackPresenter extends AbsPresenter<AdviceFeedbackContract.View> implements BasePresenter<AdviceFeedbackContract.View> {
    AdviceFeedbackRepository feedbackRepository;

    @Override
    protected void initRepository() {
        feedbackRepository = new AdviceFeedbackRepository();
    }

    public void loadFeedbackTypes() {
        ApiCallBack callBack = new ApiCallBack<List<AdviceFeedBackEntity>>() {
            @Override
            public void onStart() {
                // super.onStart runs first. Loading is shown from onStart, so it appears when the
                // subscription begins rather than when this method is called.
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(List<AdviceFeedBackEntity> adviceFeedBackEntities) {
                view.hideLoading();
                // A null list hides loading but leaves the view's list untouched. An empty list is
                // still passed to showList.
                if (adviceFeedBackEntities == null) return;
                view.showList(adviceFeedBackEntities);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.hideLoading();
                view.showError(baseResponse.getDesc());
            }
        };
        feedbackRepository.fetchFeedbackList(callBack);
        addSubscription(callBack);
    }

}
