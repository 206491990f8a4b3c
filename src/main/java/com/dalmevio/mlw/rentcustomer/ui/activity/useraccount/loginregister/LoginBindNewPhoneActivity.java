/*
 * Collects a different phone number for an account whose registered number is taken, then moves on
 * to captcha verification. initRouter reads the old number from the "old_phone" extra and initData
 * builds the masked message from it, so initData depends on initRouter having run first. The
 * submit button is enabled only while StringUtil.isPhoneNumber accepts the typed number and the
 * agreement box is checked. On click, a number equal to the old one is refused with a tip;
 * otherwise both numbers go to LoginBindNewPhoneCaptchaActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.presenter.LoginBindNewPhonePresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

/**
 * desc: 原手机号已被其他账号占用，提示用户绑定新手机号
 */
public class LoginBindNewPhoneActivity extends AbsOnKeyboardActivity<LoginBindNewPhonePresenter> implements BaseView {

    /**
     * Set from the intent in initRouter; used for the masked message and the same-number check.
     */
    private String oldPhone;
    @BindView(R.id.et_input)
    ClearEditText mEtPhone;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_submit)
    MlwButton mBtnGetCaptcha;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    public static void startWithOldPhone(Context context, String oldPhone) {
        Intent intent = new Intent(context, LoginBindNewPhoneActivity.class);
        intent.putExtra("old_phone", oldPhone);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The span is measured from the end, so the last 8 characters are colored whatever length
        // the masked phone has; changing the closing sentence changes what gets highlighted.
        SpannableString text = new SpannableString("该账号注册使用的手机号" + StringUtil.maskPhone(oldPhone) + "疑似被运营商再次售卖，该号码已被其他账号占用。请您绑定其他未注册号码。");
        // 末尾的提示语高亮显示
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), text.length() - 8, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvSubTitle.setText(text);
        mBtnGetCaptcha.setEnabled(false);

        mEtPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                // Both listeners compute the same condition, so checking the box after typing a
                // valid number, or typing after checking, enables the button.
                mBtnGetCaptcha.setEnabled(StringUtil.isPhoneNumber(mEtPhone.getTextNoBlank().trim()) && cbAgree.isChecked());
            }
        });

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mBtnGetCaptcha.setEnabled(StringUtil.isPhoneNumber(mEtPhone.getTextNoBlank().trim()) && cbAgree.isChecked());
            }
        });
    }

    @Override
    protected void initRouter() {
        oldPhone = getIntent().getStringExtra("old_phone");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected LoginBindNewPhonePresenter createPresenter() {
        return new LoginBindNewPhonePresenter();
    }

    @OnClick
    public void onClickGetCaptchaButton() {
        // Compares the trimmed typed number with the raw extra value; only an exact string match
        // is refused.
        if (mEtPhone.getTextNoBlank().trim().equals(oldPhone)) {
            TipTool.showTip(activity, getResources().getString(R.string.bind_new_phone_error_tip), TipTool.Status.WRONG);
        } else {
            LoginBindNewPhoneCaptchaActivity.start(activity, oldPhone, mEtPhone.getTextNoBlank().trim());
        }
    }

}
