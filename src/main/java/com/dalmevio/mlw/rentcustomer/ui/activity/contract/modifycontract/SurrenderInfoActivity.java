/*
 * Shows the checkout (surrender) application for one contract, including fee rows that open
 * explanatory dialogs, and lets the user call the agent or cancel. The contract id and agent phone
 * come from the intent extras set by start, and the detail request starts in initData. The detail
 * observer caches the entity in checkoutDetail. The cancel button sends its checkout_id to
 * getCancelCheckoutParams instead of cancelling at once. The other observers then drive the rest
 * of the flow: an overdue-check result either offers to pay an overdue cost or asks for
 * confirmation, a cantCancel message is shown as-is, and a true cancelResult routes on to the
 * result screen and finishes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySurrenderInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.SurrenderInfoViewModel;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class SurrenderInfoActivity extends BaseMVVMActivity<ActivitySurrenderInfoBinding, SurrenderInfoViewModel> implements View.OnClickListener {
    private String agentTel;
    /**
     * Set only by showCheckoutDetail, and only with non-null entities. The cancel button is
     * ignored while it is null.
     */
    private CheckoutDetailEntity checkoutDetail;
    private String contractId;

    @Override
    protected void initData(Bundle bundle) {
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        agentTel = getIntent().getStringExtra("AGENT_TEL");
        viewModel.getCheckoutDetail(contractId);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle bundle) {
        viewModel.checkoutDetail.observe(this, entity -> handleCheckoutDetail(entity));
        viewModel.checkOverdueResult.observe(this, result -> handleOverdueCheck(result));
        viewModel.cantCancel.observe(this, s -> handleCantCancel(s));
        viewModel.cancelResult.observe(this, b -> handleCancelResult(b));
    }

    private void handleCheckoutDetail(CheckoutDetailEntity entity) {
        if (entity != null) {
            showCheckoutDetail(entity);
        }
    }

    private void showOverdueTipDialog(MondifySurrenderSubletCheckResult result) {
        // Positive button opens the overdue cost's detail screen, and the neutral button just
        // closes. This path never opens the cancel confirmation.
        new AlertDialog.Builder(activity)
                .setMessage(result.overdue_tip)
                .setNeutralButton(R.string.close, null)
                .setPositiveButton("立即支付", (dialog, which) -> onPayOverdueConfirmed(result, dialog, which))
                .create()
                .show();
    }

    private void handleOverdueCheck(MondifySurrenderSubletCheckResult result) {
        if (result != null) {
            // A blank overdue_cost_id means there is no overdue cost to settle, so the user goes
            // straight to confirming the cancel. Otherwise payment is offered first.
            if (StringUtil.isBlank(result.overdue_cost_id)) {
                showCancelConfirmDialog();
            } else {
                showOverdueTipDialog(result);
            }
        }
    }

    private void handleCantCancel(String s) {
        // Blank messages are dropped, so an empty emission opens no dialog.
        if (!StringUtil.isBlank(s)) {
            showMessageDialog(s);
        }

    }

    private void handleCancelResult(Boolean b) {
        // Null or false is ignored. Only true shows the tip, opens the result screen with
        // "cancel_surrender_result" (a tag SubmitResultFragment recognises), and closes this
        // screen.
        if (b != null && b) {
            TipTool.showTip(activity, "取消成功", TipTool.Status.RIGHT);
            ModifyContractActivity.startWithDestination(activity, "cancel_surrender_result", null);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surrender_info;
    }

    /**
     * Same launcher contract as in SubletInfoActivity: an Activity or Fragment starts this screen
     * with both extras, and anything else starts nothing.
     */
    public static void start(Object object, String contract_id, String agent_tel) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTRACT_ID", contract_id);
        bundle.putString("AGENT_TEL", agent_tel);
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, SurrenderInfoActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), SurrenderInfoActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }

    }

    private void onPayOverdueConfirmed(MondifySurrenderSubletCheckResult result, DialogInterface dialog, int which) {
        // Only the cost id is used. AlertDialog buttons dismiss their dialog on their own, so
        // nothing here closes it.
        ContractDepositOrderCostDetailsActivity.startByCostId(activity, result.overdue_cost_id);
    }

    private void showCheckoutDetail(CheckoutDetailEntity checkoutDetail) {
        this.checkoutDetail = checkoutDetail;
        binding.setCheckoutDetail(checkoutDetail);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.miv_pay_overdue_fine) {
            showOverdueDetailDialog();

        } else if (id == R.id.bt_call_agent) {
            IntentUtil.showCallDialog(activity, agentTel);

        } else if (id == R.id.bt_cancel) {
            if (checkoutDetail != null) {
                // Starts the pre-cancel check instead of cancelling, so an overdue cost can be
                // raised before the confirmation dialog.
                viewModel.getCancelCheckoutParams(checkoutDetail.checkout_id);
            }
        } else if (id == R.id.miv_refund_deposit_rent) {
            showDepositInfoDialog();
        } else if (id == R.id.miv_clean_fee) {
            showCleanFeeDialog();
        }
    }

    private void showDepositInfoDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.home_deposit_info)
                .setPositiveButton(R.string.i_see, null)
                .create()
                .show();
    }

    private void showOverdueDetailDialog() {
        OverdueDetailDialog dialog = new OverdueDetailDialog(activity);
        // Passes the cached detail, which is still null if this is tapped before the first load
        // arrives.
        dialog.setData(checkoutDetail);
        dialog.show();
    }

    private void showCleanFeeDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.clean_fee_info)
                .setPositiveButton(R.string.i_see, null)
                .create()
                .show();
    }

    private void showCancelConfirmDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("您确定要取消申请吗")
                .setNeutralButton("我再想想", null)
                .setPositiveButton("确定取消", (dialog, which) -> onCancelConfirmed(dialog, which))
                .create()
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity, "CHECKOUT_SUBMIT_CLICK_CANCEL");
        // Relies on checkoutDetail being loaded, as it is on the cancel-button path that leads
        // here. The view model's cancelResult reports the outcome.
        viewModel.cancelCheckout(checkoutDetail.checkout_id);
    }

    private void showMessageDialog(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.i_see, null)
                .create()
                .show();
    }
}
