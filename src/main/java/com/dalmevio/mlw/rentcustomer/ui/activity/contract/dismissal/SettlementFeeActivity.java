/*
 * Shows the move-out settlement total carried in the launching intent and decides, from its sign
 * and the payment status, whether to offer payment. start packs an ExitHomeInfoEntity and an id
 * into the intent; initData reads the entity back, binds it, shows the amount without its sign and
 * picks the fee label and confirm-button visibility. Clicks go through onClick either to the
 * cost-detail payment screen, and only for a positive total, or to one of two info dialogs.
 * totalAmount is set once in initData and checked again by goToPayment.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySettlementFeeBinding;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class SettlementFeeActivity extends BaseDataBindingActivity<ActivitySettlementFeeBinding> implements View.OnClickListener {
    /**
     * Read from the "entity" extra and used directly in initData, so the screen must be launched
     * with that extra, as start does.
     */
    private ExitHomeInfoEntity exitHomeInfo;
    /**
     * Signed total: below zero means a refund, above zero an amount still owed. It is cached so
     * that goToPayment can check it again.
     */
    private double totalAmount;

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        exitHomeInfo = (ExitHomeInfoEntity) getIntent().getSerializableExtra("entity");
        getIntent().getStringExtra("CHECKOUT_ID");
        binding.setExitHomeInfo(exitHomeInfo);
        totalAmount = exitHomeInfo.getTotalAmountDouble();
        // The sign is dropped for display because the label chosen below says whether it is a
        // refund or a charge; e.g. -120.5 is passed as "120.5" and the refund label is chosen.
        binding.tvAmount.setText(StringUtil.formatTwoDecimalsOrZero(String.valueOf(Math.abs(totalAmount))));
        if (totalAmount < 0) { // 需要退款，隐藏支付按钮
            binding.tvFee.setText(R.string.refund_amount_colon);
            binding.btnConfirm.setVisibility(View.GONE);
        } else if (totalAmount == 0) {  // 不需要支付
            binding.tvFee.setText(R.string.already_pay_amount_colon);
            binding.btnConfirm.setVisibility(View.GONE);
        } else { // 需要支付
            // pay_status matters only when money is owed: 1 shows the already-paid label, 0 shows
            // the pay button, and 2 keeps the owed label but hides the button. Any other value
            // leaves the label and button as the layout set them.
            if (exitHomeInfo.pay_status == 1) { // 隐藏支付
                binding.tvFee.setText(R.string.already_pay_amount_colon);
                binding.btnConfirm.setVisibility(View.GONE);
            } else if (exitHomeInfo.pay_status == 0) { // 显示支付
                binding.tvFee.setText(R.string.need_pay_amount_colon);
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.btnConfirm.setText(R.string.go_pay);
            } else if (exitHomeInfo.pay_status == 2) { // 隐藏支付
                binding.tvFee.setText(R.string.need_pay_amount_colon);
                binding.btnConfirm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView(Bundle state) {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on views with other ids are ignored.
        switch (view.getId()) {
            case R.id.btn_next:
                goToPayment();
                break;
            case R.id.miv_home_deposit:
                showHomeDepositInfo();
                break;
            case R.id.miv_clean_fee:
                showCleanFeeInfo();
                break;
        }
    }

    /**
     * Logs the confirm click on every call, but only logs the pay event and opens the cost-detail
     * screen by cost_id when the cached total is positive. For zero or a refund nothing else
     * happens.
     */
    private void goToPayment() {
        MobclickAgent.onEvent(activity, "checkout_click_confirm");
        if (totalAmount > 0) {
            MobclickAgent.onEvent(activity, "CHECKOUT_SETTLEMENTCOST_CLICK_PAY");
            ContractDepositOrderCostDetailsActivity.startByCostId(activity, exitHomeInfo.cost_id);
        }
    }

    /**
     * These extra keys are the ones initData reads; the entity goes in as a Serializable, matching
     * the cast there.
     */
    public static void start(Context ctx, ExitHomeInfoEntity info, String id) {
        Intent intent = new Intent(ctx, SettlementFeeActivity.class);
        intent.putExtra("entity", info);
        intent.putExtra("CHECKOUT_ID", id);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_fee;
    }

    /**
     * Information dialog only: the positive button has no listener, so tapping it just closes the
     * dialog.
     */
    private void showHomeDepositInfo() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.home_deposit_info)
                .setPositiveButton(R.string.i_see, null)
                .create().show();
    }

    /**
     * Same pattern as showHomeDepositInfo, with the cleaning-fee text.
     */
    private void showCleanFeeInfo() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.clean_fee_info)
                .setPositiveButton(R.string.i_see, null)
                .create().show();
    }
}
