/*
 * Declares the binding contract for a screen with a submit button and a clickable text view, both
 * exposed as public fields. The click listener is held in mClickListener. Subclasses implement
 * setClickListener to store the listener and attach it to those views during binding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class ActivityAuthenticationResultManualProcessingLayoutBinding extends ViewDataBinding {
/**
 * Filled by the subclass's setClickListener and read when bindings execute.
 */
protected android.view.View.OnClickListener mClickListener;
    public final MlwButton submitButton;
    public final ClickableTextView clickableTextView;

    /**
     * The icon and the two text views are passed in, but only the submit button and the clickable
     * text are kept as fields.
     */
    protected ActivityAuthenticationResultManualProcessingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton submitButton
        , com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView clickableTextView
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.clickableTextView = clickableTextView;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
