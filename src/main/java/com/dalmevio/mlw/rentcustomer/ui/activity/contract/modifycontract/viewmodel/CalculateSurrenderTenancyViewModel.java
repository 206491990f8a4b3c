/*
 * getCheckoutAmount asks ContractRepository to compute checkout figures for a date and an extra
 * fee amount. submitCheckout sends a date and an amount to finish the checkout. Each call shows
 * the inherited loading flag and registers its callback with addSubscription. On reply, each hides
 * loading before publishing the payload or the error description.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class CalculateSurrenderTenancyViewModel extends BaseViewModel {
    //提交之后是否添加成功
    public final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    /**
     * Holds the latest calculated checkout breakdown, or null after a failed calculation.
     */
    public final MutableLiveData<CheckoutDetailEntity> calculateSurrenderTenancyFeeEntity = new MutableLiveData<>();
    private ContractRepository repository;

    public CalculateSurrenderTenancyViewModel() {
        repository = ContractRepository.getInstance();
    }

    /**
     * otherFeeAmount is a long and is passed through unchanged; no range check happens here.
     */
    public void getCheckoutAmount(String followTradeId, String checkoutTime, long otherFeeAmount) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<CheckoutDetailEntity>() {
            @Override
            public void onSuccess(CheckoutDetailEntity checkoutDetailEntity) {
                showLoadingResult.setValue(false);
                calculateSurrenderTenancyFeeEntity.setValue(checkoutDetailEntity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
                // Publishing null makes observers drop the previous figures, so they must handle a
                // null value. Without this step, a failed recalculation would leave stale amounts
                // on screen.
                calculateSurrenderTenancyFeeEntity.setValue(null);
            }
        };
        repository.getCheckoutAmount(followTradeId, checkoutTime, otherFeeAmount, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void submitCheckout(String followTradeId, String checkoutDate, long otherAmount) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                submitResult.setValue(true);
            }
        };
        repository.submitCheckout(followTradeId, checkoutDate, otherAmount, apiCallBack);
        addSubscription(apiCallBack);
    }
}
