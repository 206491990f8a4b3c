/*
 * Declares the view side of the advice feedback list: a BaseView that is handed the loaded
 * feedback entries.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import java.util.List;

public interface AdviceFeedbackContract {
    public interface View extends BaseView {
        void showList(List<AdviceFeedBackEntity> feedbackList);
    }
}
