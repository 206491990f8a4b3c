/*
 * Holds the back button, toolbar and web view of a web page screen, with no bindable variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final MlwButton btBack;
    public final ToolBarView tbvContract;
    public final WebView wvContract;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MlwButton btBack
        , ToolBarView tbvContract
        , WebView wvContract
    ) {
        // Each view is kept as a public final field, so callers reach it through the binding
        // instead of looking it up by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.tbvContract = tbvContract;
        this.wvContract = wvContract;
    }
}
