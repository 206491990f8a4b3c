/*
 * Second step of debit-card verification: confirms the card with an SMS code, using the phone, log
 * id and merge flag passed by BankCardAuthActivity. The base captcha screen drives the flow and
 * calls these overrides to send a code, switch the verification way and verify the typed code. The
 * presenter reports success through showBankCardAuthSuccess, which opens the result screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.presenter.BankCardAuthCaptchaPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BankCardAuthCaptchaContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.BaseCaptchaActivity;

/**
 * 储蓄卡认证：填写短信验证码
 */
public class BankCardAuthCaptchaActivity extends BaseCaptchaActivity<BankCardAuthCaptchaPresenter>
        implements BankCardAuthCaptchaContract.View {

    private boolean isFromMerge;
    private int bankLogId;

    public static void start(Context activity, String phoneNumber, int logId, boolean isFromMerge) {
        Intent intent = new Intent(activity, BankCardAuthCaptchaActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("IS_FROM_MERGE", isFromMerge);
        intent.putExtra("LOG_ID", logId);

        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        // -1 when the launcher passed no log id.
        bankLogId = getIntent().getIntExtra("LOG_ID", -1);
        isFromMerge = getIntent().getBooleanExtra("IS_FROM_MERGE", false);
    }

    @Override
    protected BankCardAuthCaptchaPresenter createPresenter() {
        return new BankCardAuthCaptchaPresenter();
    }

    @Override
    protected void verifyCaptcha(String captcha) {
        // The captcha key, log id and merge flag let the presenter tie this code to the earlier
        // card verification.
        presenter.confirmBankCardInfo(captcha, captchaKey, bankLogId, isFromMerge);
    }

    @Override
    protected void sendCaptchaRequest() {
        presenter.sendCaptcha(phone, false);
    }

    @Override
    protected void switchVerifyWay() {
        // Same phone as sendCaptchaRequest, but true selects the alternate verification way.
        presenter.sendCaptcha(phone, true);
    }

    @Override
    public void showBankCardAuthSuccess() {
        AuthenticationResultActivity.launch(this, 1);
    }
}
