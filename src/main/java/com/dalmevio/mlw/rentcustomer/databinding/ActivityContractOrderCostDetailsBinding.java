/*
 * Declares the typed view references for the order cost-details layout and the click-listener slot
 * that its implementation wires to the buttons and the item row. The constructor receives eighteen
 * views from the implementation and keeps fourteen of them as public final fields.
 * setClickListener is abstract so the implementation can record the listener, mark it dirty and
 * schedule a rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityContractOrderCostDetailsBinding extends ViewDataBinding {

    /**
     * Holds the listener set through setClickListener. The implementation's executeBindings reads
     * it and attaches it to btnLeft, btnRight and itemView.
     */
    protected View.OnClickListener mClickListener;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnLeft;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnRight;
    public final android.widget.ImageView ivPhoto;
    public final android.widget.LinearLayout llCountDown;
    public final android.widget.LinearLayout llContainer;
    public final android.widget.LinearLayout llPay;
    /**
     * This item row receives the same listener as the two buttons, so a shared listener has to
     * tell the three apart by the clicked view.
     */
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemView;
    public final com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbvTitleBar;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvFrontMoney;
    public final android.widget.TextView tvNumbering;
    public final com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView tvRemainingTime;
    public final android.widget.TextView tvRentDeposit;
    public final android.widget.TextView tvTitle;

    protected ActivityContractOrderCostDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnLeft
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnRight
        , android.widget.ImageView ivPhoto
        , android.widget.LinearLayout llCountDown
        , android.widget.LinearLayout llContainer
        , android.widget.LinearLayout llPay
        , android.widget.LinearLayout llRoot
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView itemView
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbvTitleBar
        , android.widget.TextView tvCountDownHint
        , android.widget.TextView tvDate
        , android.widget.TextView tvFrontMoney
        , android.widget.TextView tvHints
        , android.widget.TextView tvMoneyText
        , android.widget.TextView tvNumbering
        , com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView tvRemainingTime
        , android.widget.TextView tvRentDeposit
        , android.widget.TextView tvTitle
    ) {
        // localFieldCount comes from the implementation, which passes 0 because it tracks no
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivPhoto = ivPhoto;
        this.llCountDown = llCountDown;
        this.llContainer = llContainer;
        this.llPay = llPay;
        this.itemView = itemView;
        this.tbvTitleBar = tbvTitleBar;
        this.tvDate = tvDate;
        this.tvFrontMoney = tvFrontMoney;
        this.tvNumbering = tvNumbering;
        this.tvRemainingTime = tvRemainingTime;
        this.tvRentDeposit = tvRentDeposit;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the listener, sets its dirty bit and requests a rebind. The views
     * get the listener only when executeBindings runs.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
