/*
 * Supplies paged booking data from BookingRepository and fetches a single booking order's detail
 * on request. The detail is published to getBookingDetailEntityResult for an observer to act on.
 * Loading and error state go through the inherited showLoadingResult and errorMessageResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.BookingRepository;

import java.util.HashMap;

public class BookingListViewModel extends BaseListViewModel<BookingDetailEntity> {

    private AppRepository appRepository;
    private BookingRepository bookingRepository;

    public final UnStickLiveData<BookingDetailEntity> getBookingDetailEntityResult = new UnStickLiveData<>();

    public BookingListViewModel() {
        appRepository = AppRepository.getInstance();
        bookingRepository = BookingRepository.getInstance();
    }

    public void goBookingRequest(String orderId) {
        // Loading is switched on before the request. Success switches it off before publishing the
        // detail, and the error path posts baseResponse.getDesc() to errorMessageResult.
        showLoadingResult.setValue(true);
        ApiCallBack<BookingDetailEntity> callback = new ApiCallBack<BookingDetailEntity>() {
            @Override
            public void onSuccess(BookingDetailEntity data) {
                showLoadingResult.setValue(false);
                getBookingDetailEntityResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        bookingRepository.getReceiveOrderDetail(orderId, callback);
        addSubscription(callback);
    }

    @Override
    public void loadData(boolean isRefresh, boolean isHideDialog) {
        // params starts empty and the same map goes to both getLoadPaingCallback and getListData,
        // so whatever that setup puts in it reaches the repository. A null callback means no
        // request is sent.
        HashMap<String, String> params = new HashMap<>();
        ApiCallBack<PageListResponse<BookingDetailEntity>> loadPaingCallback = getLoadPaingCallback(isRefresh, isHideDialog, params);
        if (loadPaingCallback != null) {
            bookingRepository.getListData(params, loadPaingCallback);
            addSubscription(loadPaingCallback);
        }
    }
}
