/*
 * Holds typed references to the pending-bill layout's views: the included error-tip binding, a
 * pull-to-refresh container and a swipeable RecyclerView. A subclass maps the views from the
 * inflated root and passes them through the protected constructor, which also forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentPendingBillBinding extends ViewDataBinding {
  public final ListErrorTipBinding listErrorTip;

  public final MyPullToRefreshView pullToRefreshView;

  public final SwipeRecyclerView recyclerView;

  protected FragmentPendingBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListErrorTipBinding listErrorTip, MyPullToRefreshView pullToRefreshView,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listErrorTip = listErrorTip;
    this.pullToRefreshView = pullToRefreshView;
    this.recyclerView = recyclerView;
  }
}
