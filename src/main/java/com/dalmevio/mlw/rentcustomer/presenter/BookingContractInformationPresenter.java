/*
 * Shows contract information each time a NumberChangeEvent is posted on RxBus, forwarding the
 * event's data unchanged to the view.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.NumberChangeEvent;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BookingContractInformationContract;

import rx.functions.Action1;

public class BookingContractInformationPresenter extends AbsPresenter<BookingContractInformationContract.View> implements BookingContractInformationContract.Presenter {
    @Override
    protected void initRepository() {

    }

    @Override
    public void loadContractInformation() {
        // Nothing is shown until an event is posted after this subscription exists. Calling the
        // method twice adds a second listener, and the view is then updated twice per event.
        addSubscription(RxBus.getInstance()
                .toObservable(NumberChangeEvent.class)
                .subscribe(new Action1<NumberChangeEvent>() {
                    @Override
                    public void call(NumberChangeEvent contractEvent) {
                        view.showContractInformation(contractEvent.getData());
                    }
                }));
    }
}
