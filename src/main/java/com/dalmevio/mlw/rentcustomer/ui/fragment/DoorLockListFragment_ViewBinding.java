/*
 * Connects DoorLockListFragment to its layout by finding the required door_layout LinearLayout in
 * the source view and storing it in the fragment's field; unbind clears that field again.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class DoorLockListFragment_ViewBinding implements Unbinder {
  private DoorLockListFragment target;

  public DoorLockListFragment_ViewBinding(DoorLockListFragment target, View source) {
    this.target = target;

    target.doorLayout = Utils.findRequiredViewAsType(source, R.id.door_layout, "field 'doorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoorLockListFragment target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doorLayout = null;
  }
}
