/*
 * First step of the surrender flow. It loads checkout parameters for a contract, fills in the
 * customer name and the allowed date range from them, lets the user pick a reason and a date, then
 * routes to the fee calculation step. initData reads CONTRACT_ID and AGENT_TEL from the arguments
 * and starts the load. The observed result fills the read-only third input, the date range and the
 * reason list. onClick opens the reason chooser under request 101 or the date picker, and the next
 * button passes the contract id, agent phone, reason and picked date in milliseconds to
 * CalculateSurrenderTenancyFeeFragment.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentApplySurrenderBinding;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.ApplySurrenderTenancyViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.DateTimePickerDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ApplySurrenderTenancyFragment extends BaseRouterMVVMFragment<FragmentApplySurrenderBinding, ApplySurrenderTenancyViewModel> implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener {

    private String contractId;
    private String agentTel;
    /**
     * Both ends stay 0 until the check result arrives, which keeps showDatePicker from opening.
     */
    private long startDateMs;
    private long endDateMs;
    private Date selectedDate;
    /**
     * Reasons from the check result; while this is null, the reason row ignores clicks.
     */
    private ArrayList<String> reasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_surrender;
    }

    @Override
    protected void initData(Bundle state) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            contractId = bundle.getString("CONTRACT_ID");
            agentTel = bundle.getString("AGENT_TEL");
        }
        viewModel.getCustomerCheckoutParams(contractId);
    }

    @Override
    protected void initView(Bundle state) {
        binding.setClickListener(this);
        binding.setTextChangedListener(this);
        binding.button.setEnabled(false);
        // Filled from the check result rather than typed by the user.
        binding.thirdInput.setEditable(false);
    }

    @Override
    protected void observeData() {
        viewModel.surrenderCheckResult.observe(getViewLifecycleOwner(), result -> {
            applyCheckResult(result);
        });
    }

    private void applyCheckResult(MondifySurrenderSubletCheckResult result) {
        binding.thirdInput.setEditText(result.customer_name);
        startDateMs = result.getCheckout_start_dateMS();
        endDateMs = result.getCheckout_end_dateMS();
        // Same rule as in the sublet step: a zero end takes the other end's value, so a one-sided
        // range becomes a single day.
        startDateMs = startDateMs == 0 ? endDateMs : startDateMs;
        endDateMs = endDateMs == 0 ? startDateMs : endDateMs;
        reasonList = result.checkout_reason_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the reason chooser (request 101) is handled; a cancelled
        // chooser keeps the previous reason.
        if (resultCode != Activity.RESULT_OK || requestCode != 101) {
            return;
        }
        String selected = data.getStringExtra("PARAM_KEY_SELECTED");
        binding.fourthInput.setEditText(selected);
    }

    @Override
    protected String getRouteUrl() {
        return getString(R.string.i_want_surrender_tenancy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meiv_reason:
                if (reasonList == null) {
                    break;
                }
                // indexOf gives -1 when no reason has been chosen yet or the text is not in the
                // list, and that value is passed as the preselected index.
                int selectIndex = reasonList.indexOf(binding.fourthInput.getText());
                SingleChooseActivity.startForResult(this, "退租原因", reasonList, selectIndex, 101);
                break;
            case R.id.meiv_date:
                // 弹出时间选择器
                showDatePicker();
                break;
            case R.id.bt_next:
                //退租下一步
                MobclickAgent.onEvent(context, "CHANGE_CHECKOUT_CLICK_CALCULATE");
                goToCalculate();
                break;
        }
    }

    private void goToCalculate() {
        Bundle bundle = new Bundle();
        bundle.putString("CONTRACT_ID", contractId);
        bundle.putString("AGENT_TEL", agentTel);
        bundle.putString("RESONE", binding.fourthInput.getText());
        // The date goes on in milliseconds here, whereas the sublet submit sends seconds.
        bundle.putLong("DATE", selectedDate.getTime());
        navigateTo("CalculateSurrenderTenancyFeeFragment", bundle);
    }

    private void showDatePicker() {
        if (startDateMs > 0 && endDateMs > 0) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startDateMs);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(endDateMs);
            DateTimePickerDialog.Builder builder = new DateTimePickerDialog.Builder(context);
            builder.setOnDatePickFinishListener(new DateTimePickerDialog.OnDatePickFinishListener() {
                @Override
                public void onDatePicked(Date date) {
                    selectedDate = date;
                    binding.secondInput.setEditText(DateUtil.formatDay(date));
                }
            });
            builder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
            builder.setDateRange(startCalendar, endCalendar);
            TimePickerView pickerView = builder.build();
            pickerView.show();
        }
    }

    @Override
    public void onEditTextChanged(View view, String text) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        boolean enable = true;
        // All three fields must be non-blank: reason, date text and customer name. The name comes
        // only from the check result, so an empty name keeps the button disabled.
        enable = enable && !StringUtil.isBlank(binding.fourthInput.getText());
        enable = enable && !StringUtil.isBlank(binding.secondInput.getText());
        enable = enable && !StringUtil.isBlank(binding.thirdInput.getText());
        binding.button.setEnabled(enable);
    }
}
