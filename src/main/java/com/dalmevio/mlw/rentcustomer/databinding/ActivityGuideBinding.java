/*
 * Holds references to a ViewPager, a LinearLayout and a button for a layout with no bound
 * variables; the fields are assigned once in the constructor, and code that uses the binding works
 * on these views directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    public final MlwButton button;
    public final LinearLayout pointsLayout;
    public final ViewPager guidePager;
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton button, LinearLayout pointsLayout, ViewPager guidePager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.pointsLayout = pointsLayout;
        this.guidePager = guidePager;
    }
}
