/*
 * Wires the recyclerView field of an OrderImageView to the view with that id, failing at bind time
 * if the view is missing, and clears the field again on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class OrderImageView_ViewBinding implements Unbinder {
  private OrderImageView target;

  public OrderImageView_ViewBinding(OrderImageView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderImageView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
