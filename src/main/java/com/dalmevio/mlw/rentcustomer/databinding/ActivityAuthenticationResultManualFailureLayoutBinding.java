/*
 * Declares the manual failure layout's public action button, description, tip and upload text
 * views, plus a click-listener variable whose setter a subclass implements to store the value and
 * rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivityAuthenticationResultManualFailureLayoutBinding extends ViewDataBinding {

    public final MlwButton actionTextView;
    public final TextView tvDesc;
    public final TextView tipTextView;
    public final TextView tvUpload;
    /**
     * Holds the listener last given to setClickListener; the subclass reads it when it binds.
     */
    protected View.OnClickListener mClickListener;

    protected ActivityAuthenticationResultManualFailureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MlwButton actionTextView, ImageView ivIcon, TextView tvDesc, TextView tipTextView, TextView titleTextView, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
        this.tvDesc = tvDesc;
        this.tipTextView = tipTextView;
        this.tvUpload = tvUpload;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

}
