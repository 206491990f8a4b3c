/*
 * Declares the contract list screen binding. Like the appointment binding, it exposes a tab layout
 * and a view pager as fields and also takes the tool bar.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.google.android.material.tabs.TabLayout;

abstract public class ActivityMyContractBinding extends ViewDataBinding {
    public final TabLayout mTabLayout;
    public final ViewPager mVp;

    protected ActivityMyContractBinding(Object bindingComponent, View root, int localFieldCount
        , TabLayout TabLayout
        , ToolBarView tbv
        , ViewPager Vp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTabLayout = TabLayout;
        this.mVp = Vp;
    }
}
