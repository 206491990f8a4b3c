/*
 * Hosts the contract signing web page. The page loads into a WebView that exposes a JS interface
 * named "mlw", and the title bar shows the page's title. start packs fields from the detail entity
 * into extras. initData reads them, builds a SigningDialog for the phone and loads the URL. The
 * next button shows the dialog, whose captcha, voice captcha and submit buttons call the view
 * model. A commit result with status 1 opens the sign-result page. Any other status shows the
 * message and returns to the contract list. Back is intercepted by an exit confirmation.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseWebViewActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityViewHouseOwnerContractBinding;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerSignCommitResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class ViewHouseOwnerContractActivity
        extends BaseWebViewActivity<ActivityViewHouseOwnerContractBinding, ViewHouseOwnerContractViewModel>
        implements View.OnClickListener {
    private String receiveId;
    private String companyId;
    private String phone;
    private String viewContractUrl;
    private String agentStart;
    private SigningDialog signingDialog;
    private AlertDialog exitDialog;

    public static void start(Context context, HouseOwnerContractDetailEntity detailEntity, String signContractUrl) {
        Intent intent = new Intent(context, ViewHouseOwnerContractActivity.class);
        // The contract's contract_id travels under the key "receiveId" and is later sent to commit
        // as the contract identifier.
        intent.putExtra("receiveId", detailEntity.contract_id);
        intent.putExtra("company_id", detailEntity.company_id);
        intent.putExtra("phone", detailEntity.phone);
        intent.putExtra("agent_start", detailEntity.agent_start);
        intent.putExtra("viewContractUrl", signContractUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_house_owner_contract;
    }

    @Override
    public String[] getJsInterfaceNames() {
        return new String[]{"mlw"};
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        receiveId = intent.getStringExtra("receiveId");
        companyId = intent.getStringExtra("company_id");
        phone = intent.getStringExtra("phone");
        viewContractUrl = intent.getStringExtra("viewContractUrl");
        agentStart = intent.getStringExtra("agent_start");

        // The dialog is only built here, not shown. It must exist before any bt_next tap or
        // showError call, since both use signingDialog directly.
        showSigningDialog(phone);

        String url = viewContractUrl;
        binding.wv.loadUrl(url);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title-bar back arrow goes through onBackPressed, so it takes the same path as the
        // system back button.
        binding.tbvTitleBar.setOnBackClick(this::onBackClick);

        binding.btNext.setOnClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.voiceCodeRequestResult.observe(this, this::onVoiceCodeRequested);
        viewModel.commitResult.observe(this, this::onCommitResult);
    }

    @Override
    public void onClick(View view) {
        // 去签约
        if (view.getId() == R.id.bt_next) {
            signingDialog.show();
        }
    }

    @Override
    public WebView createWebView() {
        return binding.wv;
    }

    @Override
    public boolean onBackIntercepted() {
        showExitDialog();
        return true;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleReceived(String title) {
        binding.tbvTitleBar.setTitle(title);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }


    @Override
    public void showError(String error) {
        super.showError(error);

        // 重新刷新获取验证码
        signingDialog.reset();
    }

    /**
     * 创建签约对话框
     */
    private void showSigningDialog(String phone) {
        // Each listener captures phone when the dialog is built, so every captcha request and the
        // commit use this value.
        SigningDialog.Builder builder = new SigningDialog.Builder(activity, phone, R.string.signing_dialog_contract_captcha_hint);
        builder.setCaptchaClickListener((view) -> onRequestCaptcha(phone, view));
        builder.setVoiceCodeClickListener((view) -> onRequestVoiceCaptcha(phone, view));
        builder.setNextClickListener((view) -> onCommitSigning(phone, view));
        signingDialog = builder.build();
    }

    private void onRequestCaptcha(String phone, View view) {
        viewModel.getCaptcha(phone, false);
    }

    private void onRequestVoiceCaptcha(String phone, View view) {
        viewModel.getCaptcha(phone, true);
    }

    private void onCommitSigning(String phone, View view) {
        // Submitting is blocked while viewModel.returnedCaptchaKey is null or empty, and a tip is
        // shown asking for a captcha first.
        if (TextUtils.isEmpty(viewModel.returnedCaptchaKey)) {
            TipTool.showStatusRes(activity, R.string.need_get_captcha_first, TipTool.Status.WRONG);
            return;
        }

        // The code the user typed is read from the dialog at submit time. Company, contract, agent
        // start and phone come from the launch extras.
        viewModel.commit(companyId, receiveId, agentStart, signingDialog.getInputCode(), phone);
    }

    private void onVoiceCodeRequested(Boolean aBoolean) {
        showVoiceTip();
    }

    private void onCommitResult(HouseOwnerSignCommitResultEntity entity) {
        handleCommitResult(entity);
    }

    /**
     * 处理提交签约的结果
     */
    private void handleCommitResult(HouseOwnerSignCommitResultEntity entity) {
        // Example: status 0 shows entity.msg as an error tip, reopens the contract list and
        // finishes this page. Status 1 opens the result page with startActivity2.
        if (entity.status != 1) {
            TipTool.showTip(this, entity.msg, TipTool.Status.WRONG);
            HouseOwnerContractListActivity.start(this);
            finish();
        } else {
            startActivity2(HouseOwnerSignContractResultActivity.class);
        }
    }

    /**
     * 退出弹出框
     */
    private void showExitDialog() {
        // The exit dialog is created once and reused, so repeated back presses show the same
        // instance.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setTitle("确定要离开吗？")
                    .setMessage("为避免影响您的收益，请尽快完成签约")
                    .setPositiveButton("继续签约", null)
                    .setNegativeButton("暂时离开", (dialog, which) -> onExitConfirmed(dialog, which))
                    .create();
        }

        exitDialog.show();
    }

    /**
     * 显示收到语音验证码的提示
     */
    private void showVoiceTip() {
        // A short toast is shown whenever voiceCodeRequestResult emits, whatever value it carries.
        ToastUtil.showShort(getString(R.string.get_voice_tip));
    }
}
