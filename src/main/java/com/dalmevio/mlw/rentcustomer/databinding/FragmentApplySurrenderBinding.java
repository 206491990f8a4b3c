/*
 * Declares the view handles of the surrender form: one MlwButton and four MlwEditTextItemView
 * inputs. It also holds the click listener and text-changed listener variables that a concrete
 * subclass stores and applies. The constructor passes the root and local field count to
 * ViewDataBinding and keeps the supplied views in final fields. The two abstract setters are where
 * the subclass records a new listener and requests a rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplySurrenderBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton button;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdInput;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthInput;
    /**
     * Protected so the subclass can read it in executeBindings. It is written through
     * setClickListener, which also marks it dirty.
     */
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Applied by the subclass to all four inputs; it may be null.
     */
    protected com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener mTextChangedListener;

    protected FragmentApplySurrenderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton button
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdInput
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener);
}
