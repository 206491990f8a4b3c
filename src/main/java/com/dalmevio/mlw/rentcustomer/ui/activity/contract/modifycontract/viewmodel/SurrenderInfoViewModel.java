/*
 * Handles one checkout record: loading its detail, fetching the parameters for cancelling it, and
 * cancelling it through ContractRepository. Each method shows the inherited loading flag, issues
 * the repository call, registers the callback with addSubscription and hides loading on reply. The
 * cancel-parameter request sends its failure to cantCancel instead of errorMessageResult, so
 * observers of errorMessageResult never see that failure. getCheckoutDetail takes the id as a
 * String, while the other two methods take an int.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class SurrenderInfoViewModel extends BaseViewModel {
    public final MutableLiveData<CheckoutDetailEntity> checkoutDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();
    /**
     * Filled by getCancelCheckoutParams on success with the check data used before cancelling.
     */
    public final MutableLiveData<MondifySurrenderSubletCheckResult> checkOverdueResult = new MutableLiveData<>();
    /**
     * Carries the response description when getCancelCheckoutParams fails. It is the only failure
     * path in this class that bypasses errorMessageResult.
     */
    public final MutableLiveData<String> cantCancel = new MutableLiveData<>();
    private ContractRepository repository;

    public SurrenderInfoViewModel() {
        repository = ContractRepository.getInstance();
    }

    public void getCheckoutDetail(String followTradeCheckoutId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<CheckoutDetailEntity>() {
            @Override
            public void onSuccess(CheckoutDetailEntity checkoutDetailEntity) {
                showLoadingResult.setValue(false);
                checkoutDetail.setValue(checkoutDetailEntity);
            }


            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.getCheckoutDetail(followTradeCheckoutId, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * The id is an int here, so a caller holding the String id used by getCheckoutDetail must
     * convert it first.
     */
    public void cancelCheckout(int followTradeCheckoutId) {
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
                cancelResult.setValue(true);
            }
        };
        repository.cancelCheckout(followTradeCheckoutId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void getCancelCheckoutParams(int followTradeCheckoutId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onSuccess(MondifySurrenderSubletCheckResult mondifySurrenderCancelSubletCheckEntity) {
                showLoadingResult.setValue(false);
                checkOverdueResult.setValue(mondifySurrenderCancelSubletCheckEntity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                // The description goes only to cantCancel, so an observer that listens to
                // errorMessageResult alone will miss this failure.
                cantCancel.setValue(baseResponse.getDesc());
            }
        };
        repository.getCancelCheckoutParams(followTradeCheckoutId, apiCallBack);
        addSubscription(apiCallBack);
    }
}
