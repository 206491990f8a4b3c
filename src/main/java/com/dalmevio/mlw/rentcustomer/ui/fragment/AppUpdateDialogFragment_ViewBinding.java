/*
 * Attaches AppUpdateDialogFragment's title, version and notes text views and both of its buttons
 * to the inflated layout. Both button clicks go to onViewClicked, which tells them apart by view
 * id. Each button is looked up once and kept both as a typed field on the target and as a plain
 * reference here, so unbind can detach its listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class AppUpdateDialogFragment_ViewBinding implements Unbinder {
  private AppUpdateDialogFragment target;

  private View viewBtnCancel;

  private View viewBtnConfirmUpdate;

  public AppUpdateDialogFragment_ViewBinding(final AppUpdateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    // The failure message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // castView checks that the found view is a Button and fails with the field name otherwise.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // Rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_update, "field 'btnConfirmUpdate' and method 'onViewClicked'");
    target.btnConfirmUpdate = Utils.castView(view, R.id.btn_confirm_update, "field 'btnConfirmUpdate'", Button.class);
    viewBtnConfirmUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateDialogFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;
    target.tvUpdateInfo = null;
    target.btnCancel = null;
    target.btnConfirmUpdate = null;

    // Removing the listeners stops the buttons from referencing the fragment.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirmUpdate.setOnClickListener(null);
    viewBtnConfirmUpdate = null;
  }
}
