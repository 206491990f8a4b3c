/*
 * Declares a binding whose only view is a FrameLayout, exposed as container for the owning screen
 * to fill.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * Takes the container as its only view reference.
   */
  protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
