/*
 * Exposes the nine views of one roommate room card as final fields. A subclass fills each field
 * once through the constructor, so the code that builds the gallery can set each text and
 * container directly without looking views up.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One room card of the roommate gallery. No variables are bound.
 */
public abstract class ViewDetailRoomateBinding extends ViewDataBinding {
    public final android.widget.TextView tvRoomCode;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvRentArea;
    public final android.widget.TextView tvDirection;
    public final android.widget.LinearLayout llRentInfo;
    public final android.widget.TextView tvPriceOrGender;
    public final android.widget.TextView tvViewDetail;
    public final android.widget.LinearLayout llRoommateInfo;
    public final android.widget.TextView tvStayPeriod;

    /**
     * Arguments follow the order of the fields. A subclass must pass the views in this order,
     * because each one is assigned to the field of the same name.
     */
    protected ViewDetailRoomateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvRoomCode
            , android.widget.TextView tvStatus
            , android.widget.TextView tvRentArea
            , android.widget.TextView tvDirection
            , android.widget.LinearLayout llRentInfo
            , android.widget.TextView tvPriceOrGender
            , android.widget.TextView tvViewDetail
            , android.widget.LinearLayout llRoommateInfo
            , android.widget.TextView tvStayPeriod
    ) {
        // The local field count is the number of observable fields this binding watches; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRoomCode = tvRoomCode;
        this.tvStatus = tvStatus;
        this.tvRentArea = tvRentArea;
        this.tvDirection = tvDirection;
        this.llRentInfo = llRentInfo;
        this.tvPriceOrGender = tvPriceOrGender;
        this.tvViewDetail = tvViewDetail;
        this.llRoommateInfo = llRoommateInfo;
        this.tvStayPeriod = tvStayPeriod;
    }
}
