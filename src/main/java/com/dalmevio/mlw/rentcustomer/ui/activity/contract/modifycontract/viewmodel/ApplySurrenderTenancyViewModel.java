/*
 * Fetches the checkout parameters for a follow trade from ContractRepository and exposes them as
 * LiveData. getCustomerCheckoutParams shows the inherited loading flag, issues the repository call
 * and registers the callback with addSubscription. The reply hides loading and publishes either
 * the result on surrenderCheckResult or the error description on errorMessageResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class ApplySurrenderTenancyViewModel extends BaseViewModel {
    /**
     * Unset until the first successful reply. A failed request leaves any earlier value in place.
     */
    public final MutableLiveData<MondifySurrenderSubletCheckResult> surrenderCheckResult = new MutableLiveData<>();
    private ContractRepository repository;

    public ApplySurrenderTenancyViewModel() {
        repository = ContractRepository.getInstance();
    }

    public void getCustomerCheckoutParams(String followTradeId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onSuccess(MondifySurrenderSubletCheckResult mondifySurrenderSubletCheckResult) {
                // Loading is cleared before the result is published, so an observer of
                // surrenderCheckResult already sees the loading flag as false.
                showLoadingResult.setValue(false);
                surrenderCheckResult.setValue(mondifySurrenderSubletCheckResult);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.getCustomerCheckoutParams(followTradeId, apiCallBack);
        addSubscription(apiCallBack);
    }
}
