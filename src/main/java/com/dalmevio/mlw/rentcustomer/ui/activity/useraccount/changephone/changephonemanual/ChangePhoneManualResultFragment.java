/*
 * Shows the state of a manual change-phone application and turns its single button into either a
 * cancel action or a close action. initView wires the button, and initData either fills in the
 * canceled state locally or asks the presenter to load an application. The presenter answers
 * through showApply or onApplyCanceled. canCancel is the shared flag: showApply and showCanceled
 * set it, and the click handler reads it to choose between cancelApply and finishing the activity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

/**
 * Result of a manual change-phone application. The key picks what is shown:
 * FRAGMENT_MANUAL_RESULT_PROCESSING loads the current application and offers to cancel it,
 * FRAGMENT_MANUAL_RESULT loads the application named by "notification_Id" (or the current one) and
 * FRAGMENT_MANUAL_RESULT_CANCELED tells that the application was withdrawn.
 */
public class ChangePhoneManualResultFragment extends BaseRouterMVPFragment<ChangePhoneManualResultContract.Presenter>
        implements ChangePhoneManualResultContract.View {
    /**
     * Read from the arguments in initData; only the canceled key is tested, and any other value,
     * including null, leads to a load.
     */
    private String key;
    private TextView tvStatus;
    private TextView tvDesc;
    private MlwButton btnConfirm;
    /**
     * True only while a processing application is shown; it starts false, so the button closes the
     * activity until a load reports processing.
     */
    private boolean canCancel;

    /**
     * Only "key" is stored here, so a fragment made this way reads null for "notification_Id" and
     * loads the user's current application.
     */
    public static ChangePhoneManualResultFragment newInstance(String key) {
        ChangePhoneManualResultFragment fragment = new ChangePhoneManualResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_manual_result;
    }

    @Override
    protected String getPageTitle() {
        return "修改手机号";
    }

    @Override
    protected ChangePhoneManualResultContract.Presenter createPresenter() {
        return new ChangePhoneManualResultPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getView() must already return the inflated layout here, or the lookups below throw.
        View root = getView();
        tvStatus = (TextView) root.findViewById(R.id.tv_status);
        tvDesc = (TextView) root.findViewById(R.id.tv_desc);
        btnConfirm = (MlwButton) root.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canCancel is read at click time, so a tap before the load finishes closes the
                // activity instead of canceling.
                if (canCancel) {
                    presenter.cancelApply();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        key = getArguments().getString("key");
        // The canceled screen needs no request: it is filled locally and its button closes the
        // activity.
        if ("FRAGMENT_MANUAL_RESULT_CANCELED".equals(key)) {
            showCanceled();
        } else {
            presenter.loadApply(getArguments().getString("notification_Id"));
        }
    }

    private void showCanceled() {
        canCancel = false;
        tvStatus.setText("人工审核申请已取消");
        tvDesc.setText("如仍需修改手机号，请重新申请");
        btnConfirm.setText("完成");
    }

    @Override
    public void showApply(ChangePhoneStatusEntity apply) {
        // Reset first so that every status except processing leaves the button closing the
        // activity with the finish label.
        canCancel = false;
        btnConfirm.setText("完成");
        switch (apply.getStatus()) {
            case ChangePhoneStatusEntity.CHANGE_PHONE_STATUS_PROCESSING:
                canCancel = true;
                tvStatus.setText("人工审核中");
                // While processing, the new number is shown when present, else the server's
                // description; for example an empty new_phone shows getDesc().
                tvDesc.setText(TextUtils.isEmpty(apply.getNew_phone()) ? apply.getDesc()
                        : "新手机号：" + apply.getNew_phone());
                btnConfirm.setText("取消申请");
                break;
            case ChangePhoneStatusEntity.CHANGE_PHONE_STATUS_PASS:
                tvStatus.setText("人工审核已通过");
                tvDesc.setText("新手机号：" + apply.getNew_phone());
                break;
            case ChangePhoneStatusEntity.CHANGE_PHONE_STATUS_FAILURE:
                tvStatus.setText("人工审核未通过");
                tvDesc.setText(apply.getDesc());
                break;
            case ChangePhoneStatusEntity.CHANGE_PHONE_STATUS_CANCEL:
                showCanceled();
                break;
            default:
                // Any status value outside the four constants shows the no-application message and
                // clears the description.
                tvStatus.setText("暂无人工审核申请");
                tvDesc.setText("");
                break;
        }
    }

    @Override
    public void onApplyCanceled() {
        // A successful cancel moves to the canceled result page through the router instead of
        // updating this page, with null as the extra data.
        getRouter().navigateTo("FRAGMENT_MANUAL_RESULT_CANCELED", null);
    }
}
