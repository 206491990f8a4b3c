/*
 * Wraps the feedback HTTP service. Each method calls one service endpoint, applies RxUtil's
 * scheduler transformer and subscribes the caller's ApiCallBack. The request starts as soon as the
 * method is called, and its result reaches only that callback.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.FeedbackService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.source.AbsRepository;
import com.dalmevio.mlw.rentcustomer.model.source.StringResponseEntity;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.util.List;
import java.util.Map;

public class AdviceFeedbackRepository extends AbsRepository {
    private FeedbackService feedbackService;

    public AdviceFeedbackRepository() {
        // apiRequestHelper comes from AbsRepository. The service is created once for each
        // repository instance, and both request methods share it.
        feedbackService = apiRequestHelper.createService(FeedbackService.class);
    }

    public void fetchFeedbackList(ApiCallBack<List<AdviceFeedBackEntity>> callBack) {
        feedbackService.getFeedbackList().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void submitFeedback(Map<String, String> data, ApiCallBack<StringResponseEntity> callBack) {
        feedbackService.submitFeedback(data).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }
}
