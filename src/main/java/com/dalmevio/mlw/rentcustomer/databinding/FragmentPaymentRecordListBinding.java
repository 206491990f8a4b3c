/*
 * Declares the typed references for a payment record list layout: an included error-tip binding, a
 * pull-to-refresh container and a RecyclerView, each assigned once in the constructor.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;

public abstract class FragmentPaymentRecordListBinding extends ViewDataBinding{

    public final ListErrorTipBinding errorTip;
    public final MyPullToRefreshView refreshView;
    public final RecyclerView recyclerView;

    /**
     * The three view arguments are positional, so a subclass must pass them in exactly this order.
     */
    protected FragmentPaymentRecordListBinding(Object bindingComponent, View root, int localFieldCount
            , ListErrorTipBinding errorTip
            , MyPullToRefreshView refreshView
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorTip = errorTip;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }

}
