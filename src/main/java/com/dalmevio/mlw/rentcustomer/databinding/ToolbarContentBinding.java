/*
 * Holds typed references to a toolbar layout's views: a commit text button, a back icon, a
 * background view, the root RelativeLayout and a title text. Callers can change them directly. No
 * data variables are declared.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  public final TextView commitButton;

  public final ImageView backIcon;

  public final View background;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitButton, ImageView backIcon, View background, RelativeLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.backIcon = backIcon;
    this.background = background;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
