/*
 * Holds the button, toolbar and web view of a house owner contract screen; there are no bindable
 * variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityViewHouseOwnerContractBinding extends ViewDataBinding {
    public final MlwButton btNext;
    public final ToolBarView tbvTitleBar;
    public final WebView wv;

    protected ActivityViewHouseOwnerContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton btNext
        , ToolBarView tbvTitleBar
        , WebView wv
    ) {
        // The views arrive in the order button, toolbar, web view, matching the subclass's casts
        // from the bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.tbvTitleBar = tbvTitleBar;
        this.wv = wv;
    }
}
