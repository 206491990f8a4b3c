/*
 * Binds AdviceFeedbackActivity's toolbar and list fields to views found by id under the given
 * root, and unbind sets them back to null. A second unbind throws IllegalStateException because
 * target is already null by then.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackActivity target;

  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the view is missing or
    // has the wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdviceFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvList = null;
  }
}
