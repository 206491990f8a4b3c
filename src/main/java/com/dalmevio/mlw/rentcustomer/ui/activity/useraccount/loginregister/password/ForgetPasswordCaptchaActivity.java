/*
 * Second step of password recovery by SMS. It is started with the phone and the captcha key from
 * the first step. verifyCaptcha sends the typed captcha, the key and the phone to the presenter.
 * On success it forwards the inherited captcha, key and phone to ResetPasswordByCaptchaActivity.
 * Errors show the server message in a dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.presenter.ForgetPasswordCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：忘记密码第二步(输入验证码)，之后进入输入新密码页面。继承自BaseCaptchaActivity
 */

public class ForgetPasswordCaptchaActivity extends BaseCaptchaActivity<ForgetPasswordCaptchaPresenter> implements ForgetPasswordCaptchaContract.View {

    public static void start(Context context, String phone, String captchaKey) {
        Intent intent = new Intent(context, ForgetPasswordCaptchaActivity.class);
        intent.putExtra("phone", phone);
        // The key is stored as "CAPTCHA_KEY", so whatever reads it must use that exact spelling,
        // unlike the lowercase "phone".
        intent.putExtra("CAPTCHA_KEY", captchaKey);
        context.startActivity(intent);
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        // The presenter takes captcha, key and phone in that order, which differs from the
        // argument order of the bind-phone captcha call.
        presenter.verifyCaptcha(captcha, captchaKey, phone);
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.requestCaptcha(phone, false);
    }

    @Override
    protected void switchVerifyWay() {
        // Same request as sendCaptchaRequest, but with the flag set to true.
        presenter.requestCaptcha(phone, true);
    }

    @Override
    protected ForgetPasswordCaptchaPresenter createPresenter() {
        return new ForgetPasswordCaptchaPresenter();
    }

    @Override
    public void onForgetPasswordCaptchaSuccess() {
        // All three values come from inherited fields; none are assigned in this class.
        ResetPasswordByCaptchaActivity.startWithCaptcha(activity, captcha, captchaKey, phone);
    }

    @Override
    public void showForgetPasswordCaptchaError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示").setMessage(msg).setPositiveButton(R.string.i_see,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
