/*
 * Wires the tv_name TextView of a RepairGoodsCategoryAdapter row holder when constructed, and
 * clears it in unbind. unbind can run only once: it nulls its target first, so a second call
 * throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class RepairGoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairGoodsCategoryAdapter.ViewHolder target;

  public RepairGoodsCategoryAdapter$ViewHolder_ViewBinding(RepairGoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row layout lacks tv_name or it is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairGoodsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
