/*
 * Collects two pieces of text for a contract, the second being a phone number, and submits them
 * through AddTenantViewModel. The caller starts it for a result with a contract id. The submit
 * button stays disabled until the first field is non-blank and the second passes the phone-number
 * check, which runs again on every text change. When the view model reports success, the activity
 * returns RESULT_OK and closes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAddTenantBinding;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.AddTenantViewModel;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class AddTenantActivity extends BaseMVVMActivity<ActivityAddTenantBinding, AddTenantViewModel> implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener {
    private String contractId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tenant;
    }

    @Override
    protected void initData(Bundle state) {
        contractId = getIntent().getStringExtra("CONTRACT_ID");
    }

    @Override
    protected void initView(Bundle state) {
        // Starts disabled because both fields are empty; only updateSubmitButton turns it on.
        binding.submitButton.setEnabled(false);
        binding.setClickListener(this);
        binding.setTextChangedListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // A null or false value leaves the screen open; only true returns RESULT_OK.
        viewModel.submitResult.observe(this, aVoid -> {
            if (aVoid != null && aVoid) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Sends the contract id from the intent with the current text of both fields.
                viewModel.submitTenantInfo(contractId, binding.editItem1.getText(), binding.editItem2.getText());
                break;
        }
    }

    private void updateSubmitButton() {
        // Both conditions must hold, e.g. a filled first field with an invalid phone keeps the
        // button disabled.
        boolean enabled = !StringUtil.isBlank(binding.editItem1.getText()) && StringUtil.isPhoneNumber(binding.editItem2.getText());
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void onEditTextChanged(View view, String text) {
        updateSubmitButton();
    }

    /**
     * Must be started for a result: the caller gets RESULT_OK under requestCode after a successful
     * submit.
     */
    public static void start(Activity activity, int requestCode, String contractId) {
        Intent intent = new Intent(activity, AddTenantActivity.class);
        intent.putExtra("CONTRACT_ID", contractId);
        activity.startActivityForResult(intent, requestCode);
    }
}
