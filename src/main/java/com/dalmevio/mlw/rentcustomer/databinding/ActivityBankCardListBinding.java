/*
 * Declares the binding for a bank card list screen. It exposes the root LinearLayout as container
 * and a SwipeRecyclerView as recyclerView for the owning screen to fill. It declares no bindable
 * variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityBankCardListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SwipeRecyclerView recyclerView;

    /**
     * The toolbar view is accepted but not kept as a field, and rvList is stored as recyclerView.
     */
    protected ActivityBankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.yanzhenjie.recyclerview.SwipeRecyclerView rvList
        , com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView tbv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = rvList;
    }

}
