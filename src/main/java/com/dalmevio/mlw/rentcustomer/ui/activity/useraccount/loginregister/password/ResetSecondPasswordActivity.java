/*
 * Resets the secondary password after captcha verification, following the same pattern as the
 * captcha login reset. The phone, captcha code and captcha key arrive as extras, and the screen
 * closes with an error tip when any of them is empty. A new password that passes
 * StringUtil.checkPassword is sent to SecondPasswordPresenter.changeSecondPassword. On success the
 * presenter calls showSecondPasswordSuccess, which opens SecondPasswordActivity through the shared
 * IAppActivityManager. Unlike the captcha reset screen, initRouter here neither disables the
 * submit button nor registers a text listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.presenter.SecondPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd.SecondPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.jinxuan.rentcustomer.R;

public class ResetSecondPasswordActivity
    extends BasePasswordActivity<SecondPasswordPresenter>
    implements SecondPasswordContract.View, ClearEditText.OnTextChangedListener {

  private String phone, captchaCode, captchaKey;

  /**
   * Uses the same extra keys as the captcha reset screen, and initRouter reads them back by these
   * names.
   */
  public static void startWithSecondPassword(Context context, String captchaCode, String captchaKey,
      String phone) {
    Intent intent = new Intent(context, ResetSecondPasswordActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("INPUT_CAPTCHA_CODE", captchaCode);
    intent.putExtra("CAPTCHA_KEY", captchaKey);
    context.startActivity(intent);
  }

  @Override public void showSecondPasswordSuccess() {
    IAppActivityManager.instance.openActivity(SecondPasswordActivity.class);
  }

  @Override protected void initData() {
    tvTitle.setText("重置二级密码");
    mEtPassword.setHint(R.string.input_new_secondary_password);
    mBtnSubmit.setText("完成");
  }

  @Override protected void initRouter() {
    super.initRouter();
    phone = getIntent().getStringExtra("phone");
    captchaCode = getIntent().getStringExtra("INPUT_CAPTCHA_CODE");
    captchaKey = getIntent().getStringExtra("CAPTCHA_KEY");
    // Any empty extra finishes the screen with an error tip, since the request cannot be built
    // without all three values.
    if (TextUtils.isEmpty(phone) | TextUtils.isEmpty(captchaKey) | TextUtils.isEmpty(
        captchaCode)) {
      TipTool.showTip(this, "参数错误", TipTool.Status.WRONG);
      finish();
    }
  }

  @Override protected void submitPassword() {
    // The password is checked locally first, and a failing check shows its message and sends
    // nothing to the presenter.
    StringUtil.PassswordCheckResult checkResult = StringUtil.checkPassword(password);
    if (checkResult != StringUtil.PassswordCheckResult.PASSED) {
      ToastUtil.showLong(checkResult.getMessage());
      return;
    }
    // The argument order differs from the login reset: captcha key, then captcha code, then phone,
    // then password.
    presenter.changeSecondPassword(captchaKey, captchaCode, phone, password);
  }

  @Override protected SecondPasswordPresenter createPresenter() {
    return new SecondPasswordPresenter();
  }
}
