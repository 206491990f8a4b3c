/*
 * Shows the account a check found: nickname, optional real name, registration time and a round
 * avatar, on a screen that also holds login and register buttons. Everything comes from the
 * serialized result in the launching Intent, read in initRouter. Subclasses choose the result type
 * A and the presenter.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.BaseAccountCheckResult;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 用于显示帐号信息，并提供登录或注册的按钮
 */
public abstract class BaseConfirmAccountActivity<A extends BaseAccountCheckResult, T extends BasePresenter> extends
        BaseMVPActivity<T> {

    @BindView(R.id.btn_login)
    MlwButton btnLogin;

    @BindView(R.id.btn_regist)
    MlwButton btnRegist;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_warning)
    TextView tvWarning;

    /**
     * Filled from the Intent in initRouter, stays null when the extra is absent, and is left
     * protected for subclasses to read.
     */
    protected A accountCheckResult;

    @Override
    protected void initRouter() {
        // The cast to A is unchecked, so the caller must put a result of the subclass's own type
        // under this key.
        accountCheckResult = (A) getIntent().getSerializableExtra("account_check_result");
        String phoneNumber = getIntent().getStringExtra("phone");
        String captchaCode = getIntent().getStringExtra("INPUT_CAPTCHA_CODE");
        String captchaKey = getIntent().getStringExtra("CAPTCHA_KEY");

        // If either the result or its account_info is missing, no view is filled and each keeps
        // its layout default.
        if (accountCheckResult != null && accountCheckResult.account_info != null) {
            tvNickName.setText(accountCheckResult.account_info.getNick_name());

            // A blank account name hides the whole real-name row rather than showing an empty
            // label.
            if (StringUtil.isBlank(accountCheckResult.account_info.getAccount_name())) {
                llRealName.setVisibility(View.GONE);
            } else {
                llRealName.setVisibility(View.VISIBLE);
                tvRealName.setText(accountCheckResult.account_info.getAccount_name());
            }

            // The register time arrives as a string and is parsed with Integer.valueOf, so a
            // non-numeric or out-of-int-range value throws NumberFormatException here.
            tvRegistTime.setText(DateUtil.formatUnixDate(Integer.valueOf(accountCheckResult.account_info.getRegister_time())));

            // The avatar is loaded as a circle, with the default head-portrait drawable as its
            // placeholder while the image loads.
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(accountCheckResult.account_info.getAvatar_url());
            builder.setImageView(ivAvatar);
            builder.setPlaceholderResId(R.drawable.set_head_portrait);
            builder.enableCircle();
            ImageLoader loader = builder.build();
            ImageLoaderUtil.getInstance().load(activity, loader);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_account;
    }

}
