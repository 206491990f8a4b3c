/*
 * Fetches a payment's result detail for OrderPaySuccessActivity and publishes it through
 * getPaymentDetailResult, switching the base class's loading flag around the request.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;

public class OrderPaySuccessViewModel
        extends BaseViewModel {

    private AppRepository repository = AppRepository.getInstance();
    public final UnStickLiveData<PaymentResultInquiryEntity> getPaymentDetailResult
            = new UnStickLiveData<>();

    /**
     * costId may be null, and both ids go unchanged to AppRepository.getResult. Loading is
     * switched on before the request and switched off on success before the data is posted; on
     * error only the response description is posted.
     */
    public void getPaymentDetail(String paymentId,String costId) {
        showLoadingResult.setValue(true);
        ApiCallBack<PaymentResultInquiryEntity> apiCallBack = new ApiCallBack<PaymentResultInquiryEntity>() {
            @Override
            public void onSuccess(PaymentResultInquiryEntity data) {
                showLoadingResult.setValue(false);
                getPaymentDetailResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        repository.getResult(paymentId,costId,apiCallBack);
        // The callback is handed to addSubscription after the request has been started.
        addSubscription(apiCallBack);
    }
}
