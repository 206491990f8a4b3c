/*
 * Queries the payment result for WebPayActivity after the page reports success. It publishes
 * non-null results through checkPaymentResult, which the activity turns into a jump to the success
 * screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;

public class WebPayViewModel
        extends BaseViewModel {

    private AppRepository repository = AppRepository.getInstance();
    public final UnStickLiveData<PaymentResultInquiryEntity> checkPaymentResult = new UnStickLiveData<>();

    /**
     * Always asks the repository with a null cost id. The loading flag is cleared on any success,
     * but a null result is dropped, so no navigation follows; errors post only the response
     * description.
     */
    public void checkPaymentResults(String paymentId) {
        showLoadingResult.setValue(true);
        ApiCallBack<PaymentResultInquiryEntity> apiCallBack = new ApiCallBack<PaymentResultInquiryEntity>() {
            @Override
            public void onSuccess(PaymentResultInquiryEntity data) {
                showLoadingResult.setValue(false);
                if (data != null) {
                    checkPaymentResult.setValue(data);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        repository.getResult(paymentId, null, apiCallBack);
        // The callback goes to addSubscription once the request has been started.
        addSubscription(apiCallBack);
    }
}
