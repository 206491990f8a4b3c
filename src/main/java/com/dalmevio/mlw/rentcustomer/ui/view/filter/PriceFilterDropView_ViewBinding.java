/*
 * Wires PriceFilterDropView to its inflated layout: the constructor looks up the list, range bar
 * and confirm button by id into the view's fields and routes confirm clicks to onConfirmClicked.
 * unbind reverses this, and a second call throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.RangeBar.RangeTextBar;
import com.jinxuan.rentcustomer.R;

public class PriceFilterDropView_ViewBinding implements Unbinder {
  private PriceFilterDropView target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View confirmView;

  public PriceFilterDropView_ViewBinding(final PriceFilterDropView target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails at bind time if the id is missing or the view has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rangeTextBar = Utils.findRequiredViewAsType(source, R.id.rangeBars, "field 'rangeTextBar'", RangeTextBar.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onConfirmClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a click that follows too soon after another, so one tap cannot
    // report two custom ranges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PriceFilterDropView target = this.target;
    // target is set to null on the first unbind, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rangeTextBar = null;
    target.btConfirm = null;

    // Detaching the listener stops a later tap from calling into a view whose fields are now null.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
