/*
 * Loads the detail of one sublet record and cancels it through ContractRepository, both keyed by
 * followTradeSubletId. Each action shows the inherited loading flag and registers its callback
 * with addSubscription. On reply, each hides loading, then publishes the detail, a true cancel
 * flag or the error description.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.SubletDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class SubletInfoViewModel extends BaseViewModel {
    public final MutableLiveData<SubletDetailEntity> subletDetail = new MutableLiveData<>();
    /**
     * Set only to true, and only on a successful cancel. A failed cancel leaves it untouched and
     * reports through errorMessageResult.
     */
    public final MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();
    private ContractRepository repository;

    public SubletInfoViewModel() {
        repository = ContractRepository.getInstance();
    }

    public void getSubletDetail(String followTradeSubletId) {
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack = new ApiCallBack<SubletDetailEntity>() {
            @Override
            public void onSuccess(SubletDetailEntity subletDetailEntity) {
                showLoadingResult.setValue(false);
                subletDetail.setValue(subletDetailEntity);
            }


            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.getSubletDetail(followTradeSubletId, apiCallBack);
        addSubscription(apiCallBack);
    }


    /**
     * Cancelling does not refresh subletDetail. A caller that wants the updated detail must call
     * getSubletDetail again.
     */
    public void subletCancel(String followTradeSubletId) {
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
        repository.subletCancel(followTradeSubletId, apiCallBack);
        addSubscription(apiCallBack);
    }
}
