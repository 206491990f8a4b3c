/*
 * Base screen for entering a phone number before asking for a captcha. initRouter fills the field
 * from the "phone" intent extra, disables the submit button and attaches the text listener. From
 * then on, onTextUpdated strips blanks from the input and enables the button only for a valid
 * phone number. Subclasses decide what a click does through onClickGetCaptchaButton.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public abstract class AbsInputPhoneActivity<T extends BasePresenter> extends AbsOnKeyboardActivity<T> implements ClearEditText.OnTextChangedListener {

    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    protected TextView mTvSubTitle;
    @BindView(R.id.et_input)
    protected ClearEditText mEtPhone;
    @BindView(R.id.tv_tip)
    protected TextView mTvTip;
    @BindView(R.id.btn_submit)
    protected MlwButton mBtnGetCaptcha;
    @BindView(R.id.tv_function)
    protected ClickableTextView mClickableTextView;

    /**
     * Starts as the intent extra and is then replaced by the blank-free input on every text
     * change, so subclasses read the validated form.
     */
    protected String phoneNumber;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void initRouter() {
        phoneNumber = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            mEtPhone.setText(phoneNumber);
        }
        // Disabled before any validation, so an empty field or an invalid prefilled number cannot
        // be submitted.
        mBtnGetCaptcha.setEnabled(false);
        mEtPhone.setOnTextChangedListener(this);
        // The prefilled text was set before the listener was attached, so validation is run by
        // hand here to enable the button for a valid prefilled number.
        if (!TextUtils.isEmpty(phoneNumber)) {
            onTextUpdated();
        }
        mBtnGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickGetCaptchaButton();
            }
        });
    }

    protected abstract void onClickGetCaptchaButton();

    @Override
    public void onTextUpdated() {
        phoneNumber = mEtPhone.getTextNoBlank();
        mBtnGetCaptcha.setEnabled(StringUtil.isPhoneNumber(phoneNumber));
    }

}
