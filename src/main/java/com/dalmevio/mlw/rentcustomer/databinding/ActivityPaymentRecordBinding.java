/*
 * Abstract base that exposes the payment-record screen's tab strip and view pager as public final
 * fields; a subclass passes in the views it looked up.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentRecordBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Order is tab layout, title bar, pager, matching the subclass's casts of slots 2, 1 and 3.
     */
    protected ActivityPaymentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbvTitleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
