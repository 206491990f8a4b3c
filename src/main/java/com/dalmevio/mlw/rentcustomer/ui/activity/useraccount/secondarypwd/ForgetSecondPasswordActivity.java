/*
 * Shows the phone-entry screen for recovering a secondary password, and locks the number against
 * edits. startWithPhone passes the number as the "phone" extra. initData relabels the inherited
 * views, and a tap on the captcha button opens ForgetSecondPasswordCaptchaActivity with the
 * field's text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.presenter.ForgetSecondPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetSecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsInputPhoneActivity;
import com.jinxuan.rentcustomer.R;

public class ForgetSecondPasswordActivity extends AbsInputPhoneActivity<ForgetSecondPasswordContract.Presenter> implements BaseView {

    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, ForgetSecondPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.forget_pwd);
        mEtPhone.setHint(R.string.input_phone);
        mBtnGetCaptcha.setText(R.string.get_sms_captcha);
        // Clear, focus and touch focus are all turned off, so the user cannot change the number
        // the captcha is sent to.
        mEtPhone.setClearEnable(false);
        mEtPhone.setFocusable(false);
        mEtPhone.setFocusableInTouchMode(false);
        // The captcha button is enabled here only when phoneNumber holds text. With an empty or
        // null number, its state stays as the base class set it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBtnGetCaptcha.setEnabled(true);
        }

    }

    @Override
    protected ForgetSecondPasswordContract.Presenter createPresenter() {
        return new ForgetSecondPasswordPresenter();
    }

    @Override
    public void onClickGetCaptchaButton() {
        // The number comes from the field via getTextNoBlank, not from the intent extra.
        ForgetSecondPasswordCaptchaActivity.startWithPhone(activity, mEtPhone.getTextNoBlank());
    }
}
