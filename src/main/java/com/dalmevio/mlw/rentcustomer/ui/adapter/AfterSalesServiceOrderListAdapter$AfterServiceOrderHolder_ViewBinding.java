/*
 * Fills and later clears the five text fields of AfterSalesServiceOrderListAdapter's row holder;
 * ButterKnife.bind in the holder's constructor creates one of these binders for each new row.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AfterSalesServiceOrderListAdapter$AfterServiceOrderHolder_ViewBinding implements Unbinder {
    private AfterSalesServiceOrderListAdapter.AfterServiceOrderHolder holder;

    public AfterSalesServiceOrderListAdapter$AfterServiceOrderHolder_ViewBinding(
            AfterSalesServiceOrderListAdapter.AfterServiceOrderHolder target, View source) {
        this.holder = target;

        // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a
        // missing view fails when the holder is created rather than when a row is bound.
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        // The field named for arrival time is bound to the tv_timestamp view.
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvArrivalTime'", TextView.class);
        target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSalesServiceOrderListAdapter.AfterServiceOrderHolder target = holder;
        // A second unbind throws, so double clearing is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.tvOrderType = null;
        target.tvOrderStatus = null;
        target.tvTimeTitle = null;
        target.tvArrivalTime = null;
        target.tvServiceAddress = null;
    }

}
