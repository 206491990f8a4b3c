/*
 * Holds a typed reference to the GridView of a house goods layout, so callers can attach an
 * adapter to it directly. No data variables are declared.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDetailHouseGoodsBinding extends ViewDataBinding {
  public final GridView gridView;

  protected ViewDetailHouseGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
