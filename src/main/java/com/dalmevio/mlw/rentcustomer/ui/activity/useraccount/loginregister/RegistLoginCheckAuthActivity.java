/*
 * Identity check step after registration. It is started with a register key and an optional
 * third-party login key. On submit it sends both keys and the text from the inherited input field
 * to the presenter. On success it opens CaptchaLoginActivity. On error it shows a fixed warning
 * dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.CheckAuthPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.CheckAuthContract;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 说明：注册后校验身份信息的页面
 */

public class RegistLoginCheckAuthActivity extends BaseCheckAuthActivity<CheckAuthPresenter> implements CheckAuthContract.View {

    private String registerKey;// 注册key，身份校验时传给接口
    private String thirdKey; // 三方登录key

    public static void start(Context context, String registerKey, String thirdKey) {
        Intent intent = new Intent(context, RegistLoginCheckAuthActivity.class);
        intent.putExtra("register_key", registerKey);
        // A blank thirdKey is never stored, so initRouter reads null for it rather than an empty
        // or whitespace string.
        if (StringUtil.isNotBlank(thirdKey)) {
            intent.putExtra("third_key", thirdKey);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initRouter() {
        // super.initRouter is not called here, so any work the base class does in initRouter does
        // not run for this screen.
        registerKey = getIntent().getStringExtra("register_key");
        thirdKey = getIntent().getStringExtra("third_key");
    }

    @Override
    public void showAuthSuccess() {
        CaptchaLoginActivity.startFromCaptcha(this);
    }

    @Override
    protected void doSubmit() {
        // thirdKey may be null at this point, when start was given a blank one.
        presenter.checkAuth(registerKey, mEtInput.getTextNoBlank(), thirdKey);
    }

    @Override
    protected CheckAuthPresenter createPresenter() {
        return new CheckAuthPresenter();
    }

    @Override
    public void showAuthError(String msg) {
        // The msg argument is not shown; the dialog always uses the same title and the same
        // 24-hour warning text, whatever the server returned.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setTitle2("账号校验失败");
        builder.setMessage2("您的账号存在安全风险。为保证账户安全，请您核对信息，24小时后再试");
        builder.setPositiveButton3(R.string.i_see,null);
        builder.create3().show();
    }
}
