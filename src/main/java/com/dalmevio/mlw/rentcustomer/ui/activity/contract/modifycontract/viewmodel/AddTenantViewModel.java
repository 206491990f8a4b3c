/*
 * Sends a tenant's name and phone number for a follow trade to ContractRepository and reports the
 * outcome through LiveData. Each request raises the inherited loading flag. The callback lowers
 * that flag, then publishes either success on submitResult or the response description on
 * errorMessageResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

public class AddTenantViewModel extends BaseViewModel {
    //提交补充信息是否成功
    public final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    private ContractRepository repository ;

    public AddTenantViewModel() {
        repository = ContractRepository.getInstance();
    }

    /**
     * Only a successful submission reaches submitResult, and always as true. A failure never
     * touches it, so observers must watch errorMessageResult to learn of one.
     */
    public void  submitTenantInfo(String followTradeId,String userName,String phoneNumber){
        showLoadingResult.setValue(true);
        ApiCallBack apiCallBack=new ApiCallBack<Object>() {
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
        repository.supplementUserInfo(followTradeId,userName,phoneNumber,apiCallBack);
        addSubscription(apiCallBack);
    }
}
