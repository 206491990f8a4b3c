/*
 * ButterKnife binding that fills the phone-input screen's view fields from the inflated layout and
 * clears them on unbind. The superclass constructor binds the toolbar first. unbind nulls this
 * level's fields and then calls the superclass, so teardown runs in the reverse order of binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class AbsInputPhoneActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
  /**
   * Kept apart from the superclass's own target field, so each level in the chain can detect a
   * second unbind on its own.
   */
  private AbsInputPhoneActivity target2;

  public AbsInputPhoneActivity_ViewBinding(AbsInputPhoneActivity target, View source) {
    super(target, source);

    this.target2 = target;

    // Each lookup fails if the view is missing or has another type, and the error message names
    // the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtPhone'", ClearEditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mBtnGetCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnGetCaptcha'", MlwButton.class);
    target.mClickableTextView = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mClickableTextView'", ClickableTextView.class);
  }

  @Override
  public void unbind() {
    AbsInputPhoneActivity target = this.target2;
    // A second unbind fails here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mEtPhone = null;
    target.mTvTip = null;
    target.mBtnGetCaptcha = null;
    target.mClickableTextView = null;

    super.unbind();
  }
}
