/*
 * Wires RentTypeFilterDropView to its inflated layout: the constructor looks up the grid and both
 * buttons by id into the view's fields and routes confirm and reset clicks to onViewClicked, which
 * branches on the clicked view's id. unbind reverses this, and a second call throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class RentTypeFilterDropView_ViewBinding implements Unbinder {
  private RentTypeFilterDropView target;

  /**
   * The confirm and reset button views are kept so unbind can detach their click listeners.
   */
  private View confirmView;

  private View resetView;

  public RentTypeFilterDropView_ViewBinding(final RentTypeFilterDropView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required lookup: binding fails at once if the confirm button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a click that follows too soon after another, so one tap cannot
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    resetView = view;
    // Reset is wired to the same handler as confirm; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RentTypeFilterDropView target = this.target;
    // target is null after the first unbind, so repeated unbinding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btConfirm = null;
    target.btReset = null;

    // Both listeners are removed so no tap can reach a view whose fields were nulled above.
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
