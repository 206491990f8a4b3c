/*
 * Binds CaptchaLoginActivity's views on top of the parent keyboard binding and connects five
 * clickable views to its handlers. Submit goes to onClickGetCaptchaButton, the function text to
 * loginByPassword, the two policy links to onViewClicked, and btn_wechat to loginByWeixin. Each
 * clicked view is kept in its own field so unbind can remove its listener. unbind then clears the
 * activity fields and calls the parent last, the reverse of construction, where the parent runs
 * first.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class CaptchaLoginActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {
    private CaptchaLoginActivity target;

    /**
     * These fields are kept only so unbind can detach listeners; the two policy links and
     * btn_wechat have no activity field of their own.
     */
    private View viewSubmit;
    private View viewFunction;
    private View viewUserProtocol;
    private View viewPrivacyPolicy;
    private View viewWechat;

    public CaptchaLoginActivity_ViewBinding(CaptchaLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtPhone'", ClearEditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // btn_submit and tv_function are both a field and a click target, so one lookup serves the
        // cast and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnGetCaptcha' and method 'onClickGetCaptchaButton'");
        target.mBtnGetCaptcha = Utils.castView(view, R.id.btn_submit, "field 'mBtnGetCaptcha'", MlwButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGetCaptchaButton();
            }
        });
        // The local view is reused for each lookup, and is copied into its own field before being
        // reassigned.
        view = Utils.findRequiredView(source, R.id.tv_function, "field 'mClickableTextView' and method 'loginByPassword'");
        target.mClickableTextView = Utils.castView(view, R.id.tv_function, "field 'mClickableTextView'", ClickableTextView.class);
        viewFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginByPassword();
            }
        });
        target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.layout_privacy, "field 'llPrivacy'", LinearLayout.class);
        // The policy links pass the clicked view so onViewClicked can pick the page by id.
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
        viewUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_wechat needs no field in the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'loginByWeixin'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginByWeixin();
            }
        });
    }

    @Override
    public void unbind() {
        CaptchaLoginActivity target = this.target;
        // Clearing target right after this check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mTvTip = null;
        target.mBtnGetCaptcha = null;
        target.mClickableTextView = null;
        target.llPrivacy = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which keep a
        // reference back to the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewFunction.setOnClickListener(null);
        viewFunction = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;

        // The parent's unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
