/*
 * Drives the captcha step of binding a phone to a WeChat sign-in. The base captcha screen calls
 * back into verifyCaptcha, sendCaptchaRequest and switchVerifyWay, which forward the phone,
 * register key and captcha key to the presenter. The presenter's results then route the user
 * onward to captcha login, account confirmation or password setup.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.presenter.WechatLoginBindPhoneCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.WechatLoginBindPhoneCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginConfirmAccountActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.SetLoginPasswordActivity;

public class WechatLoginBindPhoneCaptchaActivity extends
        BaseCaptchaActivity<WechatLoginBindPhoneCaptchaPresenter> implements WechatLoginBindPhoneCaptchaContract.View {

    private String registerKey;

    public static void launch(Context context, String phone, String registerKey) {
        Intent intent = new Intent(context, WechatLoginBindPhoneCaptchaActivity.class);

        intent.putExtra("phone", phone);
        intent.putExtra("register_key", registerKey);

        context.startActivity(intent);
    }

    @Override
    protected void initRouter() {
        super.initRouter();
        registerKey = getIntent().getStringExtra("register_key");
    }

    @Override
    protected WechatLoginBindPhoneCaptchaPresenter createPresenter() {
        return new WechatLoginBindPhoneCaptchaPresenter();
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        // captchaKey and captcha are inherited from the base screen; registerKey is the one passed
        // through from the bind-phone screen.
        presenter.wechatBindPhoneLogin(phone, registerKey, captchaKey, captcha);
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.sendBindPhoneCaptcha(phone, false);
    }

    @Override
    protected void switchVerifyWay() {
        // Identical to sendCaptchaRequest except for the true flag passed to the presenter.
        presenter.sendBindPhoneCaptcha(phone, true);
    }

    @Override
    public void onBindSuccess() {
        CaptchaLoginActivity.startFromCaptcha(this);
    }

    @Override
    public void onLoginCheckResult(LoginCheckResultEntity checkResult) {
        // Routes by status: 1 or 3 opens account confirmation with the captcha result, and 4 opens
        // password setup using the register and third keys from the response rather than this
        // screen's registerKey. Any other value leaves the user on this screen.
        int check_result = checkResult.login_status;

        if (check_result == 1 || check_result == 3) {
            CaptchaLoginConfirmAccountActivity.startWithCaptchaResult(activity, captcha, captchaKey, phone, checkResult);

        } else if (check_result == 4) {
            SetLoginPasswordActivity.startSetLoginPassword(activity, checkResult.register_key, checkResult.third_key);
        }
    }

}
