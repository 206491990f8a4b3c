/*
 * Holds the view handles of a list screen: an included error-tip binding, a MyPullToRefreshView
 * and a RecyclerView. The concrete subclass passes all three in, and they are exposed as final
 * fields with no binding variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppointmentListBinding extends ViewDataBinding {
    public final ListErrorTipBinding errorTip;
    public final com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView refreshView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentAppointmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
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
