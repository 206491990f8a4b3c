/*
 * Finds each annotated view of a MyFragmentItem inside a source view by id and assigns it to the
 * matching field, and clears those fields again on unbind. Construction must happen after the item
 * layout is inflated, because findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.expandableLayout.ExpandableLayout;
import com.jinxuan.rentcustomer.R;

public class MyFragmentItem_ViewBinding implements Unbinder {
  private MyFragmentItem target;

  public MyFragmentItem_ViewBinding(MyFragmentItem target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartAndEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end_time, "field 'tvStartAndEndTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    MyFragmentItem target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.tvStartAndEndTime = null;
    target.tvEndTime = null;
    target.expandable_layout = null;
  }
}
