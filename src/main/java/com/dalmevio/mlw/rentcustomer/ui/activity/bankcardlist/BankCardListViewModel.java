/*
 * Backs the bank-card screen with three network calls: verification status, the card list, and
 * unbinding a card. Each call sets showLoadingResult true, passes an ApiCallBack to a repository
 * singleton and registers that callback with addSubscription. The callback clears the loading
 * flag, then posts its value to a public LiveData, or the response description to
 * errorMessageResult on failure.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BankCardBean;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import java.util.List;

public class BankCardListViewModel extends BaseViewModel {

    public final MutableLiveData<List<BankCardBean>> bankCardList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeResult = new MutableLiveData<>();
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();

    private AppRepository repository = AppRepository.getInstance();
    private UserRepository userRepository = UserRepository.getInstance();

    public void checkRecognized() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserAuthenticationResultEntity> callback = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity t) {
                showLoadingResult.setValue(false);
                // Posting only a changed status keeps each onResume from reloading the card list.
                // The first result always posts because the LiveData starts empty and equals
                // against null is false.
                if (!t.equals(checkRecognizedResult.getValue())) {
                    checkRecognizedResult.setValue(t);
                }
            }

            @Override
            public void onError(BaseResponse baseReponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseReponse.getDesc());
            }
        };
        userRepository.getUserRecognizeResult(callback);
        addSubscription(callback);
    }

    /**
     * showAll is the activity's selection-mode flag, passed straight to the repository.
     */
    public void getBankCardList(boolean showAll) {
        showLoadingResult.setValue(true);
        ApiCallBack<List<BankCardBean>> callback = new ApiCallBack<List<BankCardBean>>() {
            @Override
            public void onSuccess(List<BankCardBean> bankCardBeans) {
                showLoadingResult.setValue(false);
                // Posted as received, including null or empty lists, and the activity decides what
                // to show.
                bankCardList.setValue(bankCardBeans);
            }

            @Override
            public void onError(BaseResponse baseReponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseReponse.getDesc());
            }
        };
        repository.getCustomerBankList(callback, showAll);
        addSubscription(callback);
    }

    public void removeBankCard(int bankCardId) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callback = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                showLoadingResult.setValue(false);
                // Only success posts here, and always true, which tells the activity to drop the
                // pending row.
                removeResult.setValue(true);
            }

            @Override
            public void onError(BaseResponse baseReponse) {
                showLoadingResult.setValue(false);
                // A failed unbind posts only the error text, so removeResult does not fire for it.
                errorMessageResult.setValue(baseReponse.getDesc());
            }
        };
        repository.delCustomerBankCard(bankCardId, callback);
        addSubscription(callback);
    }

}
