/*
 * Pairs the booking contract information view, which shows a chosen number as text, with a
 * presenter whose single call loads that information.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseView;

/**
 * MVP contract of the booking contract information screen.
 */
public interface BookingContractInformationContract {
    public interface View extends BaseView {
        void showContractInformation(String chooseNum);
    }

    public interface Presenter extends BasePresenter<BookingContractInformationContract.View> {
        void loadContractInformation();
    }
}
