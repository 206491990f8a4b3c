/*
 * Binds DoorLockDetailFragment's pager, title and dot container to their views by id. Each lookup
 * fails with the field name when the view is missing or of the wrong type. unbind nulls the three
 * fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class DoorLockDetailFragment_ViewBinding implements Unbinder {
  private DoorLockDetailFragment target;

  public DoorLockDetailFragment_ViewBinding(DoorLockDetailFragment target, View source) {
    this.target = target;

    target.vpLock = Utils.findRequiredViewAsType(source, R.id.vp_lock, "field 'vpLock'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is the container whose children onPageSelected indexes by page position.
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoorLockDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLock = null;
    target.tvTitle = null;
    target.pointLayout = null;
  }
}
