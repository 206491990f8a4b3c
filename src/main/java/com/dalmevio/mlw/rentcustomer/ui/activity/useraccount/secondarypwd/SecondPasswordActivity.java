/*
 * Checks the user's secondary password before opening the door lock screen. initRouter reads the
 * "phone" extra and listens for text changes. Each change stores the text in password and toggles
 * the submit button. submit sends password to the presenter, whose success callback opens
 * DoorLockActivity and closes this screen. The forget link starts recovery with the same phone.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.presenter.SecondPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock.DoorLockActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class SecondPasswordActivity extends AbsOnKeyboardActivity<SecondPasswordPresenter> implements SecondPasswordContract
        .View, ClearEditText.OnTextChangedListener {

    String phone;
    /**
     * Null until the first text change. submit cannot run before then, because the button starts
     * disabled and only onTextUpdated enables it.
     */
    String password;

    @BindView(R.id.et_password)
    ClearEditText mPassword;
    @BindView(R.id.btn_submit)
    MlwButton mlwButton;

    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, SecondPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void showSecondPasswordSuccess() {
        startActivity2(DoorLockActivity.class);
        // Finishing after starting DoorLockActivity removes this screen from the back stack, so
        // Back from the door lock does not return to this prompt.
        SecondPasswordActivity.this.finish();
    }

    @Override
    public void onTextUpdated() {
        // Unlike in SetSecondPasswordActivity, the text is not trimmed, so surrounding spaces
        // count toward the length and are sent as typed.
        password = mPassword.getText().toString();
        // The button follows each edit. It is enabled only while isSixToSixteenChars accepts the
        // current text, and is disabled again as soon as it does not.
        mlwButton.setEnabled(StringUtil.isSixToSixteenChars(password));
    }

    @Override
    protected void initData() {
        mlwButton.setEnabled(false);
        mPassword.setHint(R.string.please_enter_secondary_password);
    }

    @Override
    protected void initRouter() {
        // phone is null when the activity is started without the extra, and forgetPassword then
        // passes it on unchanged.
        phone = getIntent().getStringExtra("phone");
        mPassword.setOnTextChangedListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_secondary_password;
    }

    @Override
    protected SecondPasswordPresenter createPresenter() {
        return new SecondPasswordPresenter();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPassword() {
        ForgetSecondPasswordActivity.startWithPhone(activity, phone);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        KeyBoardUtil.hideSoftKeyboard(activity);
        presenter.checkSecondPassword(password);
    }
}
