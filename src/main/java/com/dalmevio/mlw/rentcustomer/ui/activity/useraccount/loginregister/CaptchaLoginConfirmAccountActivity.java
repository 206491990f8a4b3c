/*
 * Lets a user whose captcha login matched an existing account choose between logging in to it and
 * registering. The launcher packs the check result, phone, entered code and captcha key into
 * extras, and the base class supplies accountCheckResult, tvTip and btnRegist. The button label
 * and the register action both branch on login_status 3. Each action does nothing while
 * accountCheckResult is null.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.presenter.CaptchaLoginConfirmAccountPresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.SetLoginPasswordActivity;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.jinxuan.rentcustomer.R;

public class CaptchaLoginConfirmAccountActivity extends BaseConfirmAccountActivity<LoginCheckResultEntity, CaptchaLoginConfirmAccountPresenter> implements BaseView {

    /**
     * result goes into the Intent, so LoginCheckResultEntity must be a type putExtra accepts; the
     * four key strings must match whatever reads them.
     */
    public static void startWithCaptchaResult(Context context, String captcha, String captchaKey, String phone, LoginCheckResultEntity result) {
        Intent intent = new Intent(context, CaptchaLoginConfirmAccountActivity.class);
        intent.putExtra("account_check_result", result);
        intent.putExtra("phone", phone);
        intent.putExtra("INPUT_CAPTCHA_CODE", captcha);
        intent.putExtra("CAPTCHA_KEY", captchaKey);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRouter() {
        // super.initRouter() runs before the label logic reads accountCheckResult and the base
        // views.
        super.initRouter();
        tvTip.setText(R.string.account_confirm_tip);

        if (accountCheckResult != null) {
            if (accountCheckResult.login_status == 3) {
                btnRegist.setText(R.string.chang_phone_regist);
            } else {
                btnRegist.setText(R.string.not_me_regist);
            }
        }
    }

    @Override
    protected CaptchaLoginConfirmAccountPresenter createPresenter() {
        return new CaptchaLoginConfirmAccountPresenter();
    }

    /**
     * No ids here; the binding class attaches this to btn_login and registClick to btn_regist.
     */
    @OnClick
    public void loginClick() {
        if (accountCheckResult != null) {
            RegistLoginCheckAuthActivity.start(CaptchaLoginConfirmAccountActivity.this, accountCheckResult.register_key, accountCheckResult.third_key);
        }
    }

    @OnClick
    public void registClick() {
        if (accountCheckResult != null) {
            // Status 3 reopens the captcha login screen through the app's activity manager instead
            // of registering with the keys.
            if (accountCheckResult.login_status == 3) {
                IAppActivityManager.instance.openActivity(CaptchaLoginActivity.class);
            } else {
                SetLoginPasswordActivity.startSetLoginPassword(activity, accountCheckResult.register_key, accountCheckResult.third_key);
            }
        }
    }

}
