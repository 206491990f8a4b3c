/*
 * Supports entering a co-tenant's details. The ID-length and phone-format checks are delegated to
 * utility classes and return immediately. The account's plaintext ID info, ID-to-name verification
 * and the nationality list are fetched through UserRepository and arrive via UnStickLiveData
 * fields. verifyCardNum expects the caller to pass the signer's own card info, such as the entity
 * published by getPlaintextUserIdCardInfo.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.List;

public class ParterInfoViewModel extends BaseViewModel {
    public final UnStickLiveData<UserIdCardInfoEntity> getClearTextAccountCardInfoResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> verifyCardNumResult = new UnStickLiveData<>();
    public final UnStickLiveData<List<NationalityGroupEntity>> getNationalitiesResult = new UnStickLiveData<>();
    private UserRepository userRepository = UserRepository.getInstance();

    /**
     * 验证证件号的长度
     *
     * @param cardType      证件类型
     * @param userCardNo    证件号码
     */
    public boolean checkCardNumLengthValid(String cardType, String userCardNo) {
        // The result depends on both the card type and the number, as decided by CardNumUtils.
        return CardNumUtils.isValidCardNumber(cardType, userCardNo);
    }


    /**
     * 获取证件号长度
     */
    public int getCardNumLength(String cardType) {
        // The expected length is looked up from the card type alone.
        return CardNumUtils.getCardNumberLength(cardType);
    }


    /**
     * 获取账户证件明文信息
     */
    public void getPlaintextUserIdCardInfo() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserIdCardInfoEntity> apiCallBack = new ApiCallBack<UserIdCardInfoEntity>() {
            @Override
            public void onSuccess(UserIdCardInfoEntity data) {
                showLoadingResult.setValue(false);
                // The entity is handed to observers unchanged.
                getClearTextAccountCardInfoResult.setValue(data);

            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        userRepository.getClearTextAccountCardInfo("test", apiCallBack);
        addSubscription(apiCallBack);

    }

    /**
     * 检查手机号是否合法
     */
    public boolean checkPhoneValid(String telNumber) {
        return StringUtil.isPhoneNumber(telNumber);
    }

    /**
     * 验证身份证号
     */
    public void verifyCardNum(String cardType, String cardNum, String username, UserIdCardInfoEntity cardInfoEntity) {
        // cardInfoEntity and its card_number must be non-null, because the duplicate check below
        // calls equals on card_number.
        showLoadingResult.setValue(true);
        // 检查合租人证件号码是否和自己的一致
        if (cardInfoEntity.card_number.equals(cardNum)) {
            // If the co-tenant's number equals the signer's, the check ends here with this message
            // and no request is sent.
            errorMessageResult.setValue("合租人证件号码不得与签约人一致");
            return;
        }
        // Only the resident ID type, compared against its literal label, is sent for server
        // verification. Every other card type passes immediately.
        if (!TextUtils.equals(cardType, "身份证")) {
            showLoadingResult.setValue(false);
            verifyCardNumResult.setValue(true);
            return;
        }
        ApiCallBack<Boolean> apiCallBack = new ApiCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The server's boolean decides the outcome: true publishes success, and false
                // reports that the name and ID number do not match.
                if (data) {
                    showLoadingResult.setValue(false);
                    verifyCardNumResult.setValue(true);
                } else {
                    errorMessageResult.setValue("姓名和身份证号不匹配");
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };

        userRepository.validIdCard(cardNum, username, apiCallBack);
        addSubscription(apiCallBack);


    }

    public void getNationalities() {
        showLoadingResult.setValue(true);
        ApiCallBack<List<NationalityGroupEntity>> apiCallBack = new ApiCallBack<List<NationalityGroupEntity>>() {
            @Override
            public void onSuccess(List<NationalityGroupEntity> data) {
                showLoadingResult.setValue(false);
                // The grouped nationality list is published exactly as the repository returns it.
                getNationalitiesResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        userRepository.getNationalities(apiCallBack);
        addSubscription(apiCallBack);

    }
}
