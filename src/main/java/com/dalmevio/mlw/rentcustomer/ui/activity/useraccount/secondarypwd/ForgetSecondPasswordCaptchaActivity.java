/*
 * Runs the captcha step of secondary password recovery for the number in the "phone" extra. The
 * inherited captcha flow calls sendCaptchaRequest, switchVerifyWay and verifyCaptcha, and each one
 * forwards the phone and the base class's captcha state to the presenter. When the presenter
 * reports success, onForgetSecondPasswordCaptchaSuccess carries captcha, captchaKey and phone on
 * to ResetSecondPasswordActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.ForgetSecondPasswordCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetSecondPasswordCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.ResetSecondPasswordActivity;

public class ForgetSecondPasswordCaptchaActivity extends BaseCaptchaActivity<ForgetSecondPasswordCaptchaPresenter> implements ForgetSecondPasswordCaptchaContract.View {

    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, ForgetSecondPasswordCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        presenter.verifyCaptcha(captcha, captchaKey, phone);

    }

    @Override
    protected ForgetSecondPasswordCaptchaPresenter createPresenter() {
        return new ForgetSecondPasswordCaptchaPresenter();
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.requestCaptcha(phone, false);

    }

    @Override
    protected void switchVerifyWay() {
        // This is the same presenter request as sendCaptchaRequest, except that the flag is true.
        presenter.requestCaptcha(phone, true);

    }

    @Override
    public void onForgetSecondPasswordCaptchaSuccess() {
        // captcha and captchaKey are inherited fields, passed on together with the phone as they
        // stand after verification.
        ResetSecondPasswordActivity.startWithSecondPassword(activity, captcha, captchaKey, phone);

    }

}
