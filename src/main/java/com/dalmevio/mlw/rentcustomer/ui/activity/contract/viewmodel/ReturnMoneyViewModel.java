/*
 * Fetches the ReturnMoneyRecordItem list for one id from ContractRepository and publishes it
 * through getReturnMoneyRecordListResult. The shared spinner is raised while the request runs and
 * cleared on either outcome. A failure's description goes to errorMessageResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.ReturnMoneyRecordItem;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

import java.util.List;

public class ReturnMoneyViewModel extends BaseViewModel {
    private ContractRepository contractRepository = ContractRepository.getInstance();
    public final MutableLiveData<List<ReturnMoneyRecordItem>> getReturnMoneyRecordListResult = new MutableLiveData<>();

    public void getReturnMoneyRecordList(String id) {
        showLoadingResult.setValue(true);
        ApiCallBack<List<ReturnMoneyRecordItem>> apiCallBack =   new ApiCallBack<List<ReturnMoneyRecordItem>>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(List<ReturnMoneyRecordItem> data) {
                showLoadingResult.setValue(false);
                getReturnMoneyRecordListResult.setValue(data);
            }
        };
        // The id is passed unchanged. The returned list reaches observers as is, so an empty list
        // is published like any other.
        contractRepository.getReturnMoneyRecordList(id, apiCallBack);
        addSubscription(apiCallBack);
    }
}
