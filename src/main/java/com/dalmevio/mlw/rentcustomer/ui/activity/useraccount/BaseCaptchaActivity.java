/*
 * Base screen for entering a captcha sent to a phone number. initRouter reads the captcha key and
 * the phone from the intent. initData then either requests a new captcha or, when a key was passed
 * in, starts the countdown for that key. The presenter reports back through the view contract:
 * showVerifyKey stores the key and locks the controls, startCaptchaCountdown relabels the button
 * on each tick, and hideCaptchaLoading unlocks the controls. A filled captcha is verified only
 * once a key exists. Subclasses decide how to request, verify and switch the verification method.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.presenter.BaseCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BaseCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

public abstract class BaseCaptchaActivity<T extends BaseCaptchaPresenter>
    extends AbsOnKeyboardActivity<T> implements BaseCaptchaContract.View, CaptchaView.OnInputCompletedListener {

  @BindView(R.id.tv_phone) TextView mTvPhone;
  @BindView(R.id.btn_get_captcha) TextView mBtnGetCaptcha;
  @BindView(R.id.cv_captcha) CaptchaView mCvCaptcha;
  @BindView(R.id.tv_other_way) ClickableTextView clickableTextView;

  protected String captcha;
  /**
   * Set from the intent or by showVerifyKey. While it is blank, a completed input is rejected
   * instead of verified.
   */
  protected String captchaKey;
  protected String phone;

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_captcha;
  }

  @Override
  protected void initData() {
    // The controls start enabled. If a key is already present, showVerifyKey then disables them
    // for the countdown.
    resetCaptchaButton();
    if (TextUtils.isEmpty(captchaKey)) {
      getCaptcha();
    } else {
      showVerifyKey(captchaKey);
    }
  }

  @Override
  protected void initRouter() {
    Intent intent = getIntent();
    captchaKey = intent.getStringExtra("CAPTCHA_KEY");
    phone = intent.getStringExtra("phone");
    if (TextUtils.isEmpty(phone)) {
      TipTool.showTip(this, "参数错误", TipTool.Status.WRONG);
      finish();
    }
    mTvPhone.setText(StringUtil.formatPhone(phone));
    bindListeners();
  }

  private void bindListeners() {
    mCvCaptcha.setOnInputCompletedListener(this);
    clickableTextView.setOnClickTextListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switchVerifyWay();
      }
    });
  }

  /** 切换验证方式 */
  protected abstract void switchVerifyWay();

  /**
   * 输入完成回调
   */
  @Override public void onInputCompleted(String inputCaptcha) {
    this.captcha = inputCaptcha;
    // Without a key there is nothing to verify the input against, so the user gets a "too
    // frequent" tip instead.
    if (StringUtil.isBlank(captchaKey)) {
      TipTool.showTip(this, "操作过于频繁，请稍后再试", TipTool.Status.WRONG);
    } else {
      verifyCaptcha(inputCaptcha);
    }
  }

  protected abstract void verifyCaptcha(String captcha);

  protected abstract void sendCaptchaRequest();

  protected void clearCaptchaInput() {
    mCvCaptcha.clearAll();
  }

  /**
   * 获取验证码
   */
  @OnClick(R.id.btn_get_captcha) public void getCaptcha() {
    // Clears the earlier digits, so the new code is typed into an empty view.
    clearCaptchaInput();
    sendCaptchaRequest();
  }

  @Override public void hideCaptchaLoading() {
    resetCaptchaButton();
  }

  @Override public void showVerifyKey(String verifyKey) {
    this.captchaKey = verifyKey;
    presenter.startCountdown();
    // Both the resend button and the switch-method link are locked, so neither action can start
    // during the countdown.
    mBtnGetCaptcha.setEnabled(false);
    clickableTextView.setEnabled(false);
  }

  @Override public void startCaptchaCountdown(int second) {
    // The tick value fills the placeholder in the string resource; for example, 60 produces the
    // text for "resend after 60s".
    mBtnGetCaptcha.setText(this.getString(R.string.after_xxs_resend, second));
  }

  private void resetCaptchaButton() {
    mBtnGetCaptcha.setEnabled(true);
    mBtnGetCaptcha.setText(R.string.reacquire);
    clickableTextView.setEnabled(true);
  }
}
