/*
 * Verification-code step for unbinding the identity card or cancelling authentication. The
 * isRecognized flag given to start passes unchanged to the presenter and to the success page.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.UnbindAuthCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UnbindAuthCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;

/**
 * 验证码页面
 */
public class UnbindAuthCaptchaActivity extends BaseCaptchaActivity<UnbindAuthCaptchaPresenter> implements
		UnbindAuthCaptchaContract.View {

	private boolean isRecognized;

	public static void start(Context context, String phone, boolean isRecognized) {
		Intent intent = new Intent(context, UnbindAuthCaptchaActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("isRecognized", isRecognized);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {
		super.initData();
		// Runs after super.initData; the flag defaults to false when the extra is missing.
		isRecognized = getIntent().getBooleanExtra("isRecognized", false);
	}

	@Override
	public void showCaptchaSent(String time) {
		// Opens the success page with the time the presenter reports, passing the flag so it shows
		// the matching wording.
		UnbindAuthCardSuccessActivity.start(this, time, isRecognized);
	}

	@Override
	protected void verifyCaptcha(String captcha) {
		presenter.unbindAuthCard(captcha, captchaKey, isRecognized);
	}

	@Override
	protected void sendCaptchaRequest() {
		// Both request paths send the same phone; only the boolean argument differs, false here
		// and true in switchVerifyWay.
		presenter.requestCaptcha(phone, false);
	}

	@Override
	protected void switchVerifyWay() {
		presenter.requestCaptcha(phone, true);
	}

	@Override
	protected UnbindAuthCaptchaPresenter createPresenter() {
		return new UnbindAuthCaptchaPresenter();
	}
}
