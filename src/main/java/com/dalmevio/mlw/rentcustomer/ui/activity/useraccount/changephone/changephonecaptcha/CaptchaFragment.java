package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonecaptcha;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.CaptchaInputFinishEvent;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

/**
 * SMS code step of changing the bound phone. The step before has already sent the code to
 * "phone"; this screen checks the typed code with the server and, once accepted, leaves the stack
 * and posts the CaptchaInputFinishEvent it was given, which the step before waits for.
 */
public class CaptchaFragment extends BaseRouterMVPFragment<CaptchaContract.Presenter>
        implements CaptchaContract.View, CaptchaView.OnInputCompletedListener {
    private String phone;
    private int verifyType;
    private CaptchaInputFinishEvent finishEvent;

    private CaptchaView cvCaptcha;
    private TextView btnGetCaptcha;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_captcha;
    }

    @Override
    protected String getPageTitle() {
        return "修改手机号";
    }

    @Override
    protected CaptchaContract.Presenter createPresenter() {
        return new CaptchaPresenter();
    }

    @Override
    protected void initArgs(Bundle arguments) {
        phone = arguments.getString("phone");
        verifyType = arguments.getInt("CHANGE_PHONE_VERIFY_TYPE");
        finishEvent = (CaptchaInputFinishEvent) arguments.getSerializable("CaptchaInputFinishEvent");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_phone)).setText("验证码已发送至 " + StringUtil.formatPhone(phone));
        cvCaptcha = (CaptchaView) root.findViewById(R.id.cv_captcha);
        cvCaptcha.setOnInputCompletedListener(this);
        btnGetCaptcha = (TextView) root.findViewById(R.id.btn_get_captcha);
        btnGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cvCaptcha.clearAll();
                presenter.sendChangePhoneCode(verifyType, phone);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The code was sent just before this screen opened, so the resend wait starts now.
        presenter.startCountdown();
    }

    @Override
    public void onInputCompleted(String captcha) {
        presenter.verifyChangePhoneCode(verifyType, phone, captcha);
    }

    @Override
    public void onCaptchaVerified(String captcha) {
        CaptchaInputFinishEvent event = finishEvent != null ? finishEvent : new CaptchaInputFinishEvent();
        event.phone = phone;
        event.inputCaptcha = captcha;
        // This step is done, so it leaves the stack before the step waiting for the event moves on.
        getRouter().goBack(null);
        RxBus.getInstance().post(event);
    }

    @Override
    public void onCaptchaRefused(String message) {
        TipTool.showTip(context, message, TipTool.Status.WRONG);
        cvCaptcha.clearAll();
    }

    @Override
    public void startCaptchaCountdown(int second) {
        btnGetCaptcha.setEnabled(false);
        btnGetCaptcha.setText(getString(R.string.after_xxs_resend, second));
    }

    @Override
    public void hideCaptchaLoading() {
        btnGetCaptcha.setEnabled(true);
        btnGetCaptcha.setText(R.string.reacquire);
    }

    /**
     * Change-phone codes come with no verify key; the countdown is started by the presenter.
     */
    @Override
    public void showVerifyKey(String verifyKey) {
    }
}
