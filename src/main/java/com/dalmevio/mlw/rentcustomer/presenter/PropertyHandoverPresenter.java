/*
 * Runs a property handover. loadPhone caches the stored user's phone, sendNotice sends a message
 * to that number, and verifyCode checks a code and, if it passes, confirms the delivery. The phone
 * field is the shared state, so loadPhone must have delivered a value before sendNotice or
 * verifyCode run, or they pass null. The loading indicator spans both verifyCode and
 * confirmDelivery and is hidden only when the confirmation succeeds.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.PropertyHandoverContract;

import rx.Subscription;
import rx.functions.Action1;

public class PropertyHandoverPresenter extends AbsPresenter<PropertyHandoverContract.View>
        implements BasePresenter<PropertyHandoverContract.View> {

    ContractRepository contractRepository;
    UserRepository userRepository;
    /**
     * Filled in by loadPhone's subscriber and null until then.
     */
    String phone;

    @Override
    protected void initRepository() {
        contractRepository = ContractRepository.getInstance();
        userRepository = UserRepository.getInstance();
    }

    public void loadPhone() {
        Subscription phoneSubscription = userRepository.getNativeUserInfo()
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity entity) {
                        phone = entity.getPhone();
                        // The cached phone is also pushed to the view, through showHandoverError.
                        view.showHandoverError(phone);
                    }
                });
        addSubscription(phoneSubscription);
    }

    public void sendNotice(final boolean sendMsg) {
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {
                // The handover loading is hidden only when sendMsg is true; when it is false,
                // nothing happens on success.
                if (sendMsg)
                    view.hideHandoverLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // Sends to the cached phone, not to any argument.
        contractRepository.sendMessage(phone, sendMsg, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void verifyCode(String phone, final String code) {
        view.showLoading();
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {


            @Override
            public void onSuccess(Object data) {
                // Success chains straight into confirmDelivery with code, and the loading shown
                // above stays visible.
                confirmDelivery(code);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // checkCode gets the cached phone first and this method's phone argument second; code is
        // not sent here and is used only afterwards, by confirmDelivery.
        contractRepository.checkCode(this.phone, phone, apiCallBack);
        addSubscription(apiCallBack);
    }

    private void confirmDelivery(String phone) {
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                view.showHandoverSuccess();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }


        };
        // The parameter named phone carries the code that verifyCode passed in.
        contractRepository.confirmPropertyDelivery(phone, apiCallBack);
        addSubscription(apiCallBack);
    }
}
