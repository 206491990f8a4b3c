/*
 * Declares the binding for a layout whose only referenced view is a RecyclerView, stored once by
 * the subclass constructor.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentModifyContractBinding extends ViewDataBinding{

    public final RecyclerView recyclerView;

    protected FragmentModifyContractBinding(Object bindingComponent, View root, int localFieldCount
            ,RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
