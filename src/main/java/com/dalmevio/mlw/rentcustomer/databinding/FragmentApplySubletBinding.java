/*
 * Subclasses receive the form's views through the constructor and keep the three variable values
 * in the protected fields, which their setters update before a rebind reads them.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sublet form: the submit button, four inputs and the three variables
 * (agreed, clickListener, textChangedListener) that the subclass binds.
 */
public abstract class FragmentApplySubletBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton submitButton;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthInput;
    /**
     * Defaults to false until setAgreed is called; as a primitive it can never be null, unlike the
     * two listener fields.
     */
    protected boolean mAgreed;
    protected android.view.View.OnClickListener mClickListener;
    protected com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener mTextChangedListener;

    /**
     * The fourth input is the second argument, ahead of the first; assignments go by name, so
     * callers must follow this argument order, not the field order.
     */
    protected FragmentApplySubletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton submitButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

    /**
     * Each setter is abstract, so the subclass decides how a new value reaches the views.
     */
    public abstract void setAgreed(boolean agreed);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener);
}
