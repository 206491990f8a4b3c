/*
 * Fetches and changes bookings through BookingService: deposit lists, order detail, signing, the
 * payment order and cancellation. Each method composes RxUtil's scheduler transformer and
 * subscribes the given ApiCallBack, which receives the result; nothing is returned.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.BookingOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.BookingService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the generic list repository for BookingDetailEntity, so list screens built on
 * AbsListBaseContract can page deposits through getListData.
 */
public class BookingRepository extends AbsRepository implements AbsListBaseContract.Repository<BookingDetailEntity> {

    private BookingService bookingService;

    /**
     * Returns the single instance, created lazily through the holder class; BookingService is
     * created once in the private constructor.
     */
    public static BookingRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BookingRepository() {
        super();
        bookingService = apiRequestHelper.createService(BookingService.class);
    }

    private static class SingletonHolder {
        private static final BookingRepository INSTANCE = new BookingRepository();
    }

    public void getDeposits(HashMap<String, String> params,ApiCallBack<PageListResponse<BookingDetailEntity>> callBack) {
        bookingService.getDeposits(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Generic list entry point that passes the paging and filter map unchanged to getDeposits.
     */
    @Override
    public void getListData(HashMap<String, String> params,ApiCallBack<PageListResponse<BookingDetailEntity>> callBack) {
        getDeposits(params,callBack);
    }

    public void getReceiveOrderDetail(String orderId, ApiCallBack<BookingDetailEntity> callBack) {
        bookingService.getReceiveOrderDetail(orderId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * The params map is sent as given, so the caller chooses its keys.
     */
    public void signReceiveOrder(Map<String, String> params, ApiCallBack<Object> callBack) {
        bookingService.signReceiveOrder(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getReservePaymentOrder(String orderId, ApiCallBack<BookingOrderCostDetailEntity> callBack) {
        bookingService.getReservePaymentOrder(orderId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Cancels by order id; the response is typed as Object.
     */
    public void cancelReserveOrder(String orderId,ApiCallBack<Object> callBack){
        bookingService.cancelReserveOrder(orderId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

}
