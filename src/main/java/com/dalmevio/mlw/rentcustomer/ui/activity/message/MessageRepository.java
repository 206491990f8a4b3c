/*
 * Runs every message-related network call through a single shared MessageService. Each method
 * builds the service request, applies RxUtil's scheduler transformer and subscribes the caller's
 * ApiCallBack, so the callback's onStart, onSuccess and onError receive the outcome. The single
 * instance is created lazily through a holder class. getListData fulfils the list-repository
 * contract by delegating to getListByType.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.MessageSummary;
import com.dalmevio.mlw.rentcustomer.model.MessageTipEntity;
import com.dalmevio.mlw.rentcustomer.model.OwnerContractTipEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.MessageService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AbsRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.util.HashMap;

public class MessageRepository extends AbsRepository implements AbsListBaseContract.Repository<Message> {
    private MessageService service;

    /**
     * The JVM initializes SingletonHolder on the first call here, so the instance and its service
     * are created once and only when first needed.
     */
    public static MessageRepository getInstance() {
        return SingletonHolder.instance;
    }

    private MessageRepository() {
        // apiRequestHelper comes from AbsRepository and is used once, in this private constructor.
        service = apiRequestHelper.createService(MessageService.class);
    }

    /**
     * Protected, so it is reachable from this package, where MessageListPresenter calls it.
     */
    protected void deleteMessage(String type, String messageId, ApiCallBack<Object> callBack) {
        service.deleteMessage(type, messageId).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }


    /**
     * 加载message未读数量
     */
    public void getUnreadCount(ApiCallBack<MessageTipEntity> callBack) {
        service.getUnreadMessageCount().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * 加载房东合同提示
     */
    public void getOwnerContractTip(ApiCallBack<OwnerContractTipEntity> callBack) {
        service.getHouseOwnerContractTip().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * params carries whatever the caller put in, such as "type" from MessageListPresenter plus the
     * paging keys added by the base presenter.
     */
    public void getListByType(HashMap<String, String> params, ApiCallBack<PageListResponse<Message>> callBack) {
        service.getMessageListByType(params).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Feeds MessageTypePresenter.loadSummary; the MessageSummary it returns holds bill, activity
     * and system entries.
     */
    public void loadLatestSummary(ApiCallBack<MessageSummary> callBack) {
        service.getLatestMessage().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }


    public void markRead(String type, String messageId, ApiCallBack<Object> callBack) {
        service.setMessageRead(type, messageId).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    @Override
    public void getListData(HashMap<String, String> params, ApiCallBack<PageListResponse<Message>> callBack) {
        // The list contract and the by-type call share a single request path.
        getListByType(params, callBack);
    }


    private static class SingletonHolder {
        private static final MessageRepository instance = new MessageRepository();
    }
}
