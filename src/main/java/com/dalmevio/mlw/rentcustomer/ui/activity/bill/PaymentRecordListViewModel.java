/*
 * Loads paid bills for one payment-record tab. It turns the tab type into the cost_type that the
 * repository request expects and leaves paging to the base-class callback.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;

import java.util.HashMap;

public class PaymentRecordListViewModel extends BaseListViewModel<BillEntity> {

    /**
     * Always throws, so callers must use the overload that takes page, as
     * PaymentRecordListFragment does.
     */
    @Override
    public void loadData(boolean isRefresh, boolean loadMore) {
        throw new UnsupportedOperationException();
    }

    public void loadData(boolean isRefresh, boolean loadMore, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_status", "1");
        params.put("cost_type", getCostType(page));

        ApiCallBack<PageListResponse<BillEntity>> callback = getLoadPaingCallback(isRefresh, loadMore, params);
        // When the base class returns a null callback, no request is made for this call.
        if (callback == null) {
            return;
        }

        AppRepository.getInstance().getPayingPaymentOrder(params, callback);
        addSubscription(callback);
    }

    /**
     * Tab order and cost_type codes differ: tab 2 sends "3" and tab 3 sends "2". Any other page
     * gives null for cost_type.
     */
    private static String getCostType(int page) {
        switch (page) {
            case 1:// 租金
                return "1";
            case 2:// 生活费用
                return "3";
            case 3:// 结算费用
                return "2";
            default:
                return null;
        }
    }
}
