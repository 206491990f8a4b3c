/*
 * Runs the network and local calls behind the bank card checkout screen and publishes each outcome
 * through its own LiveData for the activity to observe. Most calls set showLoadingResult true
 * before the request and false in both callbacks, send error descriptions to errorMessageResult,
 * and pass the callback to addSubscription. The phone stored in getPhoneResult is read back as the
 * target for sending and checking codes, so getPhone must have delivered before getCaptcha or
 * checkMessageCode runs.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BankInfoConfirmEntity;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

/**
 * 退房填写银行卡信息ViewModel
 */
public class ExitHomeInputBankCardViewModel extends BaseViewModel {

    /**
     * 获取个人实名信息回调
     */
    public final MutableLiveData<UserIdCardInfoEntity> getUserRealNameResult = new MutableLiveData<>();
    /**
     * 获取手机号码回调
     */
    public final MutableLiveData<String> getPhoneResult = new MutableLiveData<>();
    /**
    * 获取语音验证码结果
    */
    public final MutableLiveData<Boolean> getVoiceCaptchaResult = new MutableLiveData<>();
    /**
     * 验证码验证结果
     */
    public final MutableLiveData<Boolean> checkMessageCodeResult = new MutableLiveData<>();
    /**
     * 获取上一次银行卡填充信息结果
     */
    public final MutableLiveData<BankInfoConfirmEntity> getLastSubmitBankCardResult = new MutableLiveData<>();
    /**
     * 银行卡填充结果
     */
    public final MutableLiveData<Boolean> bankCardInfoSubmitResult = new MutableLiveData<>();
    /**
     * 银行卡查询结果
     */
    public final MutableLiveData<BankNameEntity> simpleChackBankCardResult = new MutableLiveData<>();

    /**
     * Singletons obtained once in the constructor: user data comes from mUserRepository, while
     * checkout and bank requests go through contractRepository.
     */
    private UserRepository mUserRepository;
    private ContractRepository contractRepository;

    /**
     * 构造器
     */
    public ExitHomeInputBankCardViewModel() {
        mUserRepository = UserRepository.getInstance();
        contractRepository = ContractRepository.getInstance();
    }

    /**
     * 检查验证码是否有效
     *
     * @param code       验证码
     * @param checkoutId 退房ID
     * @param id         银行卡ID
     */
    public void checkMessageCode(String code, String checkoutId, String id) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object var) {
                showLoadingResult.setValue(false);
                // Only success is posted, and the activity navigates on this true value.
                checkMessageCodeResult.setValue(true);
            }
        };
        // The phone is taken from getPhoneResult, the value loaded by getPhone, rather than passed
        // in.
        contractRepository.checkMessageCode(code, getPhoneResult.getValue(), checkoutId, id, callBack);
        addSubscription(callBack);
    }

    /**
     * 银行卡信息提交
     *  @param props        退房ID
     * @param usernames     姓名
     * @param banks         开户银行
     * @param bankAddress   开户地址
     * @param bankAccount   银行账号
     * @param phone         手机号码
     */
    public void committed(String props, String usernames, String banks, String bankAddress, String bankAccount, String phone) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object var) {
                showLoadingResult.setValue(false);
                // The add-card holder opens the code dialog when it receives this true value.
                bankCardInfoSubmitResult.setValue(true);
            }
        };
        contractRepository.bankInfoSubmit(
                props, usernames, banks, bankAddress, bankAccount, phone,
                callBack);
        addSubscription(callBack);
    }

    /**
     * 获取验证码
     */
    public void getCaptcha(boolean isVoice) {
        // No loading indicator is shown for code sends.
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object var) {
                // A text code success posts nothing; only a voice request reports back, which
                // re-opens the signing dialog.
                if (isVoice) {
                    getVoiceCaptchaResult.setValue(true);
                }
            }
        };
        contractRepository.sendMessage(getPhoneResult.getValue(), isVoice, callBack);
        addSubscription(callBack);
    }

    /**
     * 获取个人身份证信息
     */
    public void getCertificationInfo() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserIdCardInfoEntity> callback = new ApiCallBack<UserIdCardInfoEntity>() {

            @Override
            public void onSuccess(UserIdCardInfoEntity var) {
                showLoadingResult.setValue(false);
                // A null body is posted as is, and the activity then builds no holder.
                getUserRealNameResult.setValue(var);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mUserRepository.getClearTextAccountCardInfo("test", callback);
        addSubscription(callback);
    }

    /**
     * 获取上一次填充过的银行卡信息
     */
    public void getLastSubmitBankCardInfo(String checkoutId) {
        showLoadingResult.setValue(true);
        ApiCallBack<BankInfoConfirmEntity> callback = new ApiCallBack<BankInfoConfirmEntity>() {
            @Override
            public void onSuccess(BankInfoConfirmEntity var) {
                showLoadingResult.setValue(false);
                getLastSubmitBankCardResult.setValue(var);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                // Errors post null instead of a message, so the form falls back to its default
                // prefill rather than showing an error.
                getLastSubmitBankCardResult.setValue(null);
            }
        };
        contractRepository.getLastSubmitBankCardInfo(checkoutId, callback);
        addSubscription(callback);
    }

    /**
     * 获取个人电话
     */
    public void getPhone() {
        // Reads the locally stored user through an Rx Observable; the subscription is kept through
        // addSubscription, and the phone is posted when the user is emitted.
        addSubscription(mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                getPhoneResult.setValue(userEntity.getPhone());
            }
        }));
    }

    /**
     * 银行卡查询
     *
     * @param cardNo 银行卡号
     */
    public void simpleChackBankCardInfo(String cardNo) {
        showLoadingResult.setValue(true);
        ApiCallBack<BankNameEntity> callBack = new ApiCallBack<BankNameEntity>() {
            @Override
            public void onSuccess(BankNameEntity var) {
                showLoadingResult.setValue(false);
                // The result feeds the add-card holder, which fills the bank name only for debit
                // cards.
                simpleChackBankCardResult.setValue(var);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        contractRepository.getBankCardInfo(cardNo, callBack);
        addSubscription(callBack);
    }
}
