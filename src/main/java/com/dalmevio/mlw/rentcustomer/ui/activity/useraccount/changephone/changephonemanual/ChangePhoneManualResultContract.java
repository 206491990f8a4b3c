package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;

/**
 * MVP contract of the result of a manual change-phone application (processing, passed, failed or
 * canceled).
 */
public interface ChangePhoneManualResultContract {
    public interface Presenter extends BasePresenter<ChangePhoneManualResultContract.View> {
        /**
         * Loads the application with this id, or the user's current one when id is null.
         */
        void loadApply(String id);

        void cancelApply();
    }

    public interface View extends BaseView {
        void showApply(ChangePhoneStatusEntity apply);

        void onApplyCanceled();
    }
}
