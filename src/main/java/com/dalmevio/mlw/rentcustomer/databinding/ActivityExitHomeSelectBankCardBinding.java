/*
 * Declares two text-entry item views and a click-handler variable for a LinearLayout-rooted
 * layout; the subclass assigns the view fields once in the constructor and implements
 * setClickHandler.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;

public abstract class ActivityExitHomeSelectBankCardBinding extends ViewDataBinding {
    protected View.OnClickListener mClickHandler;
    public final MlwEditTextItemView primaryItemView;
    public final MlwEditTextItemView secondaryItemView;
    protected ActivityExitHomeSelectBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwEditTextItemView primaryItemView, MlwEditTextItemView secondaryItemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryItemView = primaryItemView;
        this.secondaryItemView = secondaryItemView;
    }
    /**
     * Implementations store the handler in mClickHandler and schedule a rebind, and the rebind
     * passes the handler on to primaryItemView.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
