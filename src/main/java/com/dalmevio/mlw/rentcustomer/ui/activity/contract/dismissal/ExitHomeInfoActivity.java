/*
 * Checkout confirmation screen for leaving a rental. It loads the user's phone and the checkout
 * details, binds the details, and builds a SigningDialog. The sign of the total amount picks the
 * flow. A positive or zero amount asks for a captcha; once it is verified, a positive amount opens
 * the cost details and zero returns to the main screen. A negative amount is a refund and goes to
 * bank-card entry without a captcha. Captcha requests send to the phone held in the view model, so
 * they depend on getPhone having delivered.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExtiHomeInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class ExitHomeInfoActivity extends BaseMVVMActivity<ActivityExtiHomeInfoBinding, ExitHomeInfoViewModel> implements View.OnClickListener {

    private String contractId;
    private SigningDialog signingDialog;
    private ExitHomeInfoEntity exitHomeInfo;
    /**
     * Set only when showFees() is true, otherwise it stays 0. That means a loaded screen without
     * fees follows the zero path: the dialog, then the main screen.
     */
    private double totalAmount;

    public static void startExitHomeInfo(Context context, String orderId) {
        Intent intent = new Intent(context, ExitHomeInfoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getPhone is started before the details load because the view model's captcha calls read
        // the phone it stores.
        contractId = getIntent().getStringExtra("id");
        viewModel.getPhone();
        viewModel.getExitHomeInfo(contractId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickHandler(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getExitHomeInfoResult.observe(this, this::onExitHomeInfoLoaded);
        viewModel.getVoiceCaptchaResult.observe(this, this::onVoiceCaptchaResult);
        viewModel.checkMessageCodeResult.observe(this, this::onCheckMessageCodeResult);
    }

    private void onExitHomeInfoLoaded(ExitHomeInfoEntity exitHomeInfo) {
        showExitHomeInfo(exitHomeInfo);
    }

    /**
     * Each delivered entity rebuilds the signing dialog, replacing any earlier instance.
     */
    private void showExitHomeInfo(ExitHomeInfoEntity exitHomeInfo) {
        this.exitHomeInfo = exitHomeInfo;
        binding.setEntity(exitHomeInfo);
        showSigningDialog();
        if (exitHomeInfo.showFees()) {
            totalAmount = exitHomeInfo.getTotalAmountDouble();
            // For example, -120.5 shows the refund label and the absolute value 120.5 formatted by
            // StringUtil. The button then reads "confirm next". A value of 0 shows the need-pay
            // label and "confirm surrender tenancy". A positive value shows "confirm pay".
            binding.receivePaymentView.setText(totalAmount >= 0 ? R.string.need_pay_amount_colon : R.string.refund_amount_colon);
            binding.settlementAmountView.setText(StringUtil.formatTwoDecimalsOrZero(String.valueOf(Math.abs(totalAmount))));
            TextView submitButton = binding.submitButton;
            submitButton.setText(totalAmount > 0 ? R.string.confirm_pay : (totalAmount == 0 ? R.string.confirm_surrender_tenancy : R.string.confirm_next));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the title bar offers to call management_tel, once details have loaded.
        if (id == R.id.tbv_title_bar) {
            if (exitHomeInfo != null) {
                IntentUtil.showCallDialog(activity, exitHomeInfo.management_tel);
            }
        } else if (id == R.id.btn_confirm_info) {
            onConfirmClick();
        } else if (id == R.id.miv_home_deposit) {
            showHomeDepositInfo();
        } else if (id == R.id.miv_clean_fee) {
            showCleanFeeInfo();
        }
    }

    /**
     * Any error reported through the base class also resets the signing dialog, if one has been
     * built, so a failed captcha or verification can be retried.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        if (signingDialog != null) {
            signingDialog.reset();
        }
    }

    /**
     * Before the details load, signingDialog is null and totalAmount is 0, so a tap only logs the
     * analytics event.
     */
    private void onConfirmClick() {
        MobclickAgent.onEvent(activity, "checkout_click_confirm");
        if (totalAmount >= 0) {
            if (signingDialog != null) {
                signingDialog.show();
            }
        } else if (totalAmount < 0) {

            //  退款展示信息
            ExitHomeInputBankCardActivity.launch(activity, contractId, exitHomeInfo);
        }
    }

    /**
     * Reached only after captcha verification, which the dialog offers only for zero or positive
     * amounts, so negative amounts never arrive here.
     */
    private void navigateAfterPayment() {
        if (totalAmount == 0) {
            //  跳去首页
            MainActivity.launchWithIntent(activity, 3, null);
        } else if (totalAmount > 0) {
            //  跳去费用明细
            ContractDepositOrderCostDetailsActivity.startByCostId(activity, exitHomeInfo.cost_id);
        }
    }

    private void showHomeDepositInfo() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.home_deposit_info)
                .setPositiveButton(R.string.i_see, null)
                .show();
    }

    private void showSigningDialog() {
        // The dialog displays client_tel from the details, while the codes themselves are sent to
        // the phone from local user info.
        SigningDialog.Builder builder = new SigningDialog.Builder(activity, exitHomeInfo.client_tel, R.string.signing_dialog_exit_home_captcha_hint);
        builder.setNextClickListener(this::onVerifyCodeClick);
        builder.setCaptchaClickListener(this::onResendCodeClick);
        builder.setVoiceCodeClickListener(this::onVoiceCodeClick);
        signingDialog = builder.build();
    }

    /**
     * The Boolean is ignored; only voice requests emit it, and each emission shows the voice-code
     * toast.
     */
    private void onVoiceCaptchaResult(Boolean aBoolean) {
        showVoiceCodeTip();
    }

    /**
     * The view model only ever posts true, on successful verification.
     */
    private void onCheckMessageCodeResult(Boolean checkResult) {
        navigateAfterPayment();
    }

    /**
     * Sends the entered code and the contract id to be checked. Success then drives
     * navigateAfterPayment.
     */
    private void onVerifyCodeClick(View view) {
        //  开始退房
        viewModel.checkMessageCode(signingDialog.getInputCode(), contractId);
    }

    /**
     * SMS and voice requests log the same analytics event, so the event alone does not say which
     * one was used.
     */
    private void onResendCodeClick(View view) {
        viewModel.getCaptcha(false);
        MobclickAgent.onEvent(activity, "checkout_click_verification");
    }

    private void onVoiceCodeClick(View view) {
        viewModel.getCaptcha(true);
        MobclickAgent.onEvent(activity, "checkout_click_verification");
    }

    private void showVoiceCodeTip() {
        ToastUtil.showShort(getResources().getString(R.string.get_voice_tip));
    }

    private void showCleanFeeInfo() {
        new AlertDialog.Builder(activity).setMessage(R.string.clean_fee_info)
                .setPositiveButton(R.string.i_see, null)
                .create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exti_home_info;
    }
}
