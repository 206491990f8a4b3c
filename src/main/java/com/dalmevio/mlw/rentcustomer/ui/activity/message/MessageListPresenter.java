/*
 * Loads paged message lists of one type and deletes single messages for MessageListActivity.
 * loadData adds the stored type code as the "type" request parameter and lets AbsListBasePresenter
 * run the paged request with a page size of 20. deleteMessage goes straight to MessageRepository
 * and reports back through showLoading, then hideLoading and removeSelectedItem, or through
 * showError and onDataEmpty.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.presenter.AbsListBasePresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;

import java.util.HashMap;

public class MessageListPresenter extends AbsListBasePresenter<Message, MessageRepository, MessageListContact.View> implements AbsListBaseContract.Presenter<MessageListContact.View> {
    /**
     * The type code string given by MessageListActivity, for example String.valueOf of the
     * MessageType's code. It is sent with every page request.
     */
    private String type;

    public MessageListPresenter(String type) {
        this.type = type;
    }

    @Override
    protected MessageRepository createRepository() {
        return MessageRepository.getInstance();
    }

    @Override
    protected int getPageSize() {
        return 20;
    }


    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The base presenter receives the params map; isLoadMore selects between a first page and
        // the next page.
        super.loadDataWithParams(isLoadMore, params);
    }

    /**
     * Uses the type argument rather than the field; MessageListActivity passes the same value. The
     * view removes the row at its stored long-press position only from onSuccess.
     */
    public void deleteMessage(String type, String messageId) {
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
                view.onDataEmpty();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.removeSelectedItem();
            }
        };
        // The repository subscribes the callback, then the base presenter's addSubscription
        // receives it so it is tracked alongside this presenter's other requests.
        repository.deleteMessage(type, messageId, callBack);
        addSubscription(callBack);
    }
}
