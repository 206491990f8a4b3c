/*
 * Looks up the six views of a door-lock page holder in its inflated layout and nulls them again on
 * unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class DoorLockDetailViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoorLockDetailViewPagerAdapter.ViewHolder holder;

  public DoorLockDetailViewPagerAdapter$ViewHolder_ViewBinding(
      DoorLockDetailViewPagerAdapter.ViewHolder holder, View source) {
    // Keeping the holder lets unbind clear the same fields later.
    this.holder = holder;

    // Each lookup fails with the quoted field name in its message if the id is absent or the view
    // is not of the requested class, so the page layout must contain all six ids.
    holder.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    holder.lockStatus = Utils.findRequiredViewAsType(source, R.id.lock_status, "field 'lockStatus'", TextView.class);
    holder.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    holder.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    holder.btnUpPwd = Utils.findRequiredViewAsType(source, R.id.btn_up_pwd, "field 'btnUpPwd'", MlwButton.class);
    holder.btnShowInstructions = Utils.findRequiredViewAsType(source, R.id.btn_show_instructions, "field 'btnShowInstructions'", MlwButton.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    DoorLockDetailViewPagerAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llStatus = null;
    holder.lockStatus = null;
    holder.tvElectricity = null;
    holder.tvTip = null;
    holder.btnUpPwd = null;
    holder.btnShowInstructions = null;
  }
}
