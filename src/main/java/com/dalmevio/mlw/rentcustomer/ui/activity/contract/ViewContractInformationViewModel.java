/*
 * Drives signing for either a receive order (orderType 4353) or a contract (orderType 4354). It
 * reads the user's phone from local user info, requests a captcha and keeps its verify key, checks
 * that the signing deadline is still ahead of the server's current time, and submits the
 * signature. Results reach the screen through the UnStickLiveData fields and the inherited loading
 * and error streams. commit reads the key stored by a successful getCaptcha, so a captcha request
 * must succeed first. Every request's callback is passed to addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.BookingRepository;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import java.util.Map;

public class ViewContractInformationViewModel extends BaseViewModel {

    public final UnStickLiveData<String> getPhoneResult = new UnStickLiveData<>();

    public final UnStickLiveData<Boolean> voiceCodeRequestResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> verifyOrderResult = new UnStickLiveData<>();

    public final UnStickLiveData<Boolean> commitResult = new UnStickLiveData<>();

    /**
     * Written only by a successful getCaptcha, and a later success replaces it. commit passes it
     * to buildParams, so before any captcha succeeds it is null.
     */
    private String verify_key;

    private UserRepository mUserRepository;
    private BookingRepository bookingRepository;
    private ContractRepository contractRepository;
    private AppRepository appRepository;

    public ViewContractInformationViewModel() {
        mUserRepository = UserRepository.getInstance();
        appRepository = AppRepository.getInstance();
        bookingRepository = BookingRepository.getInstance();
        contractRepository = ContractRepository.getInstance();
    }

    /**
     * Only the phone number of the local user entity is published. Observers of getPhoneResult
     * never see the rest of the entity.
     */
    private void publishPhone(UserEntity entity) {
        getPhoneResult.setValue(entity.getPhone());
    }

    /**
     * Both SMS and voice requests store the returned verify key. Only a voice request also emits
     * voiceCodeRequestResult, so the screen can tell the user to expect a call. A successful SMS
     * request emits nothing.
     */
    public void getCaptcha(String phone, boolean isVoice) {
        ApiCallBack<CaptchaResponse> callBack = new ApiCallBack<CaptchaResponse>() {
            @Override
            public void onSuccess(CaptchaResponse data) {
                verify_key = data.getVerify_key();
                if (isVoice) {
                    voiceCodeRequestResult.setValue(true);
                }

            }

            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }
        };
        mUserRepository.getCaptcha(phone, isVoice, callBack);
        addSubscription(callBack);
    }

    /**
     * Sends one detail request, chosen by orderType: 4353 goes to the booking repository and 4354
     * to the contract repository, both keyed by controller.receiveId. Any other orderType starts
     * no request.
     */
    public void verifyOrder(BaseViewContractController controller) {
        showLoadingResult.setValue(true);
        // 4353: receive order, 4354: contract
        if (controller.orderType == 4353) {
            ApiCallBack<BookingDetailEntity> callBackBookingDetail = new ApiCallBack<BookingDetailEntity>() {
                @Override
                public void onSuccess(BookingDetailEntity entity) {
                    showLoadingResult.setValue(false);
                    // The remaining signing window in the server's own time units. For example,
                    // sign_end_time 1000 and current_time 400 give 600, so the result is true.
                    // Equal times give 0, so the result is false.
                    long startTime = entity.sign_end_time - entity.current_time;
                    verifyOrderResult.setValue(startTime > 0);
                }

                @Override
                public void onError(BaseResponse response) {
                    errorMessageResult.setValue(response.getDesc());

                }
            };
            bookingRepository.getReceiveOrderDetail(controller.receiveId, callBackBookingDetail);
            addSubscription(callBackBookingDetail);
        } else if (controller.orderType == 4354) {
            ApiCallBack<ContractDetailEntity> callBackContractDetail = new ApiCallBack<ContractDetailEntity>() {
                @Override
                public void onSuccess(ContractDetailEntity entity) {
                    showLoadingResult.setValue(false);
                    // Same deadline rule as the receive-order branch, applied to the contract
                    // detail.
                    long startTime = entity.sign_end_time - entity.current_time;
                    verifyOrderResult.setValue(startTime > 0);
                }

                @Override
                public void onError(BaseResponse response) {
                    errorMessageResult.setValue(response.getDesc());
                }
            };
            contractRepository.getContractDetail(controller.receiveId, callBackContractDetail);
            addSubscription(callBackContractDetail);
        }
    }

    /**
     * Builds the request parameters through the controller from the captcha, the stored verify_key
     * and the remark, then signs by orderType. Note that the branch order is reversed here: 4354
     * is checked first. For any other type no request is sent, but the callback is still
     * registered.
     */
    public void commit(String captcha, String remark, BaseViewContractController controller) {
        showLoadingResult.setValue(true);

        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                // Only a successful sign emits true; failures go to errorMessageResult instead.
                commitResult.setValue(true);
            }
        };
        Map<String, String> params = controller.buildParams(captcha, verify_key, remark);

        if (controller.orderType == 4354) {
            contractRepository.signContract(params, callBack);
        } else if (controller.orderType == 4353) {
            bookingRepository.signReceiveOrder(params, callBack);
        }
        addSubscription(callBack);
    }

    /**
     * Synchronous read from the app repository. It does not use LiveData.
     */
    public CityEntity getCurrentCity() {
        return appRepository.getCurrentCity();
    }

    /**
     * Subscribes to the locally stored user and publishes its phone through publishPhone.
     */
    public void getPhone() {
        addSubscription(mUserRepository.getNativeUserInfo().subscribe(entity -> {
            publishPhone(entity);
        }));
    }
}
