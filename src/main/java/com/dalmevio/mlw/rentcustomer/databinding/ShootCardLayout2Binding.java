/*
 * Holds typed references to a card layout's two image views and two text views, so callers can
 * reach them without lookups. No data variables are declared, so the binding only holds views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShootCardLayout2Binding extends ViewDataBinding {
  public final ImageView iconCamera;

  public final ImageView photo;

  public final TextView desc;

  public final TextView shootSuccess;

  protected ShootCardLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCamera, ImageView photo, TextView desc, TextView shootSuccess) {
    // The four view references are stored once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCamera = iconCamera;
    this.photo = photo;
    this.desc = desc;
    this.shootSuccess = shootSuccess;
  }
}
