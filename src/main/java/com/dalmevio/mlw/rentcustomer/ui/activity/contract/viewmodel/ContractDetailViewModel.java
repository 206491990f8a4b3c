/*
 * Holds the state for a contract's detail page. Each public method starts one repository request
 * and sends the result into its own LiveData field. The base class's showLoadingResult and
 * errorMessageResult carry the spinner and error text that all these requests share. Emailing a
 * contract is a two-step chain: sendEmail sends the mail, then updateEmail saves the target
 * address on the account. sendEmailResult fires only after both steps succeed.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

public class ContractDetailViewModel extends BaseViewModel {
    /**
     * Each result field below is set only from the success callback of its matching method.
     * Failures go to errorMessageResult instead.
     */
    public final MutableLiveData<ContractDetailEntity> getContractDetailEntityResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelContractResult = new MutableLiveData<>();
    /**
     * This field has the same name as the getEmail() method, which is the only code that fills it.
     */
    public final MutableLiveData<String> getEmail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendEmailResult = new MutableLiveData<>();
    public final MutableLiveData<CheckAgentSubmitModifyContractEntity> checkAgentSubmitSurrenderResult = new MutableLiveData<>();
    public final MutableLiveData<UserEntity.WeiXinInfo> onGetWeiXinBindInfoResult = new MutableLiveData<>();
    public final MutableLiveData<WeiXinBindResult> bindWeiXinResult = new MutableLiveData<>();

    /**
     * These are shared singleton repositories. Contract calls go through repository, and account
     * and WeChat calls go through userRepository.
     */
    private ContractRepository repository = ContractRepository.getInstance();
    private AppRepository appRepository = AppRepository.getInstance();
    private UserRepository userRepository = UserRepository.getInstance();


    /**
     * This is the second step of sendEmail and runs only from that method's onSuccess. It raises
     * the spinner again and stores the target address on the account. If this call fails, the
     * error is shown and sendEmailResult is never set, even though the mail itself was already
     * sent.
     */
    private void updateEmail(String email) {
        showLoadingResult.setValue(true);
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(UserEntity data) {
                showLoadingResult.setValue(false);
                // 发送邮件成功后更新本地用户信息
                sendEmailResult.setValue(true);
                // setValue notifies active observers synchronously. They therefore react to
                // sendEmailResult before the returned user replaces the locally cached copy.
                userRepository.saveNativeUserInfo(data);
            }
        };
        userRepository.updateEmail(email, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 微信绑定
     */
    public void bindWeiXin(String code) {
        showLoadingResult.setValue(true);
        ApiCallBack<WeiXinBindResult> apiCallBack = new ApiCallBack<WeiXinBindResult>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(WeiXinBindResult data) {
                showLoadingResult.setValue(false);
                bindWeiXinResult.setValue(data);
            }
        };
        // The authorization code is forwarded unchanged, and the bind result object reaches
        // observers as the repository returns it.
        userRepository.bindWeiXin(code, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 取消签约
     *
     * @param contract_id 合同id
     */
    public void cancelContract(String contract_id) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // The response body is ignored, so a successful cancel is reported only as true.
                cancelContractResult.setValue(true);
            }
        };
        repository.cancelContract(contract_id, apiCallBack);
        addSubscription(apiCallBack);
    }


    /**
     * 检测代理人提交解约申请
     *
     * @param contract_id 合同id
     */
    public void checkAgentSubmitSurrender(String contract_id) {
        showLoadingResult.setValue(true);
        ApiCallBack<CheckAgentSubmitModifyContractEntity> apiCallBack = new ApiCallBack<CheckAgentSubmitModifyContractEntity>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(CheckAgentSubmitModifyContractEntity data) {
                showLoadingResult.setValue(false);
                checkAgentSubmitSurrenderResult.setValue(data);
            }
        };
        // The check runs through the repository's modify-contract endpoint. Its entity is
        // published unchanged under the surrender result field.
        repository.checkAgentSubmitModifyContract(contract_id, apiCallBack);
        addSubscription(apiCallBack);
    }


    /**
     * 获取合同详情
     *
     * @param contractId  合同ID
     * @param showLoading 是否显示进度条
     */
    public void getContractDetail(String contractId, boolean showLoading) {
        // When showLoading is false the spinner is never raised. Both callbacks still set it to
        // false, which has no effect if it is already off.
        if (showLoading) {
            showLoadingResult.setValue(true);
        }
        ApiCallBack<ContractDetailEntity> apiCallBack = new ApiCallBack<ContractDetailEntity>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(ContractDetailEntity data) {
                showLoadingResult.setValue(false);
                getContractDetailEntityResult.setValue(data);
            }
        };
        repository.getContractDetail(contractId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void getEmail() {
        // This reads the locally cached user and makes no server call. A null cache publishes an
        // empty string, so observers always receive a non-null value.
        userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                if (userEntity == null) {
                    getEmail.setValue("");
                } else {
                    getEmail.setValue(userEntity.getEmail());
                }
            }
        });
    }

    /**
     * 获取绑定微信信息
     */
    public void getWeiXinBindInfo() {
        showLoadingResult.setValue(true);
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity response) {
                showLoadingResult.setValue(false);
                // Only the WeChat part of the fetched user detail is published.
                onGetWeiXinBindInfoResult.setValue(response.getWechat_info());
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }
        };
        userRepository.getUserDetail(apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 发送邮件
     *
     * @param id           合同ID
     * @param target_email 目标邮箱
     */
    public void sendEmail(String id, String target_email) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(errorResponse.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                // The spinner stays on at this point. updateEmail raises it again and clears it
                // when the second request finishes.
                updateEmail(target_email);
            }
        };
        repository.sendEmail(id, target_email, apiCallBack);
        addSubscription(apiCallBack);


    }
}
