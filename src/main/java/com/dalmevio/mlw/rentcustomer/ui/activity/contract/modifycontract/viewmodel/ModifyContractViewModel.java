/*
 * Runs three independent ContractRepository lookups for a follow trade: whether the agent may
 * submit a modification, the surrender check data and the sublet check data. Each result lands in
 * its own LiveData field. All three share the inherited loading and error fields, so if two run at
 * once, the first reply hides loading while the other is still pending. Every request registers
 * its callback with addSubscription after issuing it.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class ModifyContractViewModel extends BaseViewModel {
    //检测是否①渠道经纪人是否可以提交，②获取当前合同的退租、转租数量; 就隐藏、显示
    public final MutableLiveData<CheckAgentSubmitModifyContractEntity> checkAgentSubmitModifyContractResult = new MutableLiveData<>();
    /**
     * Filled by getCustomerCheckoutParams. It has the same type as subletCheckResult but is a
     * separate field, so observers can tell which lookup replied.
     */
    public final MutableLiveData<MondifySurrenderSubletCheckResult> surrenderCheckResult = new MutableLiveData<>();
    public final MutableLiveData<MondifySurrenderSubletCheckResult> subletCheckResult = new MutableLiveData<>();
    private ContractRepository repository;

    public ModifyContractViewModel() {
        repository = ContractRepository.getInstance();
    }

    /**
     * @param isCompat true 显示loading，false 无loading
     */
    public void checkAgentSubmitModifyContract(String followTradeId, boolean isCompat) {
        // When isCompat is false no loading is shown. Both callbacks still set showLoadingResult
        // to false, so observers may receive false without a preceding true.
        if (isCompat)
            showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<CheckAgentSubmitModifyContractEntity>() {
            @Override
            public void onSuccess(CheckAgentSubmitModifyContractEntity checkAgentSubmitModifyContractEntity) {
                showLoadingResult.setValue(false);
                // The entity is published as received, and observers decide from it what to hide
                // or show.
                checkAgentSubmitModifyContractResult.setValue(checkAgentSubmitModifyContractEntity);
            }


            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                // Errors from all three lookups go to the same errorMessageResult, so the message
                // alone does not say which request failed.
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.checkAgentSubmitModifyContract(followTradeId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void getCustomerCheckoutParams(String followTradeId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onSuccess(MondifySurrenderSubletCheckResult mondifySurrenderSubletCheckResult) {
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

    public void getSublet(String followTradeId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onSuccess(MondifySurrenderSubletCheckResult mondifySurrenderSubletCheckResult) {
                showLoadingResult.setValue(false);
                // Unset until getSublet first succeeds. A failure leaves the previous value in
                // place.
                subletCheckResult.setValue(mondifySurrenderSubletCheckResult);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.getSublet(followTradeId, apiCallBack);
        addSubscription(apiCallBack);
    }
}
