/*
 * Base for screens that have one password field and one submit button, using the
 * activity_enter_pwd layout. Each text change stores the trimmed input in password and enables the
 * button only when StringUtil.isEightToSixteenChars accepts it. A click calls the subclass's
 * submitPassword, which reads that field. Subclasses that override initRouter must call super;
 * otherwise the button is never disabled and the listener is never attached.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：只有一个输入框和确认按钮的页面的父类
 */
public abstract class BasePasswordActivity<T extends BasePresenter> extends AbsOnKeyboardActivity<T> implements ClearEditText.OnTextChangedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    @BindView(R.id.btn_submit)
    MlwButton mBtnSubmit;

    /**
     * Holds the trimmed text from the latest onTextUpdated call and stays null until the first
     * change; subclasses read it in submitPassword.
     */
    protected String password;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_enter_pwd;
    }

    @Override
    protected void initRouter() {
        // Starts disabled because no text has been typed yet, so no onTextUpdated call has checked
        // the length.
        mBtnSubmit.setEnabled(false);
        mEtPassword.setOnTextChangedListener(this);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        submitPassword();
    }

    @Override
    public void onTextUpdated() {
        password = mEtPassword.getText().toString().trim();
        // The check runs on the trimmed text, so leading and trailing spaces never count towards
        // the length rule.
        mBtnSubmit.setEnabled(StringUtil.isEightToSixteenChars(password));
    }

    protected abstract void submitPassword();
}
