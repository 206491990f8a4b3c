/*
 * Second step of SMS-code login: BaseCaptchaActivity supplies the phone, captcha key and entered
 * code and calls the hooks below, which forward to CaptchaLoginCaptchaPresenter. A send request
 * passes false and a switch of verification way passes true to the same sendCaptcha call.
 * Verifying calls loginByCaptcha, and the presenter answers through onCaptchaLoginSuccess or
 * showCaptchaLoginCheckResult, which routes by login_status to the confirm-account or set-password
 * screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.presenter.CaptchaLoginCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CaptchaLoginCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.SetLoginPasswordActivity;

/**
 * desc:  短信登录获取验证码界面
 */
public class CaptchaLoginCaptchaActivity extends BaseCaptchaActivity<CaptchaLoginCaptchaPresenter>
        implements CaptchaLoginCaptchaContract.View {

    @Override
    public void onCaptchaLoginSuccess() {
        CaptchaLoginActivity.startFromCaptcha(this);
    }

    @Override
    public void showCaptchaLoginCheckResult(LoginCheckResultEntity result) {
        // Status 1 and 3 share the confirm-account screen and 4 opens password setup with no third
        // key; any other status launches nothing and leaves the user here.
        switch (result.login_status) {
            case 1:
            case 3:
                CaptchaLoginConfirmAccountActivity.startWithCaptchaResult(activity, captcha, captchaKey, phone, result);
                break;
            case 4:
                SetLoginPasswordActivity.startSetLoginPassword(activity, result.register_key, null);
                break;
        }
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        presenter.loginByCaptcha(phone, captchaKey, captcha);
    }

    /**
     * Callers pass the number under the "phone" extra key.
     */
    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, CaptchaLoginCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.sendCaptcha(phone, false);
    }

    @Override
    protected void switchVerifyWay() {
        presenter.sendCaptcha(phone, true);
    }

    @Override
    protected CaptchaLoginCaptchaPresenter createPresenter() {
        return new CaptchaLoginCaptchaPresenter();
    }

}
