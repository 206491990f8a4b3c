/*
 * Declares a binding with a single view handle, the contentFrame FrameLayout, which the
 * constructor stores after passing the root and local field count to ViewDataBinding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentForthBinding extends ViewDataBinding {
    public final android.widget.FrameLayout contentFrame;

    protected FragmentForthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
}
