/*
 * Base screen that connects a pull-to-refresh widget to one loading hook. The subclass supplies
 * the widget and loadData; initData performs the first load with (true, true), and each pull
 * gesture calls loadData(false, true).
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.IPullToRefresh;

public abstract class BasePtrMVVMActivity<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseMVVMActivity<DataBinding, ViewModel> implements IPullToRefresh.OnRefreshListener {

    protected abstract IPullToRefresh createPullToRefresh();
    protected abstract void loadData(boolean isFirst, boolean isRefresh);

    protected IPullToRefresh pullToRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The subclass may return null for a screen without pull-to-refresh. Then no listener is
        // registered and only the initial load from initData runs.
        pullToRefresh = createPullToRefresh();

        if(pullToRefresh != null)
            pullToRefresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData(true, true);
    }

    @Override
    public void onRefresh() {
        loadData(false, true);
    }

}
