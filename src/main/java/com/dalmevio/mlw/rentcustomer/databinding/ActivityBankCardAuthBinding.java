/*
 * Declares the binding contract for a bank card form with seven MlwEditTextItemView inputs, a
 * submit button, a toolbar and the root layout, all exposed as public fields. Three bindable
 * values are held in protected fields: a text-changed listener, a string and a click listener. The
 * subclass fills them through its setters and applies them to the views when bindings execute.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityBankCardAuthBinding extends ViewDataBinding {
/**
 * Set through setTextChangedListener and, in the subclass, shared by all seven inputs.
 */
protected MlwEditTextItemView.EditTextChangedListener mTextChangedListener;
/**
 * Shown by a separate text view in the layout, not by any of the inputs.
 */
protected String mText;
/**
 * Set through setClickListener and attached to the button, some inputs and the toolbar.
 */
protected android.view.View.OnClickListener mClickListener;
    public final MlwButton submitButton;
    public final MlwEditTextItemView firstInput;
    public final MlwEditTextItemView secondInput;
    public final MlwEditTextItemView thirdInput;
    public final MlwEditTextItemView fourthInput;
    public final MlwEditTextItemView fifthInput;
    public final MlwEditTextItemView sixthInput;
    public final MlwEditTextItemView seventhInput;
    public final ConstraintLayout rootLayout;
    public final ToolBarView toolBar;

    /**
     * Views arrive in field order. The subclass picks each one from its own binding slot.
     */
    protected ActivityBankCardAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton submitButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fifthInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView sixthInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView seventhInput
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
    }
    public abstract void setTextChangedListener(MlwEditTextItemView.EditTextChangedListener TextChangedListener);
    public abstract void setText(String Text);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
