/*
 * Connects the view fields of a booking list item holder to the views in its inflated layout, and
 * later detaches them. The constructor fills every field from the source view, and unbind reverses
 * that; unbind may succeed only once per binder.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class BookingListAdapter$BaseHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private BookingListAdapter.BaseHolder holder;

  public BookingListAdapter$BaseHolder_ViewBinding(BookingListAdapter.BaseHolder holder,
      View source) {
    this.holder = holder;

    // Each ButterKnife lookup throws, naming the field from the quoted description, if the id is
    // missing or the view has another type, so the layout must contain all nine ids.
    holder.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
    holder.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    holder.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvRentDeposit = Utils.findRequiredViewAsType(source, R.id.tv_rent_deposit, "field 'tvRentDeposit'", TextView.class);
    holder.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnCommit'", MlwButton.class);
  }

  @Override
  public void unbind() {
    BookingListAdapter.BaseHolder holder = this.holder;
    // A second unbind reaches this throw because the reference is cleared just below, before the
    // fields are.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ll_root = null;
    holder.tvTitle = null;
    holder.tvType = null;
    holder.tvHints = null;
    holder.ivPhoto = null;
    holder.tvNumbering = null;
    holder.tvDate = null;
    holder.tvRentDeposit = null;
    holder.btnCommit = null;
  }
}
