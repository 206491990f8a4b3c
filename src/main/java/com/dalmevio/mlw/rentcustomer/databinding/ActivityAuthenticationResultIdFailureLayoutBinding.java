/*
 * Declares the ID failure layout's public reset button and upload text, plus a single
 * click-listener variable that a subclass applies to both views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivityAuthenticationResultIdFailureLayoutBinding extends ViewDataBinding {

    public final MlwButton authReset;
    public final TextView tvUpload;
    /**
     * Holds the listener last given to setClickListener; the subclass reads it when it binds.
     */
    protected View.OnClickListener mClickListener;

    protected ActivityAuthenticationResultIdFailureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MlwButton authReset, ImageView ivIcon, TextView tvDesc, TextView tvHint, TextView tvTitle, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authReset = authReset;
        this.tvUpload = tvUpload;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

}
