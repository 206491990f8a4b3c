/*
 * Backs a sublet application with two ContractRepository actions: loading the sublet check data
 * for a follow trade and submitting the new subtenant. Both follow one pattern: show loading,
 * issue the repository call with a callback, then register that callback with addSubscription. On
 * reply, each hides loading and publishes either the payload or the error description. The two
 * calls are independent, and nothing here requires getSublet to run before subletUserSubmit.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class ApplySubletViewModel extends BaseViewModel {
    //提交之后是否添加成功
    public final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    /**
     * Holds the check result from getSublet. It stays unset until the first successful reply, and
     * a failed request leaves the earlier value in place.
     */
    public final MutableLiveData<MondifySurrenderSubletCheckResult> subletCheckResult = new MutableLiveData<>();
    private ContractRepository repository;

    public ApplySubletViewModel() {
        repository = ContractRepository.getInstance();
    }

    public void getSublet(String followTradeId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onSuccess(MondifySurrenderSubletCheckResult mondifySurrenderSubletCheckResult) {
                showLoadingResult.setValue(false);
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

    public void subletUserSubmit(String followTradeId, String userName, String phoneNumber, long subletTime,boolean subletWithUser) {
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
                // Success is always published as true. submitResult is never set to false in this
                // class.
                submitResult.setValue(true);
            }
        };
        // The boolean travels as an integer flag: true becomes 1 and false becomes 0. subletTime
        // is passed through unchanged as a long.
        repository.subletUserSubmit(followTradeId, userName, phoneNumber, subletTime, subletWithUser? 1 : 0, apiCallBack);
        addSubscription(apiCallBack);
    }
}
