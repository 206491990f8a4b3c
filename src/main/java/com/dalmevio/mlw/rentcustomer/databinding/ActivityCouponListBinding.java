/*
 * Holds typed references to the coupon-list layout's action button, empty-state view, list,
 * toolbar and action text. It also holds the click-listener slot that the implementation wires to
 * three of those views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCouponListBinding extends ViewDataBinding {

    /**
     * Set through setClickListener. The implementation attaches it to btnAction and tvAction and
     * passes it to the toolbar through setOnRightClick.
     */
    protected View.OnClickListener mClickListener;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnAction;
    public final android.view.View llNoCoupons;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar;
    public final android.widget.TextView tvAction;

    protected ActivityCouponListBinding(Object bindingComponent, View root, int localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnAction
        , android.widget.LinearLayout llCouponList
        , android.view.View llNoCoupons
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar
        , android.widget.TextView tvAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.llNoCoupons = llNoCoupons;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvAction = tvAction;
    }

    /**
     * The implementation stores the listener and requests a rebind; the views see the listener
     * only after executeBindings.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
