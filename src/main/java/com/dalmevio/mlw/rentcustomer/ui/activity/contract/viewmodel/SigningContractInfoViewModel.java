/*
 * Manages the current account's WeChat link on the contract-signing info page. getWeiXinBindInfo
 * reads the bind state from the user detail, bindWeiXin links the account using an authorization
 * code, and unbindWeiXin removes the link. Each method publishes to its own UnStickLiveData field.
 * All three share the base class's spinner and error fields and register their callbacks through
 * addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

public class SigningContractInfoViewModel extends BaseViewModel {
    public final UnStickLiveData<UserEntity.WeiXinInfo> getWeiXinBindInfoResult = new UnStickLiveData<>();
    public final UnStickLiveData<WeiXinBindResult> bindWeiXinResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> unbindWeiXinResult = new UnStickLiveData<>();

    private UserRepository mUserRepository = UserRepository.getInstance();

    /**
     * 获取微信绑定信息
     */
    public void getWeiXinBindInfo() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserEntity> userEntityApiCallBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity response) {
                showLoadingResult.setValue(false);
                // Only the wechat_info part of the fetched user is published, and the other user
                // fields are dropped.
                getWeiXinBindInfoResult.setValue(response.getWechat_info());
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        mUserRepository.getUserDetail(userEntityApiCallBack);
        addSubscription(userEntityApiCallBack);
    }

    /**
     * 微信绑定
     */
    public void bindWeiXin(String code) {
        showLoadingResult.setValue(true);
        ApiCallBack<WeiXinBindResult> apiCallBack = new ApiCallBack<WeiXinBindResult>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(WeiXinBindResult data) {
                showLoadingResult.setValue(false);
                // The bind result object is forwarded exactly as the repository returns it.
                bindWeiXinResult.setValue(data);
            }
        };
        mUserRepository.bindWeiXin(code, apiCallBack);
        addSubscription(apiCallBack);
    }
    /**
     * 解绑微信
     */
    public void unbindWeiXin() {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // Unbinding has no payload to report, so success is signalled with true.
                unbindWeiXinResult.setValue(true);
            }
        };
        mUserRepository.unbindWeiXin(apiCallBack);
        addSubscription(apiCallBack);
    }

}
