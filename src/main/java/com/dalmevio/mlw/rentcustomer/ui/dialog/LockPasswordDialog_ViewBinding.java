/*
 * Connects LockPasswordDialog's four annotated fields to views found by id in a source view.
 * ButterKnife.bind finds this class by name. The constructor fills the fields, and unbind clears
 * them once.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.jinxuan.rentcustomer.R;

public class LockPasswordDialog_ViewBinding implements Unbinder {
  private LockPasswordDialog target;

  public LockPasswordDialog_ViewBinding(LockPasswordDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", CaptchaView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
  }

  @Override
  public void unbind() {
    LockPasswordDialog target = this.target;
    // A second unbind call fails here, because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.etCaptcha = null;
    target.btnCancel = null;
    target.btnDetermine = null;
  }
}
