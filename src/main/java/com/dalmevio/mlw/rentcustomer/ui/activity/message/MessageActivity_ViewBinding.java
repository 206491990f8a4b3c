/*
 * Binds MessageActivity's annotated fields and click handler in Butter Knife style. The
 * constructor looks up each required view in source and assigns it to the target's fields. It
 * routes both the close icon and the open-settings button to target.onClick through debouncing
 * listeners. unbind reverses this, and it must be called at most once per binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The close view is kept here, separately from the target field, so unbind can still detach its
   * listener after the target's fields are nulled.
   */
  private View closeRemindView;

  private View notifyButtonView;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.rvMessageType = Utils.findRequiredViewAsType(source, R.id.rv_message_type, "field 'rvMessageType'", RecyclerView.class);
    target.rl_notify_open_notification = Utils.findRequiredView(source, R.id.rl_notify_open_notification, "field 'rl_notify_open_notification'");
    // findRequiredView fails with an exception that quotes this description if the layout lacks
    // the id, so a renamed view id surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close_remind, "field 'iv_close_remind' and method 'onClick'");
    target.iv_close_remind = view;
    closeRemindView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_notification, "field 'btn_open_notification' and method 'onClick'");
    target.btn_open_notification = view;
    notifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_desc_remind = Utils.findRequiredViewAsType(source, R.id.tv_desc_remind, "field 'tv_desc_remind'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // The target is cleared before its fields, so a second unbind call throws here instead of
    // acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageType = null;
    target.rl_notify_open_notification = null;
    target.iv_close_remind = null;
    target.btn_open_notification = null;
    target.tv_desc_remind = null;

    // Detaching the listeners drops the anonymous classes' references to the activity held through
    // target.
    closeRemindView.setOnClickListener(null);
    closeRemindView = null;
    notifyButtonView.setOnClickListener(null);
    notifyButtonView = null;
  }
}
