/*
 * Declares the modify-contract screen binding. It exposes the tool bar under the field name
 * toolBar, and the fragment container is passed to the constructor alongside it.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

abstract public class ActivityModifyContractBinding extends ViewDataBinding {
    public final ToolBarView toolBar;

    protected ActivityModifyContractBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout fragmentContainer
        , ToolBarView tbv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = tbv;
    }
}
