package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the repair submission screen.
 */
public interface RepairSubmissionContract {
    public interface View extends BaseView {
        void showRepairSubmitSuccess();

        void showRepairSubmitError(String str);
    }
}
