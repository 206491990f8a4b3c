/*
 * Holds final references to the views of the house detail title section. A subclass constructor
 * hands each view in once, so callers can set text and visibility on tvTitle, tvStatus and the
 * rest without looking views up. ViewDataBinding, given the component, root and local field count,
 * does the remaining binding work.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title section of the house detail: title, status or price, and the tag row. No variables are bound.
 */
public abstract class ViewDetailHouseTitleBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvStatus;
    public final android.widget.LinearLayout llPrice;
    public final android.widget.TextView tvRentPrice;
    public final android.widget.LinearLayout llTags;
    public final android.widget.TextView tvBalcony;
    public final android.widget.TextView tvBathroom;
    public final android.widget.TextView tvShortRent;
    public final android.widget.TextView tvSpecialRoom;
    public final android.widget.TextView tvReserve;

    protected ViewDetailHouseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle
            , android.widget.TextView tvStatus
            , android.widget.LinearLayout llPrice
            , android.widget.TextView tvRentPrice
            , android.widget.LinearLayout llTags
            , android.widget.TextView tvBalcony
            , android.widget.TextView tvBathroom
            , android.widget.TextView tvShortRent
            , android.widget.TextView tvSpecialRoom
            , android.widget.TextView tvReserve
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.llPrice = llPrice;
        this.tvRentPrice = tvRentPrice;
        this.llTags = llTags;
        this.tvBalcony = tvBalcony;
        this.tvBathroom = tvBathroom;
        this.tvShortRent = tvShortRent;
        this.tvSpecialRoom = tvSpecialRoom;
        this.tvReserve = tvReserve;
    }
}
