/*
 * Looks up the four required child views of AgentItemView by id, assigns them to its fields, and
 * routes clicks on btn_call to callAgent. If a view with any of these ids is missing, the lookup
 * throws with the field or method name in its message.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AgentItemView_ViewBinding implements Unbinder {
  private AgentItemView target;

  /**
   * Kept so that unbind can remove the click listener from the call button.
   */
  private View callButtonView;

  public AgentItemView_ViewBinding(final AgentItemView target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbAgent = Utils.findRequiredViewAsType(source, R.id.rb_agent, "field 'rbAgent'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'callAgent'");
    callButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // callAgent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAgent();
      }
    });
  }

  @Override
  public void unbind() {
    AgentItemView target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.rbAgent = null;

    callButtonView.setOnClickListener(null);
    callButtonView = null;
  }
}
