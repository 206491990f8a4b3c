/*
 * Base binding for a welcome layout that holds its ImageView and TextView in the public fields
 * icon and timer, both set once in the constructor from views the subclass resolves.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView timer;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.timer = timer;
  }
}
