/*
 * Login screen where the user enters a phone number to receive a login code, with links to
 * password login, WeiXinAuth authorization and two web policy pages. The get-code button stays
 * disabled until the field holds a valid phone number; tapping it opens
 * CaptchaLoginCaptchaActivity. Login ends with RESULT_OK and finish in two ways: directly through
 * onCaptchaLoginSuccess, or when startFromCaptcha brings this instance back and onNewIntent sees
 * its flag. An authorization code arrives in onSuccess and is handed to the presenter.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinAuth;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.presenter.CaptchaLoginPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CaptchaLoginContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsOnKeyboardActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.ClearEditText;
import com.dalmevio.mlw.rentcustomer.ui.view.ClickableTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class CaptchaLoginActivity extends AbsOnKeyboardActivity<CaptchaLoginPresenter> implements CaptchaLoginContract.View, WeiXinAuth.WeiXinAuthCallback {

    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    @BindView(R.id.et_input)
    protected ClearEditText mEtPhone;

    @BindView(R.id.tv_tip)
    protected TextView mTvTip;

    @BindView(R.id.btn_submit)
    protected MlwButton mBtnGetCaptcha;

    @BindView(R.id.tv_function)
    protected ClickableTextView mClickableTextView;
    @BindView(R.id.layout_privacy)
    LinearLayout llPrivacy;


    /**
     * When an instance already exists, CLEAR_TOP with SINGLE_TOP closes the screens above it and
     * delivers this Intent to onNewIntent instead of creating a new instance.
     */
    public static void startFromCaptcha(Context context) {
        Intent intent = new Intent(context, CaptchaLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("is_from_captcha", true);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CaptchaLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Used when the caller needs the outcome; both success routes set RESULT_OK before finishing.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaptchaLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCaptchaLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String error) {
        showError(error);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.welcome, "示例之家"));
        mTvTip.setText(getString(R.string.captcha_login_hints, "示例之家"));

        mBtnGetCaptcha.setEnabled(false);
        mEtPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextUpdated() {
                // The enable check tests the same trimmed, blank-free text that is later sent on
                // click.
                mBtnGetCaptcha.setEnabled(StringUtil.isPhoneNumber(mEtPhone.getTextNoBlank().trim()));
            }
        });
    }

    @Override
    public void onSuccess(String weixinCode) {
        // Receives the authorization code from WeiXinAuth after loginByWeixin registered this
        // activity as its callback.
        presenter.loginByWeixin(weixinCode);
    }

    @Override
    protected CaptchaLoginPresenter createPresenter() {
        return new CaptchaLoginPresenter();
    }


    @OnClick
    void loginByPassword() {
        MobclickAgent.onEvent(activity, "LOGIN_CLICK_PASSWORDLOGIN");

        LoginActivity.launch(this);
    }


    @OnClick
    void loginByWeixin() {
        MobclickAgent.onEvent(activity, "LOGIN_CLICK_WECHAT");
        WeiXinAuth weiXinAuth = WeiXinAuth.getInstance();
        // WeiXinAuth is a shared instance, so each click re-registers this activity before the
        // request is sent, and the reply comes back to this activity's onSuccess.
        weiXinAuth.setCallback(this);
        weiXinAuth.sendAuthRequest();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @OnClick
    public void onClickGetCaptchaButton() {
        MobclickAgent.onEvent(activity, "LOGIN_CLICK_GETVERIFICATION");
        // Passes the same trimmed phone that enabled the button; this screen stays on the back
        // stack underneath.
        CaptchaLoginCaptchaActivity.startWithPhone(activity, mEtPhone.getTextNoBlank().trim());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an Intent carrying the flag closes the screen; any other new Intent leaves it open.
        if (intent.getBooleanExtra("is_from_captcha", false)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_captcha_login;
    }

    @OnClick({R.id.tv_user_protocol, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                WebActivity.start(this, "http://m.rental.example/app/userservice");
                break;
            case R.id.tv_privacy_policy:
                WebActivity.start(this, "http://m.rental.example/app/privacypolicy");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initRouter() {

    }

    @Override
    public void showLoginCheckResult(LoginCheckResultEntity data) {
        // Only status 6 is acted on: it opens the phone-binding screen with the typed phone and
        // the server's register_key. Any other status does nothing here.
        if (data.login_status == 6) {
            WechatLoginBindPhoneActivity.launch(this,
                    mEtPhone.getTextNoBlank().trim(),
                    data.register_key);
        }
    }
}
