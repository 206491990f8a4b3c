/*
 * Drives the manual change-phone form: it loads the nationality list, uploads one ID photo per
 * call, submits the finished application and forwards three bus events to the view. Each network
 * method builds an ApiCallBack whose onSuccess and onError write back to the view, passes it to a
 * repository and then registers it with addSubscription. initRepository has to run before any
 * request, because the repository fields stay null until then. The two card-number checks run
 * synchronously and delegate to CardNumUtils.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CardTypeChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.IsRentChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.NationalityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter for the manual change-phone application. Each request shows loading on the view,
 * starts the repository call, then passes its callback to addSubscription.
 */
public class ChangePhoneManualPresenter extends AbsPresenter<ChangePhoneManualContract.View> implements ChangePhoneManualContract.Presenter {

    /**
     * Assigned only in initRepository; the request methods use it without a null check.
     */
    protected UserRepository userRepository;
    private UploadRepository uploadRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
        uploadRepository = UploadRepository.getInstance();
    }

    @Override
    public void resetForm() {
        // The three event types map to three view methods, each given the event's getData value:
        // card type to showToast, is-rent to showTipMessage and nationality to showPhoneError.
        addSubscription(RxBus.getInstance().toObservable(CardTypeChangeEvent.class)
                .subscribe(new Action1<CardTypeChangeEvent>() {
                    @Override
                    public void call(CardTypeChangeEvent event) {
                        view.showToast(event.getData());
                    }
                }));
        addSubscription(RxBus.getInstance().toObservable(IsRentChangeEvent.class)
                .subscribe(new Action1<IsRentChangeEvent>() {
                    @Override
                    public void call(IsRentChangeEvent event) {
                        view.showTipMessage(event.getData());
                    }
                }));
        addSubscription(RxBus.getInstance().toObservable(NationalityChangeEvent.class)
                .subscribe(new Action1<NationalityChangeEvent>() {
                    @Override
                    public void call(NationalityChangeEvent event) {
                        view.showPhoneError(event.getData());
                    }
                }));
    }

    @Override
    public void getNationalities() {
        view.showLoading();
        // On success the whole grouped list goes to showNationalities; on failure only the
        // response's description reaches showError.
        ApiCallBack<List<NationalityGroupEntity>> callBack = new ApiCallBack<List<NationalityGroupEntity>>() {
            @Override
            public void onSuccess(List<NationalityGroupEntity> nationalities) {
                view.showNationalities(nationalities);
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.getNationalities(callBack);
        addSubscription(callBack);
    }

    /**
     * Both checks here run without any request: the first yields the card-number length that
     * CardNumUtils gives for cardType, the second whether cardNum is valid for that cardType.
     */
    @Override
    public int findNationalityIndex(String cardType) {
        return CardNumUtils.getCardNumberLength(cardType);
    }

    @Override
    public boolean isPhoneChanged(String cardType, String cardNum) {
        return CardNumUtils.isValidCardNumber(cardType, cardNum);
    }

    @Override
    public void requestPhoneVerify(final int requestCode, final String path) {
        // requestCode passes through both callbacks unchanged so the view can match the result to
        // its photo slot; success hands over the uploaded file's URL and failure the original
        // local path.
        ApiCallBack<UploadImageResponse> callBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse data) {
                view.showCodeSent(requestCode, data.getUrl());
            }

            @Override
            public void onError(BaseResponse response) {
                view.showCodeError(requestCode, path);
            }
        };
        // The path is wrapped in a File exactly as given; no existence check happens here.
        uploadRepository.uploadPic(new File(path), callBack);
        addSubscription(callBack);
    }

    /**
     * The photos are sent as URL strings, so both images have to be uploaded first, for example
     * through requestPhoneVerify, whose success reports the URL.
     */
    @Override
    public void checkManualChangePhoneApply(int isRent, String name, String cardType, String cardNum,
                                           String frontUrl, String holdUrl, String nationality) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Success only ends loading on the view; no other outcome is reported here.
                view.dismissLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.checkManualChangePhoneApply(isRent, name, cardType, cardNum, frontUrl, holdUrl,
                nationality, callBack);
        addSubscription(callBack);
    }
}
