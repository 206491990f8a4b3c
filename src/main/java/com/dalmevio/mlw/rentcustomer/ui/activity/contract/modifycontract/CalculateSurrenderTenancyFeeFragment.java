/*
 * Shows the calculated cost of surrendering a tenancy and submits the surrender request. initData
 * reads the contract id, agent phone, reason and date from the fragment arguments and asks the
 * view model for the checkout amount. The result arrives through
 * calculateSurrenderTenancyFeeEntity and is bound into the layout. Taps on the info icons open
 * explanation dialogs or the overdue breakdown. The submit button opens a confirmation whose
 * accept action calls submitCheckout. A true submit result routes to the success screen, carrying
 * the agent phone along.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentCalculateSurrenderFeeBinding;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.CalculateSurrenderTenancyViewModel;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class CalculateSurrenderTenancyFeeFragment extends BaseRouterMVVMFragment<FragmentCalculateSurrenderFeeBinding, CalculateSurrenderTenancyViewModel> implements View.OnClickListener {
    private String contractId;
    private String agentTel;
    private String reason;
    /**
     * Read from the "DATE" argument, where Bundle.getLong yields 0 if the key is absent; both view
     * model calls receive this value divided by 1000.
     */
    private long checkoutDate;
    /**
     * Set only when the view model delivers a non-null detail; showOverdueDetail hands this field
     * to the dialog, whose setData dereferences it.
     */
    private CheckoutDetailEntity checkoutDetail;

    /**
     * Called from the confirmation dialog, which also supplies dialog and which; neither is used
     * here. The date goes out with the same integer division as in initData, so 12345 becomes 12.
     */
    private void submitSurrender(DialogInterface dialog, int which) {
        viewModel.submitCheckout(contractId, reason, checkoutDate / 1000);
    }

    private void showCleanFeeInfo() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.clean_fee_info)
                .setPositiveButton(R.string.i_see, null)
                .create().show();
    }

    private void showSubmitConfirm() {
        new AlertDialog.Builder(context)
                .setMessage("您确定要申请退租吗")
                .setNeutralButton(R.string.sure, (dialog, which) -> {
                    submitSurrender(dialog, which);
                })
                .setPositiveButton("我再想想", null)
                .create().show();
    }

    private void showDepositInfo() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.home_deposit_info)
                .setPositiveButton(R.string.i_see, null)
                .create().show();
    }

    private void showOverdueDetail() {
        OverdueDetailDialog dialog = new OverdueDetailDialog(context);
        dialog.setData(checkoutDetail);
        dialog.show();
    }

    private void navigateToSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("AGENT_TEL", agentTel);
        // The success route is looked up by name; the factory maps this name to a
        // SubmitResultFragment. The agent phone is passed under AGENT_TEL.
        navigateTo("Submit_surrender_success", bundle);
    }

    // region observeData
    private void onCheckoutDetailLoaded(CheckoutDetailEntity checkoutDetail) {
        if (checkoutDetail != null) {
            this.checkoutDetail = checkoutDetail;
            binding.setCheckoutDetail(checkoutDetail);
        } else {
            // A null detail is never bound; navigateWith is called with null instead.
            navigateWith(null);
        }
    }

    private void onSubmitResult(Boolean result) {
        // Null and false both leave the screen unchanged; only true moves on to the success route.
        if (result != null) {
            if (result) {
                navigateToSuccess();
            }
        }
    }
    // endregion

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments, every field keeps its default and no amount is requested.
        if (bundle != null) {
            contractId = bundle.getString("CONTRACT_ID");
            agentTel = bundle.getString("AGENT_TEL");
            reason = bundle.getString("RESONE");
            checkoutDate = bundle.getLong("DATE");
            viewModel.getCheckoutAmount(contractId, reason, checkoutDate / 1000);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calculate_surrender_fee;
    }

    @Override
    protected void observeData() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again when it is rebuilt.
        viewModel.calculateSurrenderTenancyFeeEntity.observe(getViewLifecycleOwner(), this::onCheckoutDetailLoaded);
        viewModel.submitResult.observe(getViewLifecycleOwner(), this::onSubmitResult);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_next) {
            // The analytics event is logged on the tap itself, before the user confirms.
            MobclickAgent.onEvent(context, "CHANGE_CHECKOUT_CALCULATE_CLICK_SUBMIT");
            showSubmitConfirm();
        } else if (id == R.id.miv_pay_overdue_fine) {
            showOverdueDetail();
        } else if (id == R.id.miv_refund_deposit_rent) {
            showDepositInfo();
        } else if (id == R.id.miv_clean_fee) {
            showCleanFeeInfo();
        }
    }

    @Override
    protected String getRouteUrl() {
        return getString(R.string.calculate_cancel_contract_cost);
    }
}
