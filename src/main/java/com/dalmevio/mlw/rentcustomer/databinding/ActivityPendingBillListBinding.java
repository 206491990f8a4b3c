/*
 * Abstract base that exposes a pending-bill list screen's views as public final fields: a header
 * layout with a title and back button, a toolbar, a tab strip and a view pager. A subclass passes
 * the looked-up views in the declared order, and the local field count is forwarded to
 * ViewDataBinding unchanged.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPendingBillListBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.ImageButton backButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Each argument is assigned exactly as received, so a view passed as null stays null in its
     * public field.
     */
    protected ActivityPendingBillListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageButton backButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }
}
