/*
 * Drives the phone-change number entry screen. Card-number and phone checks run at once through
 * utility classes. Code sending, count reset, recognition lookup and identity verification go
 * through a shared UserRepository. Each remote call follows one pattern: build an ApiCallBack,
 * hand it to the repository, then register it with addSubscription. On success the result goes to
 * the view before loading is hidden; on error the response description is shown. The repository is
 * set only in initRepository, so that must run before any request method.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.AbsPresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;

import rx.functions.Action1;

public class InputNumPresenter extends AbsPresenter<InputNumContract.View> implements InputNumContract.Presenter {

    /**
     * Set only by initRepository and null before that, so every request method below depends on it
     * having run.
     */
    protected UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    @Override
    public int getCardType(String number) {
        return CardNumUtils.getCardNumberLength(number);
    }

    @Override
    public boolean isCardNumMatch(String cardType, String cardNum) {
        return CardNumUtils.isValidCardNumber(cardType, cardNum);
    }


    @Override
    public void sendChangePhoneCode(int state, String phone, boolean isEnterprise) {
        view.showLoading();
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }

            @Override
            public void onSuccess(Object o) {
                // The view is told the code was sent before loading is hidden, so showCaptcha runs
                // while the loading state is still up.
                view.showCaptcha();
                view.hideLoading();
            }
        };
        userRepository.sendChangePhoneCode(state, phone, isEnterprise, callBack);
        // addSubscription receives the same callback object that was handed to the repository.
        addSubscription(callBack);
    }

    @Override
    public void resetChangePhoneCount() {
        userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity entity) {
                // With no stored user there is no phone to send, so the reset request is skipped
                // and the view gets no message.
                if (entity == null) {
                    return;
                }
                ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
                    @Override
                    public void onError(BaseResponse response) {
                        view.showError(response.getDesc());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Success is reported through TipTool on the application context instead
                        // of through the view.
                        TipTool.showSuccess(App.getInstance(), "resetChangePhoneCount");
                    }
                };
                userRepository.resetChangePhoneCount(entity.getPhone(), callBack);
                addSubscription(callBack);
            }
        });

    }

    @Override
    public void getRecognizeResult() {
        view.showLoading();
        ApiCallBack<UserAuthenticationResultEntity> callBack = new ApiCallBack<UserAuthenticationResultEntity>() {

            @Override
            public void onSuccess(UserAuthenticationResultEntity entity) {
                view.onAuthenticated(entity);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.getUserRecognizeResult(callBack);
        addSubscription(callBack);
    }

    @Override
    public boolean isPhoneValid(String phone) {
        return StringUtil.isPhoneNumber(phone);
    }

    @Override
    public boolean isCardNumValid(String password) {
        return StringUtil.isSixToSixteenChars(password);
    }


    @Override
    public void verifyCardNumOrPassword(int state, String cardNOrPassword) {
        view.showLoading();
        ApiCallBack<VerifyChangePhoneIdentityEntity> callBack = new ApiCallBack<VerifyChangePhoneIdentityEntity>() {
            @Override
            public void onSuccess(VerifyChangePhoneIdentityEntity verifyChangePhoneIdentityEntity) {
                view.onIdentityVerified(verifyChangePhoneIdentityEntity);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        userRepository.verifyCardNumOrPassword(state, cardNOrPassword, callBack);
        addSubscription(callBack);
    }
}
