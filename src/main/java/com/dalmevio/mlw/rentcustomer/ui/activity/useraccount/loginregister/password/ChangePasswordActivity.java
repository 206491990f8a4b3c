/*
 * Change-password screen with an old-password field and a new-password field. Each field's text
 * listener trims and stores its own value, then re-checks the submit button using both stored
 * values. Submit runs the full StringUtil.checkPassword rule on the new password only and shows
 * its message if the check fails. Otherwise it calls the presenter with the new password first and
 * the old one second. On success it shows a tip and closes the screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.presenter.ChangePasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ChangePasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends AbsOnKeyboardActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password_1)
    ClearEditText mOlderPwd;
    @BindView(R.id.et_password_2)
    ClearEditText mNewPwd;
    @BindView(R.id.btn_submit)
    MlwButton mBtnSubmit;

    /**
     * Both start as "" rather than null, so either listener can check the other field's value
     * before that field has been typed in.
     */
    String newPassword= "";
    String olderPassword= "";

    @Override
    protected void initData() {
        tvTitle.setText(R.string.change_password);
        mBtnSubmit.setText(R.string.confirm_setting);
        mNewPwd.setHint(R.string.please_enter_new_password);
        mOlderPwd.setHint(R.string.please_enter_older_password);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initRouter() {

        mNewPwd.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                newPassword= mNewPwd.getText().toString().trim();

                // The new password must pass isEightToSixteenChars and the old one
                // isSixToSixteenChars; both listeners apply this same combined rule.
                mBtnSubmit.setEnabled(StringUtil.isEightToSixteenChars(newPassword)&&StringUtil.isSixToSixteenChars(olderPassword));
            }
        });

        mOlderPwd.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                olderPassword = mOlderPwd.getText().toString().trim();

                mBtnSubmit.setEnabled(StringUtil.isEightToSixteenChars(newPassword)&&StringUtil.isSixToSixteenChars(olderPassword));
            }
        });
        // Disabled only after both listeners are attached; initRouter does not call super, so this
        // is the only setup done here.
        mBtnSubmit.setEnabled(false);
    }

    @Override
    public void showPasswordChanged() {
        TipTool.showSuccess(this, "密码更改成功");
        // finish follows the tip, so the user goes back to the previous screen once the change
        // succeeds.
        finish();
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Only the new password gets the full check; the old one is limited only by the length
        // rule that enables the button.
        StringUtil.PassswordCheckResult result = StringUtil.checkPassword(newPassword);
        if (result != StringUtil.PassswordCheckResult.PASSED) {
            ToastUtil.showLong(result.getMessage());
            return;
        }

        // The argument order is new password first, old password second.
        presenter.changePassword(newPassword,olderPassword);
    }

}
