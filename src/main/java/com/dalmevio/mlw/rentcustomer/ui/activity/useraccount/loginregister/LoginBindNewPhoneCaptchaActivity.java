/*
 * Captcha entry step for binding a new phone number. It is started with both the old and the new
 * number. On submit it sends the old number, the new number, the typed captcha and the inherited
 * captchaKey to the presenter. On success it opens CaptchaLoginActivity. Sending a captcha and
 * switching the verification way make the same presenter call and differ only in the boolean flag.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.LoginBindNewPhoneCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.LoginBindNewPhoneCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;

/**
 * 说明：绑定新手机号码的验证码输入页面
 */

public class LoginBindNewPhoneCaptchaActivity extends BaseCaptchaActivity<LoginBindNewPhoneCaptchaPresenter> implements LoginBindNewPhoneCaptchaContract.View {
    private String oldPhone;// 旧手机号码

    /**
     * The new number goes under "phone" and the old one under "old_phone", which initRouter reads
     * back; a null argument simply leaves that extra null.
     */
    public static void start(Context context, String oldphone, String newPhone) {
        Intent intent = new Intent(context, LoginBindNewPhoneCaptchaActivity.class);
        intent.putExtra("phone", newPhone);
        intent.putExtra("old_phone", oldphone);
        context.startActivity(intent);
    }

    @Override
    protected void initRouter() {
        super.initRouter();
        // The old number is kept in a field because verifyCaptcha needs it later, after this setup
        // has run.
        oldPhone = getIntent().getStringExtra("old_phone");
    }

    @Override
    public void onBindNewPhoneSuccess() {
        CaptchaLoginActivity.startFromCaptcha(this);
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        // The inherited phone field carries the new number, so the presenter receives the old
        // number first and the new number second.
        presenter.bindNewPhone(oldPhone, phone, captcha, captchaKey);
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.sendCaptcha(phone, false);
    }

    @Override
    protected void switchVerifyWay() {
        // Same request as sendCaptchaRequest, but with the flag set to true.
        presenter.sendCaptcha(phone, true);
    }

    @Override
    protected LoginBindNewPhoneCaptchaPresenter createPresenter() {
        return new LoginBindNewPhoneCaptchaPresenter();
    }
}
