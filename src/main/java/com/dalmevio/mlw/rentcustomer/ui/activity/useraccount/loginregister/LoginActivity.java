/*
 * Password login screen that also offers WeChat login, password reset and a captcha-login button
 * that just closes this screen. Two text listeners keep the login button enabled only while
 * presenter.isInputValid accepts the trimmed account and password, and submitting hands the same
 * values to loginByPassword. WeChat login registers this activity as the WeiXinAuth callback, so
 * the returned code flows through onSuccess to presenter.loginWithWeixin. The presenter reports
 * back through onLoginSuccess, onFail, showLoginRegisterRequired or showLoginCheckResult, and the
 * last two route on login_status using the phone number currently typed. Umeng MobclickAgent
 * events record each button tap.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinAuth;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.presenter.LoginPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.LoginContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.ForgetPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends AbsOnKeyboardActivity<LoginPresenter> implements LoginContract.View, WeiXinAuth.WeiXinAuthCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    /**
     * Starts disabled in initData and is toggled only by the text listeners.
     */
    @BindView(R.id.btn_login)
    MlwButton mBtnLogin;
    @BindView(R.id.tv_prefix)
    TextView tvPrefix;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFail(String failMsg) {
        showError(failMsg);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.welcome, "示例租房"));
        mBtnLogin.setEnabled(false);
        tvPrefix.setText("登录代表同意");
        // Both listeners run the identical check over both fields, so editing either one
        // re-evaluates the pair; for example, clearing the password disables the button even if
        // the account is still valid.
        mEtPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                String account = mEtPhone.getTextNoBlank().trim();
                String password = mEtPassword.getText().toString().trim();
                if (presenter.isInputValid(account, password)) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        mEtPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                String account = mEtPhone.getTextNoBlank().trim();
                String password = mEtPassword.getText().toString().trim();
                if (presenter.isInputValid(account, password)) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onSuccess(String code) {
        // Called by WeiXinAuth with the authorization code once sendAuthRequest succeeds.
        presenter.loginWithWeixin(code);
    }

    @Override
    public void onLoginSuccess() {
        // Password and WeChat success end at the same destination as captcha login success.
        CaptchaLoginActivity.startFromCaptcha(this);
    }

    @Override
    public void showLoginRegisterRequired(LoginCheckResultEntity result) {
        // Only status 5 acts; the current input is passed on as the old phone for the rebind
        // screen.
        if (result.login_status == 5) {
            LoginBindNewPhoneActivity.startWithOldPhone(this, mEtPhone.getTextNoBlank().trim());
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initRouter() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick
    void forgetPwd() {
        ForgetPasswordActivity.start(activity);
        MobclickAgent.onEvent(activity, "LOGIN_FORGET_PASSWORD");
    }

    @OnClick
    void captchaLogin() {
        MobclickAgent.onEvent(activity, "LOGIN_CLICK_VERIFICATIONLOGIN");
        // Only logs and finishes, returning the user to whichever activity lies beneath this one.
        finish();
    }

    @OnClick
    void loginByWeixin() {
        MobclickAgent.onEvent(activity, "LOGIN_CLICK_WECHAT");
        WeiXinAuth auth = WeiXinAuth.getInstance();
        // The callback must be set before sending the request so the reply reaches this activity's
        // onSuccess or onFail.
        auth.setCallback(this);
        auth.sendAuthRequest();
    }

    @OnClick
    void login() {
        // Reads the fields the same way as the enable check, so what was validated is what is
        // submitted.
        String account = mEtPhone.getTextNoBlank().trim();
        String password = mEtPassword.getText().toString().trim();
        presenter.loginByPassword(account, password);
        MobclickAgent.onEvent(activity, "LOGIN_LOGIN_SUBMIT");
    }

    @OnClick({R.id.tv_user_protocol, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // Both legal links share this handler; the clicked view's id picks which page WebActivity
        // opens.
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                WebActivity.start(this, "http://m.rental.example/app/userservice");
                break;
            case R.id.tv_privacy_policy:
                WebActivity.start(this, "http://m.rental.example/app/privacypolicy");
                break;
        }
    }

    @Override
    public void showLoginCheckResult(LoginCheckResultEntity result) {
        // 绑定账号
        if (result.login_status == 6) {
            WechatLoginBindPhoneActivity.launch(this, mEtPhone.getTextNoBlank().trim(), result.register_key);
        }
    }
}
