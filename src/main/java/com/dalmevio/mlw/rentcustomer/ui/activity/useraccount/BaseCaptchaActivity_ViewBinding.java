/*
 * ButterKnife binding for the captcha screen. It binds four views and wires the resend button to
 * getCaptcha through a debouncing listener. unbind removes that listener and nulls the fields,
 * then calls the toolbar binding's unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.jinxuan.rentcustomer.R;

public class BaseCaptchaActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
  private BaseCaptchaActivity target3;

  /**
   * Kept so that unbind can detach the click listener, which holds a reference to the activity.
   */
  private View buttonView;

  public BaseCaptchaActivity_ViewBinding(final BaseCaptchaActivity target, View source) {
    super(target, source);

    this.target3 = target;

    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Looked up without a type first, because the same view both fills the field and receives the
    // click handler. castView checks the type afterward.
    buttonView = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'getCaptcha'");
    target.mBtnGetCaptcha = Utils.castView(buttonView, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'", TextView.class);
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so rapid taps do not send several captcha requests.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    target.mCvCaptcha = Utils.findRequiredViewAsType(source, R.id.cv_captcha, "field 'mCvCaptcha'", CaptchaView.class);
    target.clickableTextView = Utils.findRequiredViewAsType(source, R.id.tv_other_way, "field 'clickableTextView'", ClickableTextView.class);
  }

  @Override
  public void unbind() {
    BaseCaptchaActivity target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mTvPhone = null;
    target.mBtnGetCaptcha = null;
    target.mCvCaptcha = null;
    target.clickableTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
