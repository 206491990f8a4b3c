/*
 * Base screen for a six-character check. It retitles the shared input layout, caps the field at
 * six characters, and keeps the submit button enabled only while the entry has exactly six
 * characters. Subclasses supply doSubmit, which runs on each click of the button.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public abstract class BaseCheckAuthActivity<T extends BasePresenter> extends AbsOnKeyboardActivity<T> {
    @BindView(R.id.et_input)
    protected ClearEditText mEtInput;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.btn_submit)
    protected MlwButton mBtnSubmit;

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.auth_card_check);

        mEtInput.setType(3);
        mEtInput.setMaxLength(6);
        mEtInput.setHint(R.string.input_auth_card);
        mBtnSubmit.setText(R.string.do_check);

        mEtInput.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                // The test uses getTextNoBlank, not the raw text: five characters leave the button
                // off, six turn it on, and a blank entry keeps it off.
                mBtnSubmit.setEnabled(!StringUtil.isBlank(mEtInput.getTextNoBlank()) && mEtInput.getTextNoBlank().length() == 6);
            }
        });

        // Starts disabled because the listener only fires on later text changes, so an empty field
        // would otherwise leave the button active.
        mBtnSubmit.setEnabled(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_input_phone;
    }

    @OnClick
    public void clickSubmit() {
        doSubmit();
    }

    protected abstract void doSubmit();
}
