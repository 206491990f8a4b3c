/*
 * Holds typed references to a toast layout's icon image and message text, so callers can set them
 * directly. No data variables are declared.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToastTipsBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView message;

  protected ToastTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
  }
}
