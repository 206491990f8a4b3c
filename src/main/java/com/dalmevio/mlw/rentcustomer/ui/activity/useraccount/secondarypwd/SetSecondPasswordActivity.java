/*
 * Lets the user choose a secondary password, confirm it, and then opens the door lock screen. Two
 * text listeners keep password and confirmPassword in step with their fields. They enable submit
 * only when the two values match and pass the length check. submit runs a further password check;
 * if it passes, the value goes to the presenter, whose callback finishes this screen and opens
 * DoorLockActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.presenter.SetSecondPasswordPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SetSecondPasswordContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock.DoorLockActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class SetSecondPasswordActivity extends AbsOnKeyboardActivity<SetSecondPasswordPresenter> implements
        SetSecondPasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password_1)
    ClearEditText mPassword;
    @BindView(R.id.et_password_2)
    ClearEditText mConfirmPassword;
    @BindView(R.id.btn_submit)
    MlwButton mBtnSubmit;

    /**
     * Both start empty rather than null, so the equals calls in the listeners work before the
     * other field has been typed in.
     */
    String password = "";
    String confirmPassword = "";

    @Override
    protected int getContentLayoutId() {
        // Reuses the change-password layout. initRouter retitles it and relabels its hints and its
        // button.
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRouter() {
        tvTitle.setText(R.string.smart_door_lock);
        mBtnSubmit.setText(R.string.confirm_setting);
        mPassword.setHint(R.string.setting_secondary_password);
        mConfirmPassword.setHint(R.string.confirm_secondary_password);
        mPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                password = mPassword.getText().toString().trim();
                // Checking the length of one value and its equality with the other covers both
                // fields, since equal strings have equal lengths. For example, "abcd1234" in both
                // fields enables the button, and deleting one character from either field disables
                // it.
                mBtnSubmit.setEnabled(StringUtil.isEightToSixteenChars(password) && password.equals
                        (confirmPassword));
            }
        });
        mConfirmPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                confirmPassword = mConfirmPassword.getText().toString().trim();
                mBtnSubmit.setEnabled(StringUtil.isEightToSixteenChars(confirmPassword) && confirmPassword.equals
                        (password));
            }
        });
        // Disabled after the listeners are set, so the screen opens with submit off until both
        // fields match.
        mBtnSubmit.setEnabled(false);
    }

    @Override
    public void onSecondPasswordSet() {
        // Here finish is called before startActivity2, the reverse of SecondPasswordActivity's
        // order. In both cases this screen does not stay behind DoorLockActivity.
        finish();
        startActivity2(DoorLockActivity.class);
    }

    @Override
    protected SetSecondPasswordPresenter createPresenter() {
        return new SetSecondPasswordPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Whenever the button is enabled, confirmPassword equals password, so checking either
        // gives the same result. A non-PASSED result shows its message in a long toast, and
        // nothing is sent.
        StringUtil.PassswordCheckResult checkResult = StringUtil.checkPassword(confirmPassword);
        if (checkResult != StringUtil.PassswordCheckResult.PASSED) {
            ToastUtil.showLong(checkResult.getMessage());
            return;
        }
        presenter.setSecondPassword(confirmPassword);
    }

}
