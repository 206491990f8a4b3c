/*
 * Sets the first login password for a new account. It uses a required registration key and an
 * optional third-party key, both passed as extras. Without the registration key the screen
 * finishes with an error tip. An absent third key reads back as null. A password that passes
 * StringUtil.checkPassword goes to SetLoginPasswordPresenter.createAccount, and onLoginPasswordSet
 * then opens CaptchaLoginActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.presenter.SetLoginPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SetLoginPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class SetLoginPasswordActivity
    extends BasePasswordActivity<SetLoginPasswordPresenter>
    implements SetLoginPasswordContract.View, ClearEditText.OnTextChangedListener {

  private String registerKey, thirdKey;

  /**
   * third_key is put only when it is not blank, so a blank value reaches initRouter as null rather
   * than as an empty or whitespace string.
   */
  public static void startSetLoginPassword(Context context, String registerKey, String thirdKey) {
    Intent intent = new Intent(context, SetLoginPasswordActivity.class);
    intent.putExtra("register_key", registerKey);
    if (StringUtil.isNotBlank(thirdKey)) {
      intent.putExtra("third_key", thirdKey);
    }
    context.startActivity(intent);
  }

  @Override protected void initData() {
    tvTitle.setText(R.string.set_pwd_and_login);
    mEtPassword.setHint(R.string.please_set_pwd);
    mBtnSubmit.setText(R.string.complete_and_log_in);
  }

  @Override protected void initRouter() {
    super.initRouter();
    registerKey = getIntent().getStringExtra("register_key");
    thirdKey = getIntent().getStringExtra("third_key");
    // Only the registration key is required. A null thirdKey is accepted and passed on to the
    // presenter as is.
    if (TextUtils.isEmpty(registerKey)) {
      TipTool.showTip(this, "参数错误", TipTool.Status.WRONG);
      finish();
    }
  }

  @Override public void onLoginPasswordSet() {
    CaptchaLoginActivity.startFromCaptcha(this);
  }

  @Override protected void submitPassword() {
    // Passwords that fail the local check never reach createAccount; the check's message is shown
    // instead.
    StringUtil.PassswordCheckResult checkResult = StringUtil.checkPassword(password);
    if (checkResult != StringUtil.PassswordCheckResult.PASSED) {
      ToastUtil.showLong(checkResult.getMessage());
      return;
    }
    presenter.createAccount(password, registerKey, thirdKey);
  }

  @Override protected SetLoginPasswordPresenter createPresenter() {
    return new SetLoginPasswordPresenter();
  }
}
