/*
 * Holds typed references to the submit-result layout's button, icon and three text views, plus the
 * click listener variable that the layout binds. A subclass passes the mapped views through the
 * protected constructor and implements setClickListener to store the listener and schedule a
 * rebind.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;

public abstract class FragmentSubmitResultBinding extends ViewDataBinding {
  public final MlwButton submitButton;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView messageView;

  public final TextView detailView;

  /**
   * Last value given to setClickListener; the subclass reads it when bindings execute.
   */
  protected View.OnClickListener mClickListener;

  protected FragmentSubmitResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MlwButton submitButton, ImageView iconView, TextView titleView, TextView messageView,
      TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.detailView = detailView;
  }

  /**
   * Implementations are expected to schedule a rebind so the new listener reaches the views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
