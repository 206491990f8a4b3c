/*
 * Base type for a footer item layout that exposes its buttons, row layouts, banner card, indicator
 * group and auto-scrolling pager as public final view fields, and declares one binding variable, a
 * click listener. The subclass finds the views, passes them into this constructor in a fixed
 * order, and applies the listener to the clickable views in its binding pass. Callers get at the
 * views through these fields and set the listener through setClickListener or setVariable.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFooterMyBinding extends ViewDataBinding {

    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnLeft;
    @NonNull
    public final android.widget.LinearLayout layoutHouse;
    @NonNull
    public final android.widget.LinearLayout layoutContract;
    @NonNull
    public final android.widget.LinearLayout layoutRent;
    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnMiddle;
    @NonNull
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnRight;
    @NonNull
    public final android.widget.LinearLayout layoutService;
    @NonNull
    public final androidx.cardview.widget.CardView cardBanner;
    @NonNull
    public final android.widget.LinearLayout layoutOther;
    @NonNull
    public final android.widget.RadioGroup rgIndicator;
    @NonNull
    public final cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager vpBanner;
    /**
     * Read by the subclass during each binding pass; it changes only through setClickListener,
     * which also marks the binding dirty.
     */
    protected View.OnClickListener clickListener;

    /**
     * Parameter order is a contract with the subclass, which passes views cast from fixed slots of
     * its bindings array; reordering here without changing those casts would put the wrong view in
     * a field.
     */
    protected ItemFooterMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnLeft
        , android.widget.LinearLayout layoutHouse
        , android.widget.LinearLayout layoutContract
        , android.widget.LinearLayout layoutRent
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnMiddle
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton btnRight
        , android.widget.LinearLayout layoutService
        , androidx.cardview.widget.CardView cardBanner
        , android.widget.LinearLayout llOther
        , android.widget.LinearLayout layoutOther
        , android.widget.RadioGroup rgIndicator
        , cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager vpBanner
    ) {
        // The local field count goes to ViewDataBinding, which uses it to size its table of
        // watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.layoutHouse = layoutHouse;
        this.layoutContract = layoutContract;
        this.layoutRent = layoutRent;
        this.btnMiddle = btnMiddle;
        this.btnRight = btnRight;
        this.layoutService = layoutService;
        this.cardBanner = cardBanner;
        this.layoutOther = llOther;
        this.rgIndicator = rgIndicator;
        this.vpBanner = vpBanner;
    }
    /**
     * Implementations store the listener, mark the binding dirty and schedule a rebind; the views
     * get the listener on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
