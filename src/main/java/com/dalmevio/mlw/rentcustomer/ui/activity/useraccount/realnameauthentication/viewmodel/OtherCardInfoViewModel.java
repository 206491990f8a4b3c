/*
 * Backs a form for identity documents whose type the caller chooses. getNationalities loads a list
 * of nationality groups into getNationalitiesResult. setOtherIdCardInfo builds a form map and
 * submits it through the same UserRepository.verifyManualCardInfo call used by
 * HoldIdCardViewModel, publishing the reply on setOtherIdCardInfoResult. Request errors from
 * either method go to the inherited errorMessageResult as the response's desc text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import java.util.HashMap;
import java.util.List;

public class OtherCardInfoViewModel extends BaseViewModel {
    public final MutableLiveData<CardUploadResultEntity> setOtherIdCardInfoResult = new MutableLiveData<>();
    public final MutableLiveData<List<NationalityGroupEntity>> getNationalitiesResult = new MutableLiveData<>();

    private UserRepository userRepository;

    public OtherCardInfoViewModel() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * The loading indicator is switched on before the request, and onSuccess switches it off
     * before publishing the list.
     */
    public void getNationalities() {
        showLoadingResult.setValue(true);
        ApiCallBack<List<NationalityGroupEntity>> callBack = new ApiCallBack<List<NationalityGroupEntity>>() {

            @Override
            public void onSuccess(List<NationalityGroupEntity> data) {
                showLoadingResult.setValue(false);
                getNationalitiesResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        userRepository.getNationalities(callBack);
        addSubscription(callBack);
    }

    /**
     * Unlike the national-ID form, card_type comes from the caller and no card_back_url key is
     * sent. Nationality is added only when it is non-empty: null or empty gives six keys, and any
     * other value gives seven. The other six values are put even if null. The map sent to the
     * repository is also returned.
     */
    public HashMap<String, String> setOtherIdCardInfo(String mCardAccountName, String mCardNumber, String mSex, String mCardType, String mCardImageString, String mCardHoldImgString, String mNationality) {
        HashMap<String, String> map = new HashMap<>();
        map.put("card_account_name", mCardAccountName);
        map.put("card_number", mCardNumber);
        map.put("sex", mSex);
        map.put("card_type", mCardType);
        map.put("card_front_url", mCardImageString);
        map.put("hold_card_url", mCardHoldImgString);
        if (!TextUtils.isEmpty(mNationality)) {
            map.put("nationality", mNationality);
        }
        // The loading indicator is raised only after the map is built, just before the request
        // starts, and onSuccess clears it before publishing the result.
        showLoadingResult.setValue(true);
        ApiCallBack<CardUploadResultEntity> callBack = new ApiCallBack<CardUploadResultEntity>() {
            @Override
            public void onSuccess(CardUploadResultEntity data) {
                showLoadingResult.setValue(false);
                setOtherIdCardInfoResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        userRepository.verifyManualCardInfo(map, callBack);
        addSubscription(callBack);
        return map;
    }

}
