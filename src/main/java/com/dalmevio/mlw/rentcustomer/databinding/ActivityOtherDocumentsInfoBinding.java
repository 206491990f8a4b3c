/*
 * Abstract base for a form with four editable item rows, a confirm button and a toolbar. It also
 * holds two layout variables, a text-change listener and a click listener. Subclasses implement
 * the two setters, which store the listener in the protected field and schedule the views to pick
 * it up on the next binding pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtherDocumentsInfoBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton confirmButton;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar;
    /**
     * Written only through setTextChangedListener and read by the subclass when it binds the edit
     * rows.
     */
    protected com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener mTextChangedListener;
    /**
     * Follows the same pattern for the click listener, and is passed to the views as stored, null
     * included.
     */
    protected android.view.View.OnClickListener mClickListener;
    protected ActivityOtherDocumentsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton confirmButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEditItem = firstEditItem;
        this.secondEditItem = secondEditItem;
        this.thirdEditItem = thirdEditItem;
        this.fourthEditItem = fourthEditItem;
        this.toolBar = toolBar;
    }
    /**
     * Implementations record the value and request a rebind; setVariable with the matching id
     * routes to the same setter.
     */
    public abstract void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
