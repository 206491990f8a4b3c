/*
 * Gives callers direct access to the house info section's text rows and the lyRentDate and
 * viewSize containers, taking every view of the section through one positional constructor. The
 * fields are final and set once there, so the binding holds the same view objects for its whole
 * lifetime.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * House info section of the house detail: rent type, layout, floor, size (or the room block of a
 * shared rent) and the move-in row. No variables are bound.
 */
public abstract class ViewDetailHouseInfoBinding extends ViewDataBinding {
    /**
     * Both are typed as RelativeLayout, so callers need no cast to use layout-specific methods.
     */
    public final RelativeLayout lyRentDate;
    public final RelativeLayout viewSize;
    public final TextView tvSize;
    public final TextView tvFloor;
    public final TextView tvGoodsList;
    public final TextView tvRentType;
    public final TextView tvRentDate;
    public final TextView tvRoomHx;
    public final TextView tvRoomAcreage;
    public final TextView tvRoomPattern;

    /**
     * Parameters follow the implementation's super call.
     */
    protected ViewDetailHouseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivDateInfo
            , ImageView ivHouseInfo
            , ImageView ivRoomInfo
            , RelativeLayout lyRentDate
            , RelativeLayout viewSize
            , TextView tvSize
            , TextView tvHouseInfo
            , TextView tvFloor
            , TextView tvGoodsList
            , TextView tvRentType
            , TextView tvRentDate
            , TextView tvRentDateTitle
            , TextView tvRoomInfo
            , TextView tvRoomHx
            , TextView tvRoomAcreage
            , TextView tvRoomPattern
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyRentDate = lyRentDate;
        this.viewSize = viewSize;
        this.tvSize = tvSize;
        this.tvFloor = tvFloor;
        this.tvGoodsList = tvGoodsList;
        this.tvRentType = tvRentType;
        this.tvRentDate = tvRentDate;
        this.tvRoomHx = tvRoomHx;
        this.tvRoomAcreage = tvRoomAcreage;
        this.tvRoomPattern = tvRoomPattern;
    }
}
