/*
 * Carries three view handles for a list screen: an included error-tip binding, a
 * MyPullToRefreshView and a RecyclerView. The subclass provides them in its constructor, and they
 * are stored as final fields with no binding variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContractListBinding extends ViewDataBinding {
    public final ListErrorTipBinding errorTip;
    public final com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView refreshView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentContractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListErrorTipBinding errorTip
        , com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView refreshView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTip = errorTip;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }
}
