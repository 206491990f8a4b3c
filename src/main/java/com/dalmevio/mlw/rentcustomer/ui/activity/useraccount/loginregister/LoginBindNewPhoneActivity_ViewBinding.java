/*
 * Binds LoginBindNewPhoneActivity's five view fields and the submit click on top of the base
 * binding, and releases them in unbind. ButterKnife Utils throws during construction if any id is
 * absent or its view is of the wrong class.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class LoginBindNewPhoneActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {

    private LoginBindNewPhoneActivity target;

    /**
     * Held only so unbind can remove the click listener from btn_submit.
     */
    private View submitButton;

    public LoginBindNewPhoneActivity_ViewBinding(final LoginBindNewPhoneActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtPhone'", ClearEditText.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // btn_submit is both the mBtnGetCaptcha field and the click target, so one lookup feeds
        // both; the debouncing listener drops a second tap that follows too quickly.
        View view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnGetCaptcha' and method 'onClickGetCaptchaButton'");
        target.mBtnGetCaptcha = Utils.castView(view1, R.id.btn_submit, "field 'mBtnGetCaptcha'", MlwButton.class);
        submitButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGetCaptchaButton();
            }
        });

        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginBindNewPhoneActivity target = this.target;
        // A second unbind throws here instead of reaching the already-nulled button.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, including cbAgree and mTvTip.
        target.mEtPhone = null;
        target.mTvSubTitle = null;
        target.mTvTip = null;
        target.mBtnGetCaptcha = null;
        target.cbAgree = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
        super.unbind();
    }
}
