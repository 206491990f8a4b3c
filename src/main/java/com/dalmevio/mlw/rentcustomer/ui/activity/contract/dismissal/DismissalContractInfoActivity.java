/*
 * Read-only screen for a surrender contract. The launcher puts the id in the "id" extra, initView
 * reads it, and initData asks ExitHomeInfoViewModel to load the checkout details. The loaded
 * entity is bound to the layout and kept so that clicks can open the settlement fee screen or show
 * the contract PDF in WebActivity. initData uses contractId, which is read in initView, so this
 * depends on the base class calling initView first.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityDismissalContractInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.jinxuan.rentcustomer.R;

public class DismissalContractInfoActivity extends BaseMVVMActivity<ActivityDismissalContractInfoBinding, ExitHomeInfoViewModel> implements View.OnClickListener {

    /**
     * Taken from the "id" extra. It is sent to the load request and passed on to
     * SettlementFeeActivity.
     */
    private String contractId;

    /**
     * Stays null until the load succeeds. Both click targets ignore taps while it is null.
     */
    private ExitHomeInfoEntity exitHomeInfo;

    /**
     * The extra key "id" must match the key read in initView.
     */
    public static void startDismissalContractInfo(Context context, String orderId) {
        Intent intent = new Intent(context, DismissalContractInfoActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.getExitHomeInfo(contractId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("id");
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Each delivered entity replaces the stored one and is rebound to the layout.
        viewModel.getExitHomeInfoResult.observe(this, this::onExitHomeInfoLoaded);

    }

    private void onExitHomeInfoLoaded(ExitHomeInfoEntity exitHomeInfo) {
        showExitHomeInfo(exitHomeInfo);
    }

    private void showExitHomeInfo(ExitHomeInfoEntity exitHomeInfo) {
        this.exitHomeInfo = exitHomeInfo;
        binding.setExitHomeInfo(exitHomeInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Settlement fees need both the loaded entity and the contract id.
        if (id == R.id.miv_settlement_fee) {
            if (exitHomeInfo != null) {
                SettlementFeeActivity.start(activity, exitHomeInfo, contractId);
            }
        } else if (id == R.id.miv_show_contract) {
            if (exitHomeInfo != null) {
                // Opens pdf_url from the loaded entity.
                WebActivity.start(activity, exitHomeInfo.pdf_url);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dismissal_contract_info;
    }
}
