/*
 * Exposes the two views of an error-tip layout, an ImageView and a TextView, as final public
 * fields. A subclass resolves them from the inflated layout and passes them to the constructor;
 * the layout declares no bindable variables.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListErrorTipBinding extends ViewDataBinding {
  public final ImageView ivErrorTip;

  public final TextView tvErrorTip;

  protected ListErrorTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorTip, TextView tvErrorTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorTip = ivErrorTip;
    this.tvErrorTip = tvErrorTip;
  }
}
