/*
 * View model for the contract detail screen, where each public method starts one request and
 * reports through a public UnStickLiveData field that the activity observes. Requests go through
 * ContractRepository or UserRepository with an ApiCallBack passed to addSubscription. On success a
 * request clears the loading flag and publishes its result; on error it publishes error.getDesc().
 * Emailing the contract is a chain: send first, then updateEmail compares the address with the one
 * last published by getEmail and updates the user profile only if it differs.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import android.text.TextUtils;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.ViewContractUrlEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

public class HouseOwnerContractDetailViewModel extends BaseViewModel {
    /**
     * Each field carries the outcome of one kind of request, and getEmailResult also serves as the
     * stored last-shown address that updateEmail compares against.
     */
    public final UnStickLiveData<HouseOwnerContractDetailEntity> getContractDetailEntityResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> getEmailResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> sendEmailResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> getViewContractUrlResult = new UnStickLiveData<>();

    /**
     * Both repositories come from getInstance, so this view model uses the same instances as every
     * other caller.
     */
    private ContractRepository contractRepository = ContractRepository.getInstance();
    private UserRepository userRepository = UserRepository.getInstance();

    /**
     * Runs only after the contract has been sent. If email equals getEmailResult.getValue()
     * (TextUtils.equals, so two nulls match), no profile update is made and success is reported at
     * once. Otherwise the server update must succeed. The returned user is saved locally before
     * success, so the next getEmail pre-fills the new address.
     */
    private void updateEmail(String email) {
        if (TextUtils.equals(getEmailResult.getValue(), email)) {
            sendEmailResult.setValue(true);
            return;
        }

        // The loading indicator is shown only on the branch that really calls the server; the
        // unchanged-address path above reports success at once.
        showLoadingResult.setValue(true);
        ApiCallBack<UserEntity> callback = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                showLoadingResult.setValue(false);
                // The returned user is saved before sendEmailResult fires, so the activity's tip
                // never appears ahead of the local save.
                userRepository.saveNativeUserInfo(result);
                sendEmailResult.setValue(true);
            }

            @Override
            public void onError(BaseResponse error) {
                errorMessageResult.setValue(error.getDesc());
            }
        };
        userRepository.updateEmail(email, callback);
        addSubscription(callback);
    }

    /**
     * 获取合同详情
     */
    public void getContractDetail(String companyId, String contractId) {
        // The loading flag is cleared in onSuccess only; onError publishes the description without
        // touching it.
        showLoadingResult.setValue(true);
        ApiCallBack<HouseOwnerContractDetailEntity> callBack = new ApiCallBack<HouseOwnerContractDetailEntity>() {
            @Override
            public void onSuccess(HouseOwnerContractDetailEntity result) {
                showLoadingResult.setValue(false);
                getContractDetailEntityResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse error) {
                errorMessageResult.setValue(error.getDesc());
            }
        };
        contractRepository.getHouseOwnerContractDetail(companyId, contractId, callBack);
        addSubscription(callBack);
    }

    /**
     * 获取本地已保存的 email
     */
    public void getEmail() {
        // getNativeUserInfo returns an rx Observable, and only an onNext action is supplied. The
        // value published here becomes the baseline that updateEmail compares against.
        userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                if (userEntity == null) {
                    // A null user publishes "", so the dialog opens empty. Any address typed
                    // afterwards differs from "" and triggers a profile update after sending.
                    getEmailResult.setValue("");
                } else {
                    getEmailResult.setValue(userEntity.getEmail());
                }
            }
        });
    }

    /***
     * 获取“查看合同”的 url
     */
    public void getViewContractUrl(String companyId, String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ViewContractUrlEntity> callback = new ApiCallBack<ViewContractUrlEntity>() {
            @Override
            public void onSuccess(ViewContractUrlEntity result) {
                showLoadingResult.setValue(false);
                // Only the pdf_url field of the response is published, and it is the address the
                // activity hands to WebActivity.
                getViewContractUrlResult.setValue(result.pdf_url);
            }

            @Override
            public void onError(BaseResponse error) {
                errorMessageResult.setValue(error.getDesc());
            }
        };
        contractRepository.getHouseOwnerViewContractUrl(companyId, contractId, callback);
        addSubscription(callback);
    }

    /**
     * 下载合同
     */
    public void sendHouseOwnerContractToEmail(String companyId, String contractId, final String email) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callback = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                showLoadingResult.setValue(false);
                // updateEmail runs only after the send succeeds, so a failed send never changes
                // the saved profile address.
                updateEmail(email);
            }

            @Override
            public void onError(BaseResponse error) {
                errorMessageResult.setValue(error.getDesc());
            }
        };
        contractRepository.sendHouseOwnerContractToEmail(companyId, contractId, email, callback);
        addSubscription(callback);
    }
}
