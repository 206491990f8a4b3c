/*
 * Base binding type for the about-app screen. It keeps final references to six item views and the
 * toolbar, and declares the click-listener variable that the generated subclass applies to the
 * views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  public final MlwItemView itemOne;

  public final MlwItemView itemTwo;

  public final MlwItemView itemThree;

  public final MlwItemView itemFour;

  public final MlwItemView itemFive;

  public final MlwItemView itemSix;

  public final ToolBarView toolBar;

  /**
   * Holds the last listener passed to setClickListener; the subclass reads it when bindings
   * execute.
   */
  protected View.OnClickListener mClickListener;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwItemView itemOne, MlwItemView itemTwo, MlwItemView itemThree, MlwItemView itemFour,
      MlwItemView itemFive, MlwItemView itemSix, ToolBarView toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.toolBar = toolBar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
