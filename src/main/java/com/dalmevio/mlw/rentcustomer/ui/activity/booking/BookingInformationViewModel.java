/*
 * Runs the three network requests of the booking information screen and exposes each outcome as
 * LiveData. Each public method sets showLoadingResult to true, sends its request through a
 * repository with an ApiCallBack, and hands that callback to addSubscription. The callback turns
 * loading off and posts either its result or the error description to errorMessageResult. The
 * results are set with setValue, which LiveData allows only on the main thread, so the callbacks
 * must be delivered there.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.BookingRepository;

public class BookingInformationViewModel extends BaseViewModel {

    /**
     * Observed by BookingInformationActivity; each new value replaces the previous one, and
     * observers receive only the latest.
     */
    public final MutableLiveData<BookingDetailEntity> getReceiveOrderDetailResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> cancelReserveOrderResult = new MutableLiveData<>();

    public final MutableLiveData<PaymentResultInquiryEntity> checkPaymentResult = new MutableLiveData<>();

    private BookingRepository bookingRepository;

    private AppRepository appRepository;


    public BookingInformationViewModel(){
        bookingRepository = BookingRepository.getInstance();
        appRepository = AppRepository.getInstance();
    }

    //获取订单详情
    public void getReceiveOrderDetail(String receive_id){
        showLoadingResult.setValue(true);
        ApiCallBack<BookingDetailEntity> apiCallBack = new ApiCallBack<BookingDetailEntity>() {
            @Override
            public void onSuccess(BookingDetailEntity data) {
                showLoadingResult.setValue(false);
                getReceiveOrderDetailResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse r) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(r.getDesc());
            }
        };
        bookingRepository.getReceiveOrderDetail(receive_id,apiCallBack);
        addSubscription(apiCallBack);
    }

    //取消预定
    public void cancelReserveOrder(String receive_id){
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // Posts true on any success, whatever the response body holds; the activity reacts
                // only to the change.
                cancelReserveOrderResult.setValue(true);
            }

            @Override
            public void onError(BaseResponse r) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(r.getDesc());
            }
        };
        bookingRepository.cancelReserveOrder(receive_id,apiCallBack);
        addSubscription(apiCallBack);
    }

    public void checkPaymentResults(String orderNo){
        showLoadingResult.setValue(true);
        ApiCallBack<PaymentResultInquiryEntity> apiCallBack = new ApiCallBack<PaymentResultInquiryEntity>() {
            @Override
            public void onSuccess(PaymentResultInquiryEntity data) {
                showLoadingResult.setValue(false);
                // A success with no body posts nothing, so the activity never receives a null
                // inquiry result and does not navigate.
                if(data != null){
                    checkPaymentResult.setValue(data);
                }
            }

            @Override
            public void onError(BaseResponse r) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(r.getDesc());
            }
        };
        // Only the order number is supplied; the second argument is passed as null.
        appRepository.getResult(orderNo,null,apiCallBack);
        addSubscription(apiCallBack);
    }
}
