/*
 * Collects the repair date, contact phone and optional message for a repair request whose other
 * details arrive in a serialized entity, shows a summary of those details, and hands everything to
 * the presenter on submit. initRouter reads the entity and wires the keyboard, date dialog and
 * button listeners; initData then renders the entity, so it depends on initRouter having set it.
 * The submit button starts disabled, is enabled only by onEditTextChanged once a date and a valid
 * phone are present, is disabled again on each tap, and is re-enabled by showError. While the soft
 * keyboard is open the button is hidden.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.dalmevio.mlw.rentcustomer.model.RepairSubmissionEntity;
import com.dalmevio.mlw.rentcustomer.presenter.RepairSubmissionPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairSubmissionContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.RepairDateDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.google.gson.Gson;
import com.jinxuan.rentcustomer.R;

public class RepairSubmissionActivity extends BaseMVPActivity<RepairSubmissionPresenter> implements RepairSubmissionContract.View, MlwEditTextItemView.EditTextChangedListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_functional_area)
    TextView tvFunctionalArea;
    @BindView(R.id.tv_functional_fault_description)
    TextView tvFunctionalFaultDescription;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_submission)
    MlwButton btnSubmission;
    @BindView(R.id.meiv_repair_date)
    MlwEditTextItemView meivRepairDate;
    @BindView(R.id.meiv_phone)
    MlwEditTextItemView meivPhone;
    @BindView(R.id.meiv_leave_message)
    MlwEditTextItemView meivLeaveMessage;
    /**
     * Everything chosen on earlier screens; null until initRouter reads it from the intent, and
     * every later method dereferences it.
     */
    RepairSubmissionEntity entity;
    RepairDateDialog dateDialog;

    KeyboardHelper keyboardHelper;

    /**
     * The entity travels as a Serializable extra under the same key initRouter reads back, so the
     * two keys must stay identical.
     */
    public static void start(Context context, RepairSubmissionEntity entity) {
        Intent intent = new Intent(context, RepairSubmissionActivity.class);
        intent.putExtra("repairSubmissionEntity", entity);
        context.startActivity(intent);
    }


    @Override
    public void showRepairSubmitError(String str) {
        meivPhone.setEditText(str);
    }

    /**
     * The submit tap disables the button, so re-enabling it here is what lets the user retry after
     * a failed request.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        btnSubmission.setEnabled(true);
    }

    @Override
    protected void initData() {
        tvFunctionalArea.setText(entity.functionalArea);
        tvAddress.setText(entity.houseKeeper.getProperty_address());
        title.setText(entity.title);

        // The preset fault text and the free detail text are joined with a comma only when both
        // exist: "Leaking" and "under sink" give "Leaking,under sink", either one alone shows
        // without a comma, and neither gives an empty line.
        StringBuilder sb = new StringBuilder();
        if (entity.faultDescriptionEntity != null && entity.faultDescriptionEntity.getContent() != null){
            sb.append(entity.faultDescriptionEntity.getContent());
        }
        if (!TextUtils.isEmpty(entity.faultDetailDescription)){
            if (entity.faultDescriptionEntity != null && entity.faultDescriptionEntity.getContent() != null){
                sb.append(",");
            }
            sb.append(entity.faultDetailDescription);
        }
        tvFunctionalFaultDescription.setText(sb.toString());

        presenter.loadPhone();
    }

    @Override
    protected void initRouter() {
        entity = (RepairSubmissionEntity) getIntent().getSerializableExtra("repairSubmissionEntity");

        keyboardHelper = new KeyboardHelper(activity);
        keyboardHelper.start();
        // the submit button is hidden while the keyboard is open
        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // The button comes back 50 ms after the keyboard reports hidden, not in the same
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmission.setVisibility(View.VISIBLE);
                    }
                }, 50);

            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                btnSubmission.setVisibility(View.GONE);
            }
        });

        dateDialog = new RepairDateDialog(activity);
        dateDialog.setOptionSelect(new RepairDateDialog.OptionSelect() {
            @Override
            public void onOptionSelected(String selectedOptions) {
                meivRepairDate.setEditText(selectedOptions);
            }
        });
        meivRepairDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.showPicker();
            }
        });

        // The message field accepts at most 140 characters and may span several lines.
        meivLeaveMessage.setMaxLength(140);
        meivLeaveMessage.setMultiLine();

        btnSubmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsItem and houseKeeper must be non-null here or the tap throws; the preset
                // fault id and content fall back to empty strings when no preset fault was chosen,
                // and the photo list goes out as a single JSON string.
                RepairGoodsItemEntity goodsItem = entity.repairGoodsItemEntity;
                String photos = new Gson().toJson(entity.faultPhotoList);
                // The date text is parsed with a year-month-day pattern into milliseconds, then
                // divided by 1000 so the server receives whole seconds as text.
                presenter.submitRepair(
                        entity.houseKeeper.getDocument_id(),
                        entity.houseKeeper.getRoom_id(),
                        goodsItem.getCategory(),
                        goodsItem.getId(),
                        goodsItem.getName(),
                        entity.functionalArea,
                        entity.faultDescriptionEntity != null ? entity.faultDescriptionEntity.getId() : "",
                        entity.faultDescriptionEntity != null ? entity.faultDescriptionEntity.getContent() : "",
                        String.valueOf(DateUtil.parseToMillis(meivRepairDate.getText(), "yyyy年MM月dd日")/ 1000),
                        entity.houseKeeper.getCompany_id(),
                        entity.houseKeeper.getProperty_address(),
                        meivLeaveMessage.getText(),
                        photos,
                        meivPhone.getText(),
                        entity.houseKeeper.getHouse_id(),
                        TextUtils.isEmpty(entity.faultDetailDescription) ? "" : entity.faultDetailDescription);
                // Disabling after sending blocks repeated taps; success leaves the screen, and
                // only showError turns the button back on.
                btnSubmission.setEnabled(false);
            }
        });

        meivRepairDate.setEditTextChangedListener(this);
        meivPhone.setEditTextChangedListener(this);

        // Starts disabled so an empty form can never be sent; onEditTextChanged is the only place
        // that enables it.
        btnSubmission.setEnabled(false);
    }

    @Override
    protected RepairSubmissionPresenter createPresenter() {
        return new RepairSubmissionPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the helper started in initRouter before the activity is torn down, so its listener
        // no longer touches the button.
        keyboardHelper.stop();
        super.onDestroy();
    }

    @Override
    public void showRepairSubmitSuccess() {
        // Success opens the main screen through the activity manager and shows a long toast.
        IAppActivityManager.instance.openActivity(MainActivity.class);
        ToastUtil.showLong("提交成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_submission;
    }

    /**
     * Both the date and phone fields call this; it re-checks both fields whatever view changed, so
     * a valid phone alone or a date alone keeps the button disabled.
     */
    @Override
    public void onEditTextChanged(View v, String s) {
        boolean enabled = !TextUtils.isEmpty(meivRepairDate.getText()) && !TextUtils.isEmpty(meivPhone.getText()) && StringUtil.isPhoneNumber(meivPhone.getText());
        btnSubmission.setEnabled(enabled);
    }
}
