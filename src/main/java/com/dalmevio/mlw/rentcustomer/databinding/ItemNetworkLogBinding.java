/*
 * Exposes the views of a network-log list row, including the binding of an included layout, so
 * callers can set the method, code, URL and result text directly.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNetworkLogBinding extends ViewDataBinding {
    @NonNull
    public final ItemHorizontalInfo2Binding includedInfo;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView methodView;
    @NonNull
    public final TextView resultView;
    @NonNull
    public final TextView urlView;

    /**
     * includedInfo is a nested binding rather than a view. The subclass registers it as a
     * contained binding, so it rebinds together with this one.
     */
    protected ItemNetworkLogBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemHorizontalInfo2Binding includedInfo, TextView codeView, TextView methodView, TextView resultView, TextView urlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedInfo = includedInfo;
        this.codeView = codeView;
        this.methodView = methodView;
        this.resultView = resultView;
        this.urlView = urlView;
    }

}
