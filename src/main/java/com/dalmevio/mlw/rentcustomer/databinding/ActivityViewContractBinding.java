/*
 * Holds the toolbar and web view of a contract viewing screen; there are no bindable variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityViewContractBinding extends ViewDataBinding {
    public final ToolBarView tbvTitleBar;
    public final WebView wv;

    protected ActivityViewContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolBarView tbvTitleBar
        , WebView wv
    ) {
        // Both views come from the subclass's mapped bindings array in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.tbvTitleBar = tbvTitleBar;
        this.wv = wv;
    }
}
