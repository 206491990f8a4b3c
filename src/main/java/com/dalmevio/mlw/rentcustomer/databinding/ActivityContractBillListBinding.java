/*
 * Declares the contract bill list screen's pull-to-refresh container, its list view and errorTip,
 * the binding of an included error-tip layout. The subclass creates errorTip and passes it in
 * along with the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;

public abstract class ActivityContractBillListBinding extends ViewDataBinding {
  public final MyPullToRefreshView pullToRefresh;
  public final RecyclerView recyclerView;
  /**
   * A child binding rather than a view; the parent binding runs its pending work.
   */
  public final ListErrorTipBinding errorTip;


  protected ActivityContractBillListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyPullToRefreshView pullToRefresh, ListErrorTipBinding errorTip,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.errorTip = errorTip;
    this.recyclerView = recyclerView;
  }
}
