/*
 * Attaches LoginActivity's seven view fields and six click handlers to views in the activity
 * layout, after the base binding has done its part, and detaches them in unbind. Lookups go
 * through ButterKnife Utils, which throws if an id is missing or, for castView and
 * findRequiredViewAsType, if the view has the wrong class. The private button fields exist only so
 * unbind can clear their listeners.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity_ViewBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

public class LoginActivity_ViewBinding extends AbsOnKeyboardActivity_ViewBinding {

    private LoginActivity target;
    private View button1;
    private View button2;
    private View button3;
    private View button4;
    private View button5;
    private View button6;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
        // btn_login serves as both the mBtnLogin field and the login click target, so it is found
        // once and cast rather than looked up twice.
        View view1 = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
        target.mBtnLogin = Utils.castView(view1, R.id.btn_login, "field 'mBtnLogin'", MlwButton.class);
        button1 = view1;
        // DebouncingOnClickListener drops clicks that follow another too closely, so a quick
        // double tap calls login once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        target.tvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onViewClicked'");
        target.tvUserProtocol = Utils.castView(view2, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        button2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so onViewClicked can branch on its id; the protocol and
                // privacy links share that one method.
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view3, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        button3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The last three targets have no field in LoginActivity, only a click method, so only the
        // listener is stored.
        View view4 = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
        button4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPwd();
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.btn_captcha_login, "method 'captchaLogin'");
        button5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.captchaLogin();
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.btn_wechat, "method 'loginByWeixin'");
        button6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginByWeixin();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields lets the views be released even while the activity
        // object lives on.
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mBtnLogin = null;
        target.tvPrefix = null;
        target.tvUserProtocol = null;
        target.tvPrivacyPolicy = null;

        button1.setOnClickListener(null);
        button1 = null;
        button2.setOnClickListener(null);
        button2 = null;
        button3.setOnClickListener(null);
        button3 = null;
        button4.setOnClickListener(null);
        button4 = null;
        button5.setOnClickListener(null);
        button5 = null;
        button6.setOnClickListener(null);
        button6 = null;

        // The base class unbinds last, after every listener here is removed.
        super.unbind();
    }
}
