/*
 * Fetches the three-category message summary for MessageActivity. initRepository stores the shared
 * MessageRepository, which loadSummary uses. The callback shows loading on start, calls
 * showSummary and then hideLoading on success, and calls showError with the response description
 * on failure. The callback is registered with addSubscription after the request is issued.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.MessageSummary;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;

public class MessageTypePresenter extends AbsPresenter<MessageContact.View> implements BasePresenter<MessageContact.View> {

    private MessageRepository repository;
    @Override
    protected void initRepository() {
        repository = MessageRepository.getInstance();
    }
    public void loadSummary(){
        ApiCallBack<MessageSummary> callBack = new ApiCallBack<MessageSummary>() {
            @Override
            public void onSuccess(MessageSummary messageSummary) {
                // The summary is handed over before the loading indicator is hidden, so the rows
                // are filled by the time it disappears.
                view.showSummary(messageSummary);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        };
        // Relies on initRepository having run, because repository is null until then.
        repository.loadLatestSummary(callBack);
        addSubscription(callBack);
    }
}
