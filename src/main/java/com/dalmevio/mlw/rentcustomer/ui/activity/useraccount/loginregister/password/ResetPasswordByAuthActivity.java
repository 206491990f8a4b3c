/*
 * Last step of the identity-card recovery path. It reuses BasePasswordActivity's single field and
 * its length-gated button. It reads the phone from the intent and closes with a tip if the phone
 * is empty. Submit runs the full local password check, shows its message if the check fails, and
 * otherwise asks the presenter to reset by identity card. On success it opens
 * CaptchaLoginActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.presenter.ResetPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ResetPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：用户校验身份后输入新密码的页面
 */

public class ResetPasswordByAuthActivity extends BasePasswordActivity<ResetPasswordPresenter> implements ResetPasswordContract.View, ClearEditText.OnTextChangedListener {
    /**
     * The account number forwarded from ForgetPasswordCheckAuthActivity.
     */
    private String phone;

    // 开始页面，传递手机号码
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ResetPasswordByAuthActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.set_pwd);
        mEtPassword.setHint(R.string.input_new_pwd);
        mBtnSubmit.setText(R.string.complete_and_log_in);
    }

    @Override
    protected void initRouter() {
        // super runs first, so the button is disabled and the text listener is attached before the
        // phone is checked.
        super.initRouter();
        phone = getIntent().getStringExtra("phone");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // close the screen.
        if (TextUtils.isEmpty(phone)) {
            TipTool.showTip(this, "参数错误", TipTool.Status.WRONG);
            finish();
        }
    }

    @Override
    protected void submitPassword() {
        // 本地校验密码规则
        StringUtil.PassswordCheckResult result = StringUtil.checkPassword(password);
        // The button only guarantees the length rule, so checkPassword applies the full rule to
        // the trimmed password and the toast shows why it failed.
        if (result != StringUtil.PassswordCheckResult.PASSED) {
            ToastUtil.showLong(result.getMessage());
            return;
        }

        // phone is known to be non-empty here, since initRouter closes the screen otherwise.
        presenter.resetPasswordByCard(phone, password);
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void showResetPasswordSuccess() {
        // After the reset, the user is sent to the captcha login screen rather than being logged
        // in here.
        CaptchaLoginActivity.startFromCaptcha(this);
    }
}
