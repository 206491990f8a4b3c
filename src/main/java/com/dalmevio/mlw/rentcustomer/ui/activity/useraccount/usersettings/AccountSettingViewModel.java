/*
 * Backs the account-settings screen. It exposes one LiveData per result and fills them from
 * UserRepository requests and RxBus events. bindWeiXin, getAccountInfo, getChangePhoneApply and
 * unbindWeiXin all follow the same pattern: set showLoadingResult to true, build an ApiCallBack,
 * hand it to the repository, then pass it to addSubscription. On success each one sets loading to
 * false and posts its result. On error each one posts the response's desc to errorMessageResult.
 * registEvents adds two bus subscriptions that forward non-blank email and phone changes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.model.event.ChangePhoneSuccessEvent;
import com.dalmevio.mlw.rentcustomer.model.event.EmailChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

/**
 * AccountSettingViewModel
 */

public class AccountSettingViewModel extends BaseViewModel {
    public final UnStickLiveData<String> getEmailResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> getPhoneResult = new UnStickLiveData<>();
    public final UnStickLiveData<UserEntity> getAccountInfoResult = new UnStickLiveData<>();
    public final UnStickLiveData<ChangePhoneStatusEntity> getChangePhoneApplyResult = new UnStickLiveData<>();
    public final UnStickLiveData<WeiXinBindResult> bindWeiXinResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> unbindWeiXinResult = new UnStickLiveData<>();

    private UserRepository mUserRepository;
    private AppRepository appRepository;

    {
        // The instance initializer runs before any constructor body, so both repository fields are
        // set for every method.
        mUserRepository = UserRepository.getInstance();
        appRepository = AppRepository.getInstance();
    }

    /**
     * 监听邮箱修改
     *
     * @param emailChangeEvent
     */
    private void onEmailChanged(EmailChangeEvent emailChangeEvent) {
        // Blank emails are dropped so an empty event cannot clear the email row.
        if (!StringUtil.isBlank(emailChangeEvent.getEmail())) {
            getEmailResult.setValue(emailChangeEvent.getEmail());
        }
    }

    /**
     * 监听修改手机号成功
     *
     * @param changePhoneSuccessEvent
     */
    private void onPhoneChanged(ChangePhoneSuccessEvent changePhoneSuccessEvent) {
        // Same guard as for email: only a non-blank new phone is posted.
        if (!StringUtil.isBlank(changePhoneSuccessEvent.getNewPhone())) {
            getPhoneResult.setValue(changePhoneSuccessEvent.getNewPhone());
        }
    }

    public void bindWeiXin(String code) {
        showLoadingResult.setValue(true);
        ApiCallBack<WeiXinBindResult> apiCallBack = new ApiCallBack<WeiXinBindResult>() {

            @Override
            public void onSuccess(WeiXinBindResult data) {
                showLoadingResult.setValue(false);
                // The activity receives this through onWeiXinBound and marks the row bound with
                // the result's nickname.
                bindWeiXinResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mUserRepository.bindWeiXin(code, apiCallBack);
        // The callback is registered with addSubscription in the same way as the bus subscriptions
        // in registEvents.
        addSubscription(apiCallBack);
    }

    /**
     * 获取账户信息
     */
    public void getAccountInfo() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {

            @Override
            public void onSuccess(UserEntity data) {
                showLoadingResult.setValue(false);
                getAccountInfoResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };

        mUserRepository.getUserDetail(apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 获取当前修改手机号状态
     */
    public void getChangePhoneApply() {
        showLoadingResult.setValue(true);
        ApiCallBack<ChangePhoneStatusEntity> apiCallBack = new ApiCallBack<ChangePhoneStatusEntity>() {

            @Override
            public void onSuccess(ChangePhoneStatusEntity data) {
                showLoadingResult.setValue(false);
                getChangePhoneApplyResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mUserRepository.getChangePhoneApply(apiCallBack);
        addSubscription(apiCallBack);
    }

    public void registEvents() {
        // Each call adds new subscriptions, so calling registEvents twice would deliver every
        // event twice.
        addSubscription(RxBus.getInstance().toObservable(EmailChangeEvent.class).subscribe(this::onEmailChanged));
        addSubscription(RxBus.getInstance().toObservable(ChangePhoneSuccessEvent.class).subscribe(this::onPhoneChanged));
    }

    public void unbindWeiXin() {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // The Object payload is not read. Success always posts true.
                unbindWeiXinResult.setValue(true);
            }
        };
        mUserRepository.unbindWeiXin(apiCallBack);
        addSubscription(apiCallBack);
    }
}
