/*
 * Drives the bank card authentication screen: it reads the locally stored phone number, looks up
 * bank name details for a typed card number, checks the recognition status and submits the card
 * for verification. The network calls share one pattern: set the loading flag, hand an ApiCallBack
 * to UserRepository or ContractRepository, register it with addSubscription, clear the flag in
 * both branches, then post the result to its LiveData or the description to errorMessageResult.
 * The verification call picks between a plain endpoint and a merge-account endpoint.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

/**
 * 银行卡认证界面viewModel
 */

public class BankCardAuthViewModel extends BaseViewModel {

    /**
     * Filled from the stored user entity, and set only by getPhone.
     */
    public final MutableLiveData<String> getPhoneResult = new MutableLiveData<>();
    public final MutableLiveData<BankNameEntity> simpleChackBankCardResult = new MutableLiveData<>();
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult = new MutableLiveData<>();
    public final MutableLiveData<VerifyBankCardInfoResult> verifyBankCardInfoResult = new MutableLiveData<>();

    private UserRepository mUserRepository;
    private ContractRepository contractRepository;


    public BankCardAuthViewModel() {
        mUserRepository = UserRepository.getInstance();
        contractRepository = ContractRepository.getInstance();
    }


    /**
     * Same recognition-status flow as the other view models in this package, posting into this
     * class's own checkRecognizedResult.
     */
    public void checkRecognized() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity result) {
                showLoadingResult.setValue(false);
                checkRecognizedResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mUserRepository
                .getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }


    /**
     * 获取注册用户预留手机号
     */
    public void getPhone() {
        // Unlike the other methods, this one never touches the loading flag and uses no
        // ApiCallBack: it subscribes to the repository's local user info stream, and it is the
        // returned subscription that gets registered.
        addSubscription(mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                getPhoneResult.setValue(userEntity.getPhone());
            }
        }));
    }

    /**
     * 输入银行卡号后展示出银行名称给用户校验
     */

    public void simpleChackBankCardInfo(String numberInputResult) {
        // Sends the number as typed, with no local format check, and posts the returned
        // BankNameEntity to simpleChackBankCardResult.
        showLoadingResult.setValue(true);
        ApiCallBack<BankNameEntity> getBankNameEntityCallBack = new ApiCallBack<BankNameEntity>() {
            @Override
            public void onSuccess(BankNameEntity result) {
                showLoadingResult.setValue(false);
                simpleChackBankCardResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        contractRepository.getBankCardInfo(numberInputResult, getBankNameEntityCallBack);
        addSubscription(getBankNameEntityCallBack);
    }


    /**
     * When primitiveAccent is true, the request goes to verifyBankCardInfoForMerge with lastToken
     * and code placed before the shared fields; when it is false, those two arguments are dropped
     * and the plain verifyBankCardInfo is used. Both routes share one callback, so the screen
     * reads a single result stream either way. Example: with primitiveAccent=false and
     * lastToken=null, the null is never forwarded.
     */
    public void verifyBankCardInfo(boolean primitiveAccent, String lastToken, String code, String name, String creditWxCardNum, String phone,
                                   String realExposure, boolean neverShowAgain) {
        showLoadingResult.setValue(true);
        ApiCallBack<VerifyBankCardInfoResult> callBack = new ApiCallBack<VerifyBankCardInfoResult>() {
            @Override
            public void onSuccess(VerifyBankCardInfoResult result) {
                showLoadingResult.setValue(false);
                verifyBankCardInfoResult.setValue(result);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        // 合并账号时走合并的校验接口
        if (primitiveAccent) {
            mUserRepository.verifyBankCardInfoForMerge(lastToken, code, name, creditWxCardNum, phone, realExposure, neverShowAgain, callBack);
        } else {
            mUserRepository.verifyBankCardInfo(name, creditWxCardNum, phone, realExposure, neverShowAgain, callBack);
        }
        addSubscription(callBack);

    }
}
