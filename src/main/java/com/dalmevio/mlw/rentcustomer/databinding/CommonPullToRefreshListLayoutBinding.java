/*
 * Base binding for a pull-to-refresh list layout whose root is a PtrFrameLayout. The constructor
 * also receives the error-tip views and the RecyclerView, but it keeps only the refresh layout,
 * exposed as refreshLayout.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class CommonPullToRefreshListLayoutBinding extends ViewDataBinding {
  public final PtrFrameLayout refreshLayout;

  protected CommonPullToRefreshListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivErrorTip, LinearLayout llErrorTip,
      PtrFrameLayout refreshLayout, RecyclerView rvList, TextView tvErrorTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
