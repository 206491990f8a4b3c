/*
 * Abstract base for a six-row editable form with a confirm button. It exposes those seven views as
 * public final fields and holds a click listener and a text-change listener as protected
 * variables. Subclasses supply the cast views in constructor order and implement the two setters,
 * which store a listener and schedule a rebind so the next binding pass applies it.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPartnerInfoBinding extends ViewDataBinding {
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwButton confirmButton;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fifthEditItem;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView sixthEditItem;
    /**
     * Written by setClickListener and read during the subclass's binding pass.
     */
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Written by setTextChangedListener and applied to every edit row by the subclass.
     */
    protected com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener mTextChangedListener;
    /**
     * Six MlwEditTextItemView arguments in a row share one type, so their order must match the
     * subclass exactly or rows land in the wrong fields with no compile error.
     */
    protected ActivityPartnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwButton confirmButton
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView firstEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView secondEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView thirdEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fourthEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView fifthEditItem
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView sixthEditItem
        , android.widget.ScrollView sv
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEditItem = firstEditItem;
        this.secondEditItem = secondEditItem;
        this.thirdEditItem = thirdEditItem;
        this.fourthEditItem = fourthEditItem;
        this.fifthEditItem = fifthEditItem;
        this.sixthEditItem = sixthEditItem;
    }
    /**
     * Implementations also set a dirty bit, so the next pass reassigns this listener.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setTextChangedListener(com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView.EditTextChangedListener textChangedListener);
}
