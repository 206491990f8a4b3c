/*
 * Runs the signing flow for a reservation or a rent contract inside a WebView. The start methods
 * put the order type and order data into the intent, and initData builds a controller from them,
 * asks for the user's phone and loads a notice page for the current city. The page calls back
 * through the "mlw" JavaScript interface: agreeNote loads the contract page and nextSubmit asks
 * the view model to verify the order. A successful verification shows the captcha dialog, which is
 * built once the phone result arrives. A successful commit ends with controller.finishFlow.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseWebViewActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityViewContractBinding;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.FlatmateInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class ViewContractInformationActivity extends BaseWebViewActivity<ActivityViewContractBinding, ViewContractInformationViewModel> {

    private SigningDialog signingDialog;
    /**
     * Created in initData from the launch intent. It supplies orderType and the URLs, and every
     * later step reads it.
     */
    private BaseViewContractController controller;

    private void startController() {
        controller.finishFlow();
    }

    /**
     * Builds the dialog without showing it; it is shown only after order verification succeeds.
     * Each phone result builds a new dialog.
     */
    private void showSigningDialog(String phone) {
        SigningDialog.Builder builder = new SigningDialog.Builder(activity, phone, R.string.signing_dialog_contract_captcha_hint);
        builder.setCaptchaClickListener(v -> onSendCaptcha(phone, v));
        builder.setVoiceCodeClickListener(v -> onResendCaptcha(phone, v));
        builder.setNextClickListener(v -> onCommitClick(phone, v));
        signingDialog = builder.build();
    }

    private void onSendCaptcha(String phone, View view) {
        // The plain captcha button passes false. The voice-code button, through onResendCaptcha,
        // passes true.
        viewModel.getCaptcha(phone, false);
        // 4353: reservation order, 4354: rent contract order
        if (controller.orderType == 4353) {
            // Each click also sends an analytics event chosen by order type.
            MobclickAgent.onEvent(activity, "reserve_click_verification");
        } else if (controller.orderType == 4354) {
            MobclickAgent.onEvent(activity, "contract_click_verification");
        }
    }

    private void onResendCaptcha(String phone, View view) {
        viewModel.getCaptcha(phone, true);
        if (controller.orderType == 4353) {
            MobclickAgent.onEvent(activity, "reserve_click_verification");
        } else if (controller.orderType == 4354) {
            MobclickAgent.onEvent(activity, "contract_click_verification");
        }
    }

    private void onCommitClick(String phone, View view) {
        // Sends the code typed in the dialog together with the controller; a successful result
        // reaches onCommitResult.
        viewModel.commit(phone, signingDialog.getInputCode(), controller);
    }

    private void onPhoneResult(String phone) {
        showSigningDialog(phone);
    }

    private void onVoiceCodeResult(Boolean result) {
        // The Boolean result is not inspected; any emission shows the voice-code tip.
        showVoiceTip();
    }

    private void onVerifyOrderResult(Boolean result) {
        showVerifyDialog(result);
    }

    private void onCommitResult(Boolean result) {
        startController();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void showVerifyDialog(boolean result) {
        // True opens the captcha dialog; false shows an order timeout tip.
        if (result) {
            signingDialog.show();
        } else {
            TipTool.showTip(this, "订单已超时", TipTool.Status.WRONG);
        }
    }

    public static void startReserve(
            Context context,
            String receiveId,
            String personCount,
            String reserveType,
            String code,
            int ifLianyou,
            String title) {
        // A reservation is launched with need_pay fixed to 1 and without flatmate or payment
        // extras.
        Intent intent = new Intent(context, ViewContractInformationActivity.class);
        intent.putExtra("orderType", 4353);
        intent.putExtra("receiveId", receiveId);
        intent.putExtra("personCount", personCount);
        intent.putExtra("reserve_type", reserveType);
        intent.putExtra("code", code);
        intent.putExtra("ifLianyou", ifLianyou);
        intent.putExtra("title", title);
        intent.putExtra("need_pay", 1);
        context.startActivity(intent);
    }

    public static void startContract(
            Context context,
            String receiveId,
            String personCount,
            String reserveType,
            String code,
            int needPay,
            int ifLianyou,
            FlatmateInfoEntity jssRoomatesInfo,
            ContractDetailEntity.PaymentEntity payment) {
        Intent intent = new Intent(context, ViewContractInformationActivity.class);
        // A contract is launched with a caller-chosen needPay plus the flatmate info and the
        // reselected payment.
        intent.putExtra("orderType", 4354);
        intent.putExtra("receiveId", receiveId);
        intent.putExtra("personCount", personCount);
        intent.putExtra("reserve_type", reserveType);
        intent.putExtra("code", code);
        intent.putExtra("ifLianyou", ifLianyou);
        intent.putExtra("need_pay", needPay);
        intent.putExtra("FLATMATE_INFO_ENTITY", jssRoomatesInfo);
        intent.putExtra("reselect_payment", payment);
        context.startActivity(intent);
    }

    private void showVoiceTip() {
        ToastUtil.showShort(getResources().getString(R.string.get_voice_tip));
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_contract;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The controller must exist before the notice URL is built and before the page can call
        // agreeNote or nextSubmit.
        controller = BaseViewContractController.create(this, getIntent());
        viewModel.getPhone();

        CityEntity cityEntity = viewModel.getCurrentCity();
        String noticeUrl = controller.buildNoticeUrl(cityEntity);
        binding.wv.loadUrl(noticeUrl);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.tbvTitleBar.setOnBackClick((v) -> onBackClick(v));
    }

    @JavascriptInterface
    public void agreeNote(String str) {
        // Methods exposed to JavaScript are not called on the UI thread, so the WebView load is
        // posted to it. The string argument is unused.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String contractUrl = controller.buildContractUrl();
                binding.wv.loadUrl(contractUrl);
            }
        });
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getPhoneResult.observe(this, phone -> onPhoneResult(phone));
        viewModel.voiceCodeRequestResult.observe(this, result -> onVoiceCodeResult(result));
        viewModel.verifyOrderResult.observe(this, result -> onVerifyOrderResult(result));
        viewModel.commitResult.observe(this, result -> onCommitResult(result));
    }

    @JavascriptInterface
    public void nextSubmit(String str) {
        // The verification is posted to the UI thread for the same reason as agreeNote; its result
        // arrives through verifyOrderResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewModel.verifyOrder(controller);
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Every error shown also resets the signing dialog.
        signingDialog.reset();
    }

    @Override
    public WebView createWebView() {
        return binding.wv;
    }

    @Override
    public String[] getJsInterfaceNames() {
        // "mlw" is the object name the page uses to call agreeNote and nextSubmit.
        return new String[]{"mlw"};
    }

    @Override
    public boolean onBackIntercepted() {
        // Back handling is intercepted whenever the controller reports that payment is required.
        return controller.isPaymentRequired();
    }

    @Override
    public void onTitleReceived(String title) {
        // The title of each loaded page is copied into the title bar.
        binding.tbvTitleBar.setTitle(title);
    }
}
