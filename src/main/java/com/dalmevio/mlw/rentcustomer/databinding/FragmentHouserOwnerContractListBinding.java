/*
 * Declares the typed references for a contract list layout: an included error-tip binding, a
 * pull-to-refresh container and a RecyclerView, each assigned once by the constructor.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;

public abstract class FragmentHouserOwnerContractListBinding extends ViewDataBinding {

    public final ListErrorTipBinding errorTip;
    public final MyPullToRefreshView refreshView;
    public final RecyclerView recyclerView;

    /**
     * Parameters are positional, and the subclass casts its mapped slots to match this exact
     * order.
     */
    protected FragmentHouserOwnerContractListBinding(Object bindingComponent, View root, int localFieldCount
            , ListErrorTipBinding errorTip
            , MyPullToRefreshView refreshView
            , RecyclerView recyclerView
            , ToolBarView toolBarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorTip = errorTip;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }

}
