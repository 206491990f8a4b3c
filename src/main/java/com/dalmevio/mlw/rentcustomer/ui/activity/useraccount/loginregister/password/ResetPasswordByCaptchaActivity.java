/*
 * Finishes a captcha-based login-password reset. startWithCaptcha passes the phone, captcha code
 * and captcha key as extras, and initRouter reads them back and closes the screen with an error
 * tip if any is missing. Otherwise the inherited form collects a new password. submitPassword
 * checks it locally with StringUtil.checkPassword and then hands all four values to
 * ResetPasswordPresenter.changePassword. The presenter reports success through
 * showResetPasswordSuccess, which opens CaptchaLoginActivity. The submit button starts disabled,
 * and the activity registers itself as the password field's text listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.presenter.ResetPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ResetPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class ResetPasswordByCaptchaActivity extends BasePasswordActivity<ResetPasswordPresenter>
    implements ResetPasswordContract.View, ClearEditText.OnTextChangedListener {

  private String phone, captchaCode, captchaKey;

  /**
   * The extra keys used here must match the ones initRouter reads. The captcha code and key are
   * forwarded unchanged to the presenter.
   */
  public static void startWithCaptcha(Context context, String captchaCode, String captchaKey,
      String phone) {
    Intent intent = new Intent(context, ResetPasswordByCaptchaActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("INPUT_CAPTCHA_CODE", captchaCode);
    intent.putExtra("CAPTCHA_KEY", captchaKey);
    context.startActivity(intent);
  }

  @Override protected void initData() {
    tvTitle.setText(R.string.set_pwd);
    mEtPassword.setHint(R.string.input_new_pwd);
    mBtnSubmit.setText(R.string.complete_and_log_in);
  }

  @Override protected void initRouter() {
    super.initRouter();
    phone = getIntent().getStringExtra("phone");
    captchaCode = getIntent().getStringExtra("INPUT_CAPTCHA_CODE");
    captchaKey = getIntent().getStringExtra("CAPTCHA_KEY");
    // If any of the three extras is null or empty, an error tip is shown and the screen finishes,
    // because the reset request needs all of them.
    if (TextUtils.isEmpty(phone) | TextUtils.isEmpty(captchaKey) | TextUtils.isEmpty(
        captchaCode)) {
      TipTool.showTip(this, "参数错误", TipTool.Status.WRONG);
      finish();
    }
    mBtnSubmit.setEnabled(false);
    mEtPassword.setOnTextChangedListener(this);
  }

  @Override public void showResetPasswordSuccess() {
    CaptchaLoginActivity.startFromCaptcha(this);
  }

  @Override protected void submitPassword() {
    // A result other than PASSED stops submission and shows its message as a long toast, so only a
    // PASSED password reaches the presenter.
    StringUtil.PassswordCheckResult checkResult = StringUtil.checkPassword(password);
    if (checkResult != StringUtil.PassswordCheckResult.PASSED) {
      ToastUtil.showLong(checkResult.getMessage());
      return;
    }
    presenter.changePassword(phone, password, captchaCode, captchaKey);
  }

  @Override protected ResetPasswordPresenter createPresenter() {return new ResetPasswordPresenter();}
}
