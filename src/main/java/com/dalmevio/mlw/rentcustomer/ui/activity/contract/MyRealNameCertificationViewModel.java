/*
 * Backs the real-name screen with user and contract requests. Each public method sets the loading
 * flag, starts a repository call with an ApiCallBack, registers that callback with
 * addSubscription, and publishes the result on a one-shot LiveData. On success it clears loading;
 * on error it publishes the response description to errorMessageResult. The landlord path reshapes
 * its contract detail into the same identity and phone results that the user's own path produces,
 * so the screen shows both the same way.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.ViewContractUrlEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

public class MyRealNameCertificationViewModel extends BaseViewModel {

    /**
     * Fed by getMyRealName from the server, and by getHouseOwnerInfo with an identity built from
     * the contract detail.
     */
    public final UnStickLiveData<UserIdCardInfoEntity> getMyRealNameResult = new UnStickLiveData<>();

    /**
     * Carries either the locally stored user's phone or the landlord contract's phone.
     */
    public final UnStickLiveData<String> getPhoneResult = new UnStickLiveData<>();
    //身份证照片上传结果
    public final UnStickLiveData<Boolean> uploadCardImageResult = new UnStickLiveData<>();

    /**
     * The full detail is kept so the screen can later ask for the contract PDF with its company
     * and contract ids.
     */
    public final UnStickLiveData<HouseOwnerContractDetailEntity> getHouseOwnerInfoResult = new UnStickLiveData<>();

    public final UnStickLiveData<String> getHouseOwnerViewContractUrlResult = new UnStickLiveData<>();

    private UserRepository mUserRepository = UserRepository.getInstance();
    private ContractRepository contractRepository = ContractRepository.getInstance();

    public void getHouseOwnerInfo(String companyId, String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<HouseOwnerContractDetailEntity> apiCallBack = new ApiCallBack<HouseOwnerContractDetailEntity>() {
            @Override
            public void onSuccess(HouseOwnerContractDetailEntity entity) {
                showLoadingResult.setValue(false);
                // 认证方拼接一坨
                UserIdCardInfoEntity idCardInfoEntity = new UserIdCardInfoEntity();
                // Maps username, card type and number onto the identity fields. has_card_image is
                // set to "1" so this path never asks for a scan.
                idCardInfoEntity.card_account_name = entity.username;
                idCardInfoEntity.card_type = entity.card_type;
                idCardInfoEntity.card_number = entity.card_number;
                idCardInfoEntity.has_card_image = "1";
                // Published in this order: identity, then phone, then the full detail.
                getMyRealNameResult.setValue(idCardInfoEntity);
                // 拼接联系方式
                getPhoneResult.setValue(entity.phone);
                getHouseOwnerInfoResult.setValue(entity);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        contractRepository.getHouseOwnerContractDetail(companyId, contractId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void getHouseOwnerViewContractUrl(String companyId, String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ViewContractUrlEntity> callBack = new ApiCallBack<ViewContractUrlEntity>() {
            @Override
            public void onSuccess(ViewContractUrlEntity viewContractUrlEntity) {
                showLoadingResult.setValue(false);
                // Only the PDF link is forwarded; the rest of the response is dropped.
                getHouseOwnerViewContractUrlResult.setValue(viewContractUrlEntity.pdf_url);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        contractRepository.getHouseOwnerViewContractUrl(companyId, contractId, callBack);
        addSubscription(callBack);
    }

    public void getMyRealName(String id) {
        showLoadingResult.setValue(true);
        ApiCallBack<UserIdCardInfoEntity> apiCallBack = new ApiCallBack<UserIdCardInfoEntity>() {
            @Override
            public void onSuccess(UserIdCardInfoEntity idCardInfoEntity) {
                showLoadingResult.setValue(false);
                // A null body clears loading but publishes nothing, so the screen keeps its rows
                // empty and confirm disabled.
                if (idCardInfoEntity != null) {
                    getMyRealNameResult.setValue(idCardInfoEntity);
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        // The id is the booking's receive_id or the contract's contract_id, depending on the
        // caller.
        mUserRepository.getClearTextAccountCardInfo(id, apiCallBack);
        addSubscription(apiCallBack);
        // A second source runs alongside the server call and publishes the locally stored user's
        // phone. That phone can arrive before or after the identity.
        addSubscription(mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                getPhoneResult.setValue(userEntity.getPhone());
            }
        }));
    }

    public void uploadCardImage(String cardFrontUrl, String cardBackUrl) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> uploadIdCardImageCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // Publishes true on every success; the response data is not used.
                uploadCardImageResult.setValue(true);
            }
        };
        mUserRepository.uploadCardImage(cardFrontUrl, cardBackUrl, uploadIdCardImageCallBack);
        addSubscription(uploadIdCardImageCallBack);
    }
}
