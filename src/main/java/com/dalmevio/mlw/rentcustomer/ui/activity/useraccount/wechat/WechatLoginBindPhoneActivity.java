/*
 * Shows the shared phone-input screen reworded for binding a phone number after a WeChat sign-in,
 * and forwards the entered number, together with the register key from its intent, to the captcha
 * screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.presenter.LoginBindNewPhonePresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsInputPhoneActivity;
import com.jinxuan.rentcustomer.R;

public class WechatLoginBindPhoneActivity extends AbsInputPhoneActivity<LoginBindNewPhonePresenter> implements BaseView {

    @BindView(R.id.layout_privacy)
    LinearLayout llPrivacy;
    private String registerKey;

    /**
     * The extra keys must match the ones read in initRouter here and in
     * WechatLoginBindPhoneCaptchaActivity, which is launched with the same pair.
     */
    public static void launch(Context context, String bindPhone, String registerKey) {
        Intent intent = new Intent(context, WechatLoginBindPhoneActivity.class);

        intent.putExtra("phone", bindPhone);
        intent.putExtra("register_key", registerKey);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("绑定手机号");
        mTvSubTitle.setText("依《网络安全法》要求，账号需要绑定手机号");
        mTvTip.setText("通过短信验证码后绑定成功");

        mEtPhone.setHint(R.string.input_phone);
        mBtnGetCaptcha.setText(R.string.get_sms_captcha);

        mClickableTextView.setText(getResources().getString(R.string.pwd_login));
        // The link labelled as password login just closes this screen, returning to whichever
        // screen launched it.
        mClickableTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // INVISIBLE rather than GONE keeps the privacy row's space in the layout while hiding it.
        llPrivacy.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initRouter() {
        super.initRouter();
        registerKey = getIntent().getStringExtra("register_key");
    }

    @Override
    protected LoginBindNewPhonePresenter createPresenter() {
        return new LoginBindNewPhonePresenter();
    }

    @Override
    public void onClickGetCaptchaButton() {
        // Only navigates: phoneNumber comes from the base activity and registerKey from
        // initRouter, so registerKey is null if the launching intent lacked that extra.
        WechatLoginBindPhoneCaptchaActivity.launch(activity, phoneNumber, registerKey);
    }


}
