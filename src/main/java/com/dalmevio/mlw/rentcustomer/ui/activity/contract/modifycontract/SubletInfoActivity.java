/*
 * Shows the sublet application for one contract and lets the user call the agent, add a tenant, or
 * cancel the application. start puts the contract id and agent phone into the intent extras, and
 * initData reads them back and asks the view model for the detail. The detail observer keeps the
 * latest non-null entity in subletDetail, and onClick checks it to choose between the two cancel
 * dialogs. A true cancelResult opens ModifyContractActivity in its cancelled-sublet mode and
 * closes this screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySubletInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.SubletDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.SubletInfoViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class SubletInfoActivity extends BaseMVVMActivity<ActivitySubletInfoBinding, SubletInfoViewModel> implements View.OnClickListener {
    /**
     * Latest non-null detail from the view model. It stays null until the first load arrives, and
     * while it is null the cancel button does nothing.
     */
    private SubletDetailEntity subletDetail;
    /**
     * getStringExtra returns null when the launcher did not set the extra, so this and contractId
     * can be null.
     */
    private String agentTel;
    private String contractId;

    @Override
    protected void initData(Bundle bundle) {
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        agentTel = getIntent().getStringExtra("AGENT_TEL");
        loadSubletDetail();
    }

    @Override
    protected void initView(Bundle bundle) {
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle bundle) {
        viewModel.subletDetail.observe(this, new Observer<SubletDetailEntity>() {
            @Override
            public void onChanged(SubletDetailEntity entity) {
                // Null emissions are ignored, so the screen and the cached detail keep the last
                // good value.
                if (entity != null) {
                    subletDetail = entity;
                    binding.setSubletDetail(entity);
                }
            }
        });
        viewModel.cancelResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only an explicit true navigates; null or false leaves the user on this page.
                if (aBoolean != null && aBoolean) {
                    // "cancel_sublet_result" is one of the tags SubmitResultFragment switches on
                    // to show its cancelled-state layout.
                    ModifyContractActivity.startWithDestination(activity, "cancel_sublet_result", null);
                    finish();
                }
            }
        });
    }

    private void loadSubletDetail() {
        viewModel.getSubletDetail(contractId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sublet_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload after returning from the add-tenant screen
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadSubletDetail();
        }
    }

    /**
     * Accepts an Activity or a Fragment as the launcher. Any other object, including null, starts
     * nothing. Both branches attach the same two extras that initData reads.
     */
    public static void start(Object object, String contract_id, String agent_tel) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTRACT_ID", contract_id);
        bundle.putString("AGENT_TEL", agent_tel);
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, SubletInfoActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // The intent is built with the fragment's context but started through the fragment
            // itself.
            Intent intent = new Intent(fragment.getContext(), SubletInfoActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }

    }

    /**
     * Only the positive button acts: it logs the analytics event and requests the cancel. The
     * outcome comes back through the cancelResult observer, not from this dialog.
     */
    private void showCancelConfirmDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setMessage2("您确定要取消申请吗");
        builder.setNeutralButton2("我再想想", null);
        builder.setPositiveButton2("确定取消", new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(activity, "SUBLET_SUBMIT_CLICK_CANCEL");
                viewModel.subletCancel(contractId);
            }
        });
        CommonAlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shown when the detail says the sublet can no longer be cancelled. It has a single
     * acknowledge button and changes nothing.
     */
    private void showCancelUnavailableDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setMessage2("转租办理中，取消无效");
        builder.setPositiveButton3(R.string.i_see, null);
        CommonAlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_call_agent) {
            IntentUtil.showCallDialog(activity, agentTel);

        } else if (id == R.id.bt_cancel) {
            // Taps before the detail has loaded are ignored.
            if (subletDetail != null) {
                if (!subletDetail.canCancelSublet()) {
                    showCancelUnavailableDialog();
                } else {
                    showCancelConfirmDialog();
                }
            }

        } else if (id == R.id.tv_add_tenant) {
            MobclickAgent.onEvent(activity, "SUBLET_SUBMIT_CLICK_SUPPLEMENT");
            // Started for a result with code 100 so that onActivityResult reloads the detail once
            // the tenant screen returns OK.
            AddTenantActivity.start(this, 100, contractId);
        }
    }
}
