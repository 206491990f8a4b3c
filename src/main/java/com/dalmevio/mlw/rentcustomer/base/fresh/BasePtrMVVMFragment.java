/*
 * Fragment counterpart of the pull-to-refresh activity base. The subclass supplies the widget and
 * loadData2; initData calls loadData2(true, true), and every pull gesture calls loadData2(false,
 * true), so isFirst tells the first load apart from refreshes.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.IPullToRefresh;

public abstract class BasePtrMVVMFragment<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseLazyFragment<DataBinding, ViewModel> implements IPullToRefresh.OnRefreshListener {

    protected abstract void loadData2(boolean isFirst, boolean isRefresh);

    protected abstract IPullToRefresh createPullToRefresh();

    protected IPullToRefresh pullToRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A null widget is allowed, and then refresh callbacks are never registered.
        pullToRefresh = createPullToRefresh();

        if (pullToRefresh != null)
            pullToRefresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData2(true, true);
    }

    @Override
    public void onRefresh() {
        loadData2(false, true);

    }

}
