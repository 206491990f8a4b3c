/*
 * Connects AgentDetailFragment's annotated fields and its call button to views in an inflated
 * layout, and clears them again on unbind. The constructor looks up each required view by id and
 * fails with the quoted field name when one is missing or has the wrong type. It wires btn_call to
 * callClick through a debouncing listener. unbind may run once; a second call throws because
 * target is already null.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AgentDetailFragment_ViewBinding implements Unbinder {
  private AgentDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the call button.
   */
  private View viewBtnCall;

  public AgentDetailFragment_ViewBinding(final AgentDetailFragment target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rbAgent = Utils.findRequiredViewAsType(source, R.id.rb_agent, "field 'rbAgent'", RatingBar.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'callClick'");
    viewBtnCall = view;
    // The debouncing listener drops rapid repeat clicks before calling callClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailFragment target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.rbAgent = null;
    target.tvIntroduction = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
  }
}
