/*
 * Base binding for a dialog layout with an MlwButton and an ImageView, exposed as button and icon.
 * A click listener variable is held in mClickListener, and subclasses bind it through
 * setClickListener. The constructor also receives a LinearLayout and a TextView but keeps neither.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class DialogCustomizationHouseBinding extends ViewDataBinding {
  public final MlwButton button;

  public final ImageView icon;

  protected View.OnClickListener mClickListener;

  protected DialogCustomizationHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MlwButton button, ImageView icon, LinearLayout root, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
