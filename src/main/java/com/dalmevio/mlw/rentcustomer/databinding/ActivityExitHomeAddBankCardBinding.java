/*
 * Declares the five editable item rows of the exit-home bank-card layout, a text-change listener
 * slot, and abstract setters for that listener and a click listener.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;

public abstract class ActivityExitHomeAddBankCardBinding extends ViewDataBinding {

    /**
     * Protected so the implementation can read the value passed to setEditTextChangedListener when
     * it binds.
     */
    protected MlwEditTextItemView.EditTextChangedListener mEditTextChangedListener;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFirst;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewSecond;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewThird;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFourth;
    public final com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFifth;

    protected ActivityExitHomeAddBankCardBinding(Object bindingComponent, View root, int localFieldCount
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFirst
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewSecond
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewThird
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFourth
        , com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView itemViewFifth
    ) {
        // The five rows are stored in the order received, and callers reach them only through
        // these ordinal names.
        super(bindingComponent, root, localFieldCount);
        this.itemViewFirst = itemViewFirst;
        this.itemViewSecond = itemViewSecond;
        this.itemViewThird = itemViewThird;
        this.itemViewFourth = itemViewFourth;
        this.itemViewFifth = itemViewFifth;
    }

    /**
     * Abstract so the implementation can record the listener and schedule a rebind, as the other
     * bindings' setters do.
     */
    public abstract void setEditTextChangedListener(MlwEditTextItemView.EditTextChangedListener EditTextChangedListener);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
