/*
 * Declares the overdue dialog's list, confirm button and checkoutDetail variable, whose fee the
 * implementation formats into the total line.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;

/**
 * Overdue cost dialog: the cost rows, their total and a confirm button.
 */
public abstract class DialogOverdueDetailBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Button confirmButton;

  /**
   * Last value given to setCheckoutDetail, read by the implementation on each rebind; may be null.
   */
  protected CheckoutDetailEntity mCheckoutDetail;

  protected DialogOverdueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  public abstract void setCheckoutDetail(CheckoutDetailEntity checkoutDetail);
}
