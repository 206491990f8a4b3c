/*
 * Phone-entry step that starts the unbind or cancel-auth flow. The isRecognized flag picks the
 * title, and the get-code button asks the presenter to check the phone. A successful check moves
 * on to UnbindAuthCaptchaActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.UnbindAuthPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.UnbindAuthContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsInputPhoneActivity;
import com.jinxuan.rentcustomer.R;

/**
 * 验证码获取页面
 */
public class UnbindAuthCardActivity extends AbsInputPhoneActivity<UnbindAuthPresenter> implements
		UnbindAuthContract.View {

	private boolean isRecognized;	//isRecognized为true时为取消认证

	public static void start(Context context, boolean isRecognized) {
		Intent intent = new Intent(context, UnbindAuthCardActivity.class);
		intent.putExtra("isRecognized", isRecognized);
		context.startActivity(intent);
	}

	@Override
	public void onUnbindSuccess() {
		// Passes the entered number with blanks removed, plus the same flag, to the code screen.
		UnbindAuthCaptchaActivity.start(activity, mEtPhone.getTextNoBlank(), isRecognized);
	}

	@Override
	protected void initData() {
		// A missing extra means false, which shows the change-card title.
		isRecognized = getIntent().getBooleanExtra("isRecognized", false);
		if (isRecognized) {
			mTvTitle.setText(R.string.cancel_auth);
		} else {
			mTvTitle.setText(R.string.change_auth_card);
		}
		mEtPhone.setHint(R.string.input_login_phone);
		mBtnGetCaptcha.setText(R.string.get_sms_captcha);
	}

	@Override
	protected UnbindAuthPresenter createPresenter() {
		return new UnbindAuthPresenter();
	}

	@Override
	public void onClickGetCaptchaButton() {
		// phoneNumber comes from the base class; the flag is passed through unchanged.
		presenter.checkUnbindPhone(phoneNumber, isRecognized);
	}
}
