/*
 * Shows one house-owner contract and lets the user either open the signed contract in a web page
 * or have it emailed. The company and contract ids arrive as intent extras, and initData reads
 * them and requests the detail. onViewModelReady maps each of the view model's four results to a
 * single UI action. Tapping view-contract fetches a URL and opens WebActivity. Tapping download
 * first loads the saved email, shows an editable dialog prefilled with it, and on confirm sends
 * the contract only if the text passes StringUtil.isEmail.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHouseOwnerConractDetailBinding;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

public class HouseOwnerConractDetailActivity extends
        BaseMVVMActivity<ActivityHouseOwnerConractDetailBinding, HouseOwnerContractDetailViewModel> implements View.OnClickListener {

    private String contractId;
    private String companyId;
    private AlertDialog emailDialog;

    /**
     * The extra keys here must match the ones read in initData, or both ids arrive as null.
     */
    public static void start(Activity activity, String companyId, String contractId) {
        Intent intent = new Intent(activity, HouseOwnerConractDetailActivity.class);
        intent.putExtra("PARAM_KEY_COMPANY_ID", companyId);
        intent.putExtra("PARAM_KEY_CONTRACT_ID", contractId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_owner_conract_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both ids are kept in fields because every later request (view URL, send email) needs
        // them again.
        companyId = intent.getStringExtra("PARAM_KEY_COMPANY_ID");
        contractId = intent.getStringExtra("PARAM_KEY_CONTRACT_ID");

        viewModel.getContractDetail(companyId, contractId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickHandler(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Each observer forwards to one show/open helper, so changing what a result does means
        // changing only that helper.
        viewModel.getContractDetailEntityResult.observe(this, this::onContractDetailResult);
        viewModel.getEmailResult.observe(this, this::onEmailResult);
        viewModel.sendEmailResult.observe(this, this::onEmailSent);
        viewModel.getViewContractUrlResult.observe(this, this::onViewContractUrlResult);
    }

    private void onContractDetailResult(HouseOwnerContractDetailEntity detailEntity) {
        showContractDetail(detailEntity);
    }

    private void onEmailResult(String email) {
        showEmailDialog(email);
    }

    /**
     * The Boolean value is ignored, so any emission is treated as a successful send.
     */
    private void onEmailSent(Boolean aBoolean) {
        showSentTip();
    }

    private void onViewContractUrlResult(String url) {
        openContractUrl(url);
    }

    @Override
    public void onClick(View view) {
        // 查看签约合同
        if (view.getId() == R.id.miv_view_contract) {
            // The URL does not come back here; it arrives through getViewContractUrlResult and is
            // opened by onViewContractUrlResult.
            viewModel.getViewContractUrl(companyId, contractId);
        }
        // 下载合同
        else if (view.getId() == R.id.btn_download) {
            // This only loads the saved address; the dialog opens later, when getEmailResult
            // emits.
            viewModel.getEmail();
        }
    }

    /**
     * Text rejected by StringUtil.isEmail is dropped without a message. The AlertDialog positive
     * button has already closed the dialog, so the user has to tap download again.
     */
    private void onEmailConfirmed(EditText view, DialogInterface dialog, int which) {
        String email = view.getText().toString();
        if (StringUtil.isEmail(email)) {
            viewModel.sendHouseOwnerContractToEmail(companyId, contractId, email);
        }
    }

    /**
     * 显示合同详情
     */
    private void showContractDetail(HouseOwnerContractDetailEntity detailEntity) {
        binding.setDetailEntity(detailEntity);
    }

    /**
     * 显示填写 email 的对话框
     */
    private void showEmailDialog(String email) {
        // Dismissing the previous dialog first keeps repeated download taps from stacking several
        // dialogs on screen.
        if (emailDialog != null) {
            emailDialog.dismiss();
        }
        // The view is inflated with a null parent because AlertDialog attaches it itself through
        // setView.
        EditText view = (EditText) LayoutInflater.from(activity).inflate(
                R.layout.view_input_email_edittext, null);
        view.setText(email);

        emailDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.download_contract)
                .setMessage(R.string.download_contract_desc)
                .setView(view)
                .setPositiveButton(R.string.confirm, (dialog, which) -> onEmailConfirmed(view, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 打开查看合同的 url
     */
    private void openContractUrl(String url) {
        WebActivity.start(activity, url);
    }

    /**
     * 显示发送成功的提示
     */
    private void showSentTip() {
        TipTool.showTip(this, "已发送", TipTool.Status.RIGHT);
    }
}
