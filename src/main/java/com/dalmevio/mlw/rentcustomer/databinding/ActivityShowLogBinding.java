/*
 * Base binding that exposes a RecyclerView and a toolbar from its layout as final fields and
 * declares no bindable variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityShowLogBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ToolBarView toolBar;

    /**
     * Both fields are filled once here and never reassigned.
     */
    protected ActivityShowLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView
        , ToolBarView toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }
}
