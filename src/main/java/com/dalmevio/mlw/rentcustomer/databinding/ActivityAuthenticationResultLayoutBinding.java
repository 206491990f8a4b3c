/*
 * Declares the public views of the authentication result screen: a title bar and five
 * ViewStubProxy holders whose layouts are inflated only on demand. There are no bindable
 * variables; a subclass links the stubs to the binding and flushes whichever ones have been
 * inflated.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityAuthenticationResultLayoutBinding extends ViewDataBinding {

    public final ToolBarView tbvTitleBar;
    /**
     * Each proxy holds its ViewStub until inflation, and afterwards the inflated view and its
     * binding, if that layout has one.
     */
    public final ViewStubProxy vsAuthenticationIdFailure;
    public final ViewStubProxy vsAuthenticationSuccess;
    public final ViewStubProxy vsFaceIdFailure;
    public final ViewStubProxy vsManualFailure;
    public final ViewStubProxy vsManualProcessing;

    protected ActivityAuthenticationResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolBarView tbvTitleBar, ViewStubProxy vsAuthenticationIdFailure, ViewStubProxy vsAuthenticationSuccess, ViewStubProxy vsFaceIdFailure, ViewStubProxy vsManualFailure, ViewStubProxy vsManualProcessing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbvTitleBar = tbvTitleBar;
        this.vsAuthenticationIdFailure = vsAuthenticationIdFailure;
        this.vsAuthenticationSuccess = vsAuthenticationSuccess;
        this.vsFaceIdFailure = vsFaceIdFailure;
        this.vsManualFailure = vsManualFailure;
        this.vsManualProcessing = vsManualProcessing;
    }

}
