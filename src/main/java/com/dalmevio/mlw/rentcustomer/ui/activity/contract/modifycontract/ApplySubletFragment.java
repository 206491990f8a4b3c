/*
 * Sublet application step within a routed flow. It loads the allowed checkout date range for the
 * contract, lets the user pick a date inside it, answer a yes/no question through
 * SingleChooseActivity, and fill two more fields before submitting. initData reads CONTRACT_ID and
 * AGENT_TEL from the arguments and asks the view model for sublet data. observeData stores the
 * returned range and, after a successful submit, routes to the success page with the agent phone.
 * The submit button's state is worked out again on each text change and after the choice returns,
 * and the submit itself runs only after a confirmation dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentApplySubletBinding;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.ApplySubletViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.dialog.DateTimePickerDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class ApplySubletFragment extends BaseRouterMVVMFragment<FragmentApplySubletBinding, ApplySubletViewModel> implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener {
    /**
     * -1 marks the range as not yet loaded; showDatePicker does nothing until both ends are
     * positive.
     */
    private long startDateMs = -1;
    private long endDateMs = -1;
    /**
     * Set only by the date picker; the confirm dialog reads it and converts it to seconds.
     */
    private Date selectedDate;
    private String contractId;
    private String agentTel;
    /**
     * Choice list for the yes/no question; index 0 counts as agreed and is sent as true on submit.
     */
    private String[] options = new String[]{"是", "否"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_sublet;
    }

    @Override
    protected String getRouteUrl() {
        return getString(R.string.i_want_sublet);
    }

    @Override
    protected void initData(Bundle state) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            contractId = bundle.getString("CONTRACT_ID");
            agentTel = bundle.getString("AGENT_TEL");
        }
        viewModel.getSublet(contractId);
    }

    @Override
    protected void initView(Bundle state) {
        binding.submitButton.setEnabled(false);
        binding.setClickListener(this);
        binding.setTextChangedListener(this);
        // agreed is a layout variable that starts false and is set again from the choice result.
        binding.setAgreed(false);
    }

    @Override
    protected void observeData() {
        viewModel.submitResult.observe(getViewLifecycleOwner(), aVoid -> {
            if (aVoid != null && aVoid) {
                onSubmitSuccess();
            }
        });
        viewModel.subletCheckResult.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                applyCheckResult(result);
            }
        });
    }

    private void applyCheckResult(MondifySurrenderSubletCheckResult result) {
        startDateMs = result.getCheckout_start_dateMS();
        endDateMs = result.getCheckout_end_dateMS();
        // If either end is 0, it takes the other end's value, leaving a single selectable day;
        // e.g. start 0 and end 5000 make both 5000. If both are 0, the picker stays disabled.
        startDateMs = startDateMs == 0 ? endDateMs : startDateMs;
        endDateMs = endDateMs == 0 ? startDateMs : endDateMs;
    }

    @Override
    public void onEditTextChanged(View view, String text) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        boolean enabled = !StringUtil.isBlank(binding.secondInput.getText());
        // The third and fourth inputs count only while visible, so hiding them drops their checks;
        // the fourth must also pass the phone-number test.
        enabled = enabled && (binding.thirdInput.getVisibility() != View.VISIBLE || !StringUtil.isBlank(binding.thirdInput.getText()));
        enabled = enabled && (binding.fourthInput.getVisibility() != View.VISIBLE || StringUtil.isPhoneNumber(binding.fourthInput.getText()));
        // The first input holds the formatted date and is filled only by the date picker.
        enabled = enabled && !StringUtil.isBlank(binding.firstInput.getText());
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the yes/no chooser is opened in onClick.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                String selected = data.getStringExtra("PARAM_KEY_SELECTED");
                binding.secondInput.setEditText(selected);
                // Maps the returned string back to its index in options; only index 0 sets agreed.
                if (CommonUtil.indexOfObject(options, selected) == 0) {
                    // 是
                    binding.setAgreed(true);
                } else {
                    binding.setAgreed(false);
                }
                // Flushes the binding at once so that views bound to agreed are updated before
                // updateSubmitButton reads their visibility.
                binding.executePendingBindings();
                updateSubmitButton();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meiv_if_tenant:
                // Passes the current answer's index so the chooser can preselect it.
                int selected = CommonUtil.indexOfObject(options, binding.secondInput.getText());
                SingleChooseActivity.startForResultWithArray(this, getString(R.string.if_find_tenant), options, selected, 100);
                break;
            case R.id.meiv_date:
                showDatePicker();
                break;
            case R.id.bt_next:
                MobclickAgent.onEvent(context, "CHANGE_SUBLET_CLICK_SUBMIT");
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        CommonAlertDialog.Builder normalDialogBuilder = new CommonAlertDialog.Builder(context);
        normalDialogBuilder.setMessage("您确定要申请转租吗");
        normalDialogBuilder.setNeutralButton(R.string.sure, () -> {
            int selected = CommonUtil.indexOfObject(options, binding.secondInput.getText());
            // The date is sent in seconds, e.g. 1700000000000 ms becomes 1700000000. The last
            // argument is true only when the answer is the first option.
            viewModel.subletUserSubmit(contractId, binding.thirdInput.getText(), binding.fourthInput.getText(), selectedDate.getTime() / 1000, selected == 0);
        });
        normalDialogBuilder.setPositiveButton("我再想想", null);
        normalDialogBuilder.create().show();
    }

    private void onSubmitSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("AGENT_TEL", agentTel);
        // The agent phone read in initData is passed on to the success route.
        navigateTo("Submit_sublet_success", bundle);
    }

    private void showDatePicker() {
        // Without a loaded range, taps on the date row do nothing.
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
                    binding.firstInput.setEditText(DateUtil.formatDay(date));
                }
            });
            builder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
            builder.setDateRange(startCalendar, endCalendar);
            TimePickerView pickerView = builder.build();
            pickerView.show();
        }
    }
}
