package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Horizontal strip that holds the room cards of the roommate gallery. No variables are bound.
 */
public abstract class ViewDetailRoomatesBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llPhotoContainer;

    protected ViewDetailRoomatesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llPhotoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPhotoContainer = llPhotoContainer;
    }
}
