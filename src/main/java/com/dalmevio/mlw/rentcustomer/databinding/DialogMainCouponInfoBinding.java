/*
 * Declares the coupon popup's public view references and a click listener variable, which the
 * implementation wires to the close icon and the confirm button.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coupon popup: top image, coupon list on a coloured panel, close icon and confirm button.
 */
public abstract class DialogMainCouponInfoBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final Button confirmButton;

  /**
   * Holds the last listener passed to setClickListener; the implementation reads it on each
   * rebind, and it may be null.
   */
  protected View.OnClickListener mClickListener;

  protected DialogMainCouponInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      LinearLayout contentLayout,
      RecyclerView recyclerView,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
