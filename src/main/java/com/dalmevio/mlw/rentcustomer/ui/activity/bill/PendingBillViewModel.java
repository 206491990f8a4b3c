/*
 * Loads bills with one payment status, as a header summary and a paged list, and publishes the
 * results through LiveData for the screen. getBillHeaderData and the three-argument loadData both
 * send "2" when transferring is true and "0" otherwise, so the header and the list always agree on
 * the status. The inherited two-argument loadData throws, so callers must use the three-argument
 * overload. A counter lets overlapping header requests share one loading indicator.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.BillHeaderEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.util.PositiveInteger;

import java.util.HashMap;

/**
 * 待账单/交易中账单
 * 传入不同的值查询不同支付状态的账单
 */

public class PendingBillViewModel extends BaseListViewModel<BillEntity> {

    private AppRepository repository;
    public final UnStickLiveData<BillHeaderEntity> getBillHeaderDataResult = new UnStickLiveData<>();

    /**
     * Number of header requests started with showState that have not yet answered; the loading
     * indicator follows whether this is above zero.
     */
    private final PositiveInteger showLoadingCount = new PositiveInteger(0);

    public PendingBillViewModel() {
        repository = AppRepository.getInstance();
    }

    @Override
    public void loadData(boolean showState, boolean notClear) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes showLoadingResult only when its state must change. It sets true when the count is
     * above zero and the indicator is null or false, and false when the count is zero or less and
     * the indicator is true. Example: two requests start (count 1, then 2), and true is posted
     * once; the first answer brings it to 1 with no change; the second brings it to 0 and posts
     * false.
     */
    private void checkShowLoading() {
        Boolean aBoolean = showLoadingResult.getValue();
        if (showLoadingCount.getValue() > 0) {
            if (aBoolean == null || !aBoolean) {
                showLoadingResult.setValue(true);
            }
        } else {
            if (aBoolean != null && aBoolean) {
                showLoadingResult.setValue(false);
            }
        }
    }

    private void dismissLoading() {
        showLoadingCount.subtract(1);
        checkShowLoading();
    }

    private void showLoading() {
        showLoadingCount.add(1);
        checkShowLoading();
    }

    /**
     * Fetches the header summary for the chosen status; the result goes to getBillHeaderDataResult
     * and a failure's description goes to errorMessageResult.
     */
    public void getBillHeaderData(final boolean showState, final boolean transferring) {
        if (showState) {
            showLoading();
        }
        ApiCallBack<BillHeaderEntity> callBack = new ApiCallBack<BillHeaderEntity>() {
            @Override
            public void onSuccess(BillHeaderEntity entity) {
                // Decrement only when showState incremented, so the counter stays balanced; the
                // same holds in onError.
                if (showState) {
                    dismissLoading();
                }
                getBillHeaderDataResult.setValue(entity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (showState) {
                    dismissLoading();
                }
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        repository.getHeaderData(transferring ? "2" : "0", callBack);
        // Registers the callback with the base view model's subscriptions after the request is
        // issued.
        addSubscription(callBack);
    }


    public void loadData(final boolean showState, final boolean notClear, final boolean transferring) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_status", transferring ? "2" : "0");
        // The base class builds the paging callback from showState, notClear and params; a null
        // result ends the load without sending a request.
        ApiCallBack<PageListResponse<BillEntity>> loadPaingCallback = getLoadPaingCallback(showState, notClear, params);
        if (loadPaingCallback == null) {
            return;
        }
        // Forwards both outcomes unchanged to the paging callback, adapting it to the repository
        // call.
        ApiCallBack<PageListResponse<BillEntity>> responseApiCallBack = new ApiCallBack<PageListResponse<BillEntity>>() {
            @Override
            public void onSuccess(PageListResponse<BillEntity> entity) {
                loadPaingCallback.onSuccess(entity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                loadPaingCallback.onError(baseResponse);
            }
        };
        repository.getPayingPaymentOrder(params, responseApiCallBack);
        addSubscription(responseApiCallBack);
    }
}
