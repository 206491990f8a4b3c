/*
 * Contract for a pull-to-refresh container: callers register a refresh listener and an optional
 * callback that decides whether the content allows a pull, and can query the refreshing state or
 * call refresh.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh;

import android.view.View;

public interface IPullToRefresh {

    interface OnRefreshListener {
        void onRefresh();

    }

    interface OnContentPullDownCallback {
        boolean canPullDown(IPullToRefresh pullToRefresh, View content);
    }

    void refresh();

    boolean isRefreshing();

    /**
     * 下拉手势的时候判断 ListView 是否向下拉的回调
     * @param contentPullDownCallback 返回true，则启用下拉刷新
     */
    void setOnContentPullDownCallback(OnContentPullDownCallback contentPullDownCallback);

    /**
     * 下拉完成的回调
     */
    void setOnRefreshListener(OnRefreshListener refreshListener);

}
