package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Photo pager of the house detail with its index label and the no-photo image. No variables are bound.
 */
public abstract class ViewDetailPagerPhotosBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.HackyViewPager imagesPager;
    public final android.widget.ImageView noDate;
    public final android.widget.TextView tvIndex;

    protected ViewDetailPagerPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.dalmevio.mlw.rentcustomer.ui.view.HackyViewPager imagesPager
            , android.widget.ImageView noDate
            , android.widget.TextView tvIndex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagesPager = imagesPager;
        this.noDate = noDate;
        this.tvIndex = tvIndex;
    }
}
