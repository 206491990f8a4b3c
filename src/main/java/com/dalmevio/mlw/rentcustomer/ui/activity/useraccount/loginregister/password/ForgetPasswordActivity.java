/*
 * First step of password recovery: the user enters a phone number. The captcha button asks the
 * presenter to send an SMS captcha with the flag set to false. Tapping the "other way" text runs
 * submitPhone instead, which verifies the account by identity card. Presenter callbacks route the
 * user onward. A verify key opens ForgetPasswordCaptchaActivity with the typed phone. Success
 * opens ForgetPasswordCheckAuthActivity with the inherited phoneNumber. Either error shows msg in
 * a plain dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.presenter.ForgetPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsInputPhoneActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：忘记密码第一步(输入手机号码)。继承自AbsInputPhoneActivity
 */
public class ForgetPasswordActivity extends AbsInputPhoneActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @Override
    protected void initData() {
        mTvTitle.setText(R.string.forget_pwd);
        mTvSubTitle.setText("请正确填写您的登录手机号码");
        mEtPhone.setHint(R.string.input_phone);
        mBtnGetCaptcha.setText(R.string.get_sms_captcha);
        // The second string is passed together with the full sentence; a tap on the text starts
        // the identity-card path, not a captcha request.
        mClickableTextView.setTextWithClickable(getResources().getString(R.string.phone_invalid_change_other_way), getResources().getString(R.string.other_way));
        mClickableTextView.setOnClickTextListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                submitPhone();
            }
        });
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void onClickGetCaptchaButton() {
        // false is the normal SMS request; the captcha screens send true when the user switches
        // the verification way.
        presenter.requestCaptcha(mEtPhone.getTextNoBlank(), false);
    }

    private void submitPhone(){
        // Only a blank field is rejected here; any non-blank text goes straight to the presenter.
        if (StringUtil.isBlank(mEtPhone.getTextNoBlank())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.point).setMessage(R.string.please_input_phone).setPositiveButton(R.string.i_see,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        }

        // Starts the identity-card path; the result comes back through showForgetPasswordSuccess
        // or one of the error callbacks.
        presenter.verifyAccountByCard(mEtPhone.getTextNoBlank());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the phone field again when the key arrives, so the captcha screen gets the current
     * text, not necessarily the text that was sent.
     */
    @Override
    public void showForgetPasswordVerifyKey(String verifyKey) {
        // 跳转到验证码页面
        ForgetPasswordCaptchaActivity.start(activity,mEtPhone.getTextNoBlank(),verifyKey);
    }

    @Override
    public void showForgetPasswordError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Same dialog as showForgetPasswordPhoneError; both differ from submitPhone's dialog only
        // in showing the server message.
        builder.setTitle("提示").setMessage(msg).setPositiveButton(R.string.i_see,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showForgetPasswordPhoneError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示").setMessage(msg).setPositiveButton(R.string.i_see,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showForgetPasswordSuccess() {
        // Uses the inherited phoneNumber field rather than reading mEtPhone, unlike the captcha
        // path above.
        ForgetPasswordCheckAuthActivity.start(ForgetPasswordActivity.this,phoneNumber);
    }
}
