/*
 * Holds typed references to the coupon-history layout's empty-state view and list, and declares an
 * abstract click-listener setter for the implementation.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCouponHistoryListBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers can show or hide it but get no layout-specific methods.
     */
    public final android.view.View llNoCoupons;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActivityCouponHistoryListBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View llNoCoupons
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llNoCoupons = llNoCoupons;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
