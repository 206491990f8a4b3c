/*
 * Identity check step of password recovery. It reads the phone from the intent and, on submit,
 * sends the phone and the typed input to the presenter. On success it opens
 * ResetPasswordByAuthActivity with the same phone. On error it shows a fixed warning dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.ForgetPasswordCheckAuthPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ForgetPasswordCheckAuthContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.BaseCheckAuthActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：忘记密码-校验身份的页面
 */

public class ForgetPasswordCheckAuthActivity extends BaseCheckAuthActivity<ForgetPasswordCheckAuthPresenter> implements ForgetPasswordCheckAuthContract.View {

    private String phone; // 手机号码

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPasswordCheckAuthActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initRouter() {
        // super.initRouter is not called; phone is null if the extra is missing, and
        // ResetPasswordByAuthActivity finishes itself when it receives an empty phone.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void doSubmit() {
        // The phone identifies the account and the typed input is checked against it.
        presenter.checkIdentity(phone, mEtInput.getTextNoBlank());
    }

    @Override
    protected ForgetPasswordCheckAuthPresenter createPresenter() {
        return new ForgetPasswordCheckAuthPresenter();
    }

    @Override
    public void showForgetPasswordAuthSuccess() {
        // The phone is passed on unchanged, because the reset step needs it to send
        // resetPasswordByCard.
        ResetPasswordByAuthActivity.start(ForgetPasswordCheckAuthActivity.this, phone);
    }

    @Override
    public void showForgetPasswordAuthError(String msg) {
        // msg is not shown; the dialog always uses the same fixed title and 24-hour warning.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setTitle2("账号校验失败");
        builder.setMessage2("您的账号存在安全风险。为保证账户安全，请您核对信息，24小时后再试");
        builder.setPositiveButton3(R.string.i_see,null);
        builder.create3().show();
    }
}
