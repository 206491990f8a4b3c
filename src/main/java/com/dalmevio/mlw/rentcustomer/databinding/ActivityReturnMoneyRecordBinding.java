/*
 * Exposes the return-money record screen's recycler view and swipe-refresh layout as public final
 * fields, filled by the subclass through the constructor.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityReturnMoneyRecordBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional; the subclass must pass the recycler first and the refresh layout
     * second.
     */
    protected ActivityReturnMoneyRecordBinding(Object bindingComponent, View root,
            int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            ToolBarView tbvTitleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
