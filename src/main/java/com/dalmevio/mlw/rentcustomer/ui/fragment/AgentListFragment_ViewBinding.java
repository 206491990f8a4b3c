/*
 * Binds AgentListFragment's llContainer to the ll_container view, throwing with the field name if
 * it is missing or not a LinearLayout. unbind nulls the field.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AgentListFragment_ViewBinding implements Unbinder {
  private AgentListFragment target;

  public AgentListFragment_ViewBinding(AgentListFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.llContainer = null;
  }
}
