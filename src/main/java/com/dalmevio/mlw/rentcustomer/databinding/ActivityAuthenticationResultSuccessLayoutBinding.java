/*
 * Declares the binding contract for a screen with a single submit button, exposed as a public
 * field. The click listener lives in mClickListener. The subclass's setClickListener stores it and
 * attaches it to the button when bindings run.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivityAuthenticationResultSuccessLayoutBinding extends ViewDataBinding {
/**
 * Written by setClickListener and read during binding.
 */
protected android.view.View.OnClickListener mClickListener;
    public final MlwButton submitButton;

    /**
     * The icon and text views are accepted, but only the submit button is kept.
     */
    protected ActivityAuthenticationResultSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton submitButton
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
