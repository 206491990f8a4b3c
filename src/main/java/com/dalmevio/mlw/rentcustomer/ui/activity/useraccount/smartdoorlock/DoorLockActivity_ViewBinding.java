/*
 * Binds the three views of DoorLockActivity with ButterKnife. The constructor looks up each
 * required id in source and casts it into the target's field. unbind nulls those fields and drops
 * the target.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class DoorLockActivity_ViewBinding implements Unbinder {
  private DoorLockActivity target;

  public DoorLockActivity_ViewBinding(DoorLockActivity target, View source) {
    this.target = target;

    target.tbvTitleBar = Utils.findRequiredViewAsType(source, R.id.tbv_title_bar, "field 'tbvTitleBar'", ToolBarView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", RelativeLayout.class);
    target.tvNoLock = Utils.findRequiredViewAsType(source, R.id.tv_no_lock, "field 'tvNoLock'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorLockActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbvTitleBar = null;
    target.fragmentLayout = null;
    target.tvNoLock = null;
  }
}
