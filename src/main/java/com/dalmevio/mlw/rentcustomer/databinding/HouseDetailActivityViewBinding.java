/*
 * Holds the content LinearLayout of the house-detail activity section as a typed field. A subclass
 * maps the icon, content and title views and passes them to the protected constructor, which
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HouseDetailActivityViewBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  protected HouseDetailActivityViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout contentLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
