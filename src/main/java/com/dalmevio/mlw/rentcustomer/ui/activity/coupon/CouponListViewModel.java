/*
 * Fetches the current and the historical coupon lists from AppRepository and publishes them
 * through two LiveData fields that the coupon screens observe. Each request turns the shared
 * loading flag on and registers its callback with addSubscription. On completion the callback
 * turns the flag off and then posts either the list or the error description.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;

import java.util.List;

public class CouponListViewModel extends BaseViewModel {
    /**
     * Keeps the last posted list, and an observer added later receives it immediately.
     */
    public final MutableLiveData<List<CouponListEntity.CouponEntity>> getCouponListResult =
            new MutableLiveData<>();
    public final MutableLiveData<List<CouponListEntity.CouponEntity>> getCouponHistoryListResult =
            new MutableLiveData<>();
    private AppRepository mAppRepository;

    public CouponListViewModel() {
        mAppRepository = AppRepository.getInstance();
    }

    /**
     * 优惠券列表
     *
     * @param paymentOrderId 订单ID
     */
    public void getCouponList(String paymentOrderId) {
        // Must run on the main thread, because LiveData.setValue throws when called from any other
        // thread.
        showLoadingResult.setValue(true);
        ApiCallBack<CouponListEntity> couponListCallBack =
                new ApiCallBack<CouponListEntity>() {
                    @Override
                    public void onSuccess(CouponListEntity response) {
                        showLoadingResult.setValue(false);
                        // A list equal to the current value is not posted again, so a reload with
                        // unchanged data does not re-run observers; response.data must be
                        // non-null, or equals throws.
                        if (!response.data.equals(getCouponListResult.getValue())) {
                            getCouponListResult.setValue(response.data);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        showLoadingResult.setValue(false);
                        errorMessageResult.setValue(response.getDesc());
                    }
                };
        mAppRepository.getCouponList(paymentOrderId, null, couponListCallBack);
        addSubscription(couponListCallBack);
    }



    public void getCouponHistoryList() {
        showLoadingResult.setValue(true);
        ApiCallBack<CouponListEntity> couponHistoryListCallBack =
                new ApiCallBack<CouponListEntity>() {
                    @Override
                    public void onSuccess(CouponListEntity response) {
                        showLoadingResult.setValue(false);
                        // Same equality check as getCouponList, made against the history LiveData.
                        if (!response.data.equals(getCouponHistoryListResult.getValue())) {
                            getCouponHistoryListResult.setValue(response.data);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        showLoadingResult.setValue(false);
                        errorMessageResult.setValue(response.getDesc());
                    }
                };
        mAppRepository.getCouponHistoryList(couponHistoryListCallBack);
        addSubscription(couponHistoryListCallBack);
    }
}
