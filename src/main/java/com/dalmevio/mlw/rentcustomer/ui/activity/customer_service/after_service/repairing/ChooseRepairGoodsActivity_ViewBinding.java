/*
 * Binds the two RecyclerViews and the floating title of ChooseRepairGoodsActivity, and sends taps
 * on the back and search views to its onViewClicked, which tells them apart by id. unbind clears
 * the fields and listeners and throws if it is called twice.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class ChooseRepairGoodsActivity_ViewBinding implements Unbinder {
  private ChooseRepairGoodsActivity target;

  /**
   * The back and search views are not stored in the activity; they are kept here only so unbind
   * can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvSearch;

  public ChooseRepairGoodsActivity_ViewBinding(final ChooseRepairGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvFloatHeader = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFloatHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners pass the tapped view so the shared handler can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRepairGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvGoods = null;
    target.tvFloatHeader = null;

    // Removing the listeners keeps taps after unbind from reaching an activity whose view fields
    // are null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
