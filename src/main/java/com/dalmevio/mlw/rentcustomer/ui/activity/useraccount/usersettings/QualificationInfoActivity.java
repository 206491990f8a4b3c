/*
 * Collects a renter's qualification details and sends all seven values to the presenter in one
 * modifySettingUserInfo call: profession, company name and address, email, and a contact's name,
 * phone and relationship. The static start methods pick the mode. From user info, the screen
 * finishes after a successful save. From a booking or contract, the email row is shown and
 * required, and success opens the next step of that flow. Address and profession come from picker
 * screens whose results arrive in onActivityResult, and every edit to the six watched rows decides
 * again whether confirm is enabled.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.event.RelationshipEvent;
import com.dalmevio.mlw.rentcustomer.presenter.ModifySettingUserInfoPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ModifySettingUserInfoContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.SigningContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.selectpayment.SelectPaymentActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.location.EALLSendLocationActivity;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.KeyboardHelper;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class QualificationInfoActivity extends BaseMVPActivity<ModifySettingUserInfoContract.Presenter>
        implements ModifySettingUserInfoContract.View, MlwEditTextItemView.EditTextChangedListener {

    @BindView(R.id.meiv_profession)
    MlwEditTextItemView meivProfession;
    @BindView(R.id.meiv_company_name)
    MlwEditTextItemView meivCompanyName;
    @BindView(R.id.meiv_company_address)
    MlwEditTextItemView meivCompanyAddress;
    @BindView(R.id.meiv_emal)
    MlwEditTextItemView meivEmal;
    @BindView(R.id.meiv_name)
    MlwEditTextItemView meivName;
    @BindView(R.id.meiv_phone)
    MlwEditTextItemView meivPhone;
    @BindView(R.id.meiv_relationship)
    MlwEditTextItemView meivRelationship;
    @BindView(R.id.btn_confirm_info)
    MlwButton btnConfirmInfo;
    @BindView(R.id.tbv_title_bar)
    ToolBarView tbvTitleBar;
    /**
     * Each start method sets at most one of these, and both stay null in user-info mode.
     */
    private BookingDetailEntity bookingDetail;
    private ContractDetailEntity contractDetail;
    private KeyboardHelper keyboardHelper;

    /**
     * Read once in initData, it then drives the button label, the email row's visibility, the
     * email check on confirm and where showModifySuccess goes.
     */
    private boolean fromUserInfo;

    public static void startFromUserInfo(Context context) {
        Intent intent = new Intent(context, QualificationInfoActivity.class);
        intent.putExtra("FROM_USER_INFO", true);
        context.startActivity(intent);
    }

    public static void startFromBooking(Context context, BookingDetailEntity bookingDetail) {
        Intent intent = new Intent(context, QualificationInfoActivity.class);
        intent.putExtra("FROM_USER_INFO", false);
        intent.putExtra("BookingDetailEntity", bookingDetail);
        context.startActivity(intent);
    }

    public static void startFromContract(Context context, ContractDetailEntity contractDetail) {
        Intent intent = new Intent(context, QualificationInfoActivity.class);
        intent.putExtra("FROM_USER_INFO", false);
        intent.putExtra("ContractDetailEntity", contractDetail);
        context.startActivity(intent);
    }

    @Override
    public void showModifyError(String error) {
        meivRelationship.setEditText(error);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The default is true, so an intent without this extra behaves like startFromUserInfo.
        fromUserInfo = intent.getBooleanExtra("FROM_USER_INFO", true);
        if (!fromUserInfo) {
            // Only the booking or contract mode makes the email row visible; in user-info mode it
            // keeps its layout visibility.
            btnConfirmInfo.setText("我承诺信息准确");
            meivEmal.setVisibility(View.VISIBLE);
        }
        contractDetail = (ContractDetailEntity) intent.getSerializableExtra("ContractDetailEntity");
        bookingDetail = (BookingDetailEntity) intent.getSerializableExtra("BookingDetailEntity");
        presenter.saveSettingUserInfo();
        presenter.loadSettingUserInfo();
    }

    @Override
    protected void initRouter() {
        meivName.setEditTextChangedListener(this);
        meivPhone.setEditTextChangedListener(this);
        meivRelationship.setEditTextChangedListener(this);
        meivProfession.setEditTextChangedListener(this);
        meivCompanyName.setEditTextChangedListener(this);
        meivCompanyAddress.setEditTextChangedListener(this);
        // It starts disabled, and only onEditTextChanged can turn it on once a watched row
        // changes. The email row is not registered as a listener, so editing email never changes
        // the button state.
        btnConfirmInfo.setEnabled(false);

        keyboardHelper = new KeyboardHelper(activity);
        keyboardHelper.start();
        // The confirm button is hidden while the soft keyboard is up. Showing is delayed by 50 ms,
        // while hiding is immediate.
        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnConfirmInfo.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                btnConfirmInfo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification_info;
    }

    @Override
    protected ModifySettingUserInfoContract.Presenter createPresenter() {
        return new ModifySettingUserInfoPresenter();
    }

    @Override
    public void showModifySuccess() {
        // If both entities are present the booking branch wins, and the contract branch runs only
        // when no booking was passed. In these modes the activity is not finished here, so it
        // stays on the back stack behind the next screen.
        if (!fromUserInfo) {
            if (bookingDetail != null) {
                BookingContractInformationActivity.start(this, bookingDetail);
            } else {
                if (contractDetail.needChangePayment()) {
                    SelectPaymentActivity.start(this, contractDetail);
                } else {
                    SigningContractInformationActivity.start(this, contractDetail, null);
                }
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.meiv_company_address)
    public void companyAddress() {
        // Below API 23, location permission is granted at install time, so the picker opens
        // directly. From API 23 the permission is requested at runtime first, and a denial shows a
        // toast instead of opening the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(activity);
            rxPermission
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // 已经授权
                                Intent intent = new Intent(activity, EALLSendLocationActivity.class);
                                startActivityForResult(intent, 0x1002);
                            } else {
                                // 未授权或授权失败
                                ToastUtil.showShort("请开启定位权限");
                            }
                        }
                    });
        } else {
            Intent intent = new Intent(activity, EALLSendLocationActivity.class);
            startActivityForResult(intent, 0x1002);
        }
    }

    @Override
    public void showUserInfo(UserEntity userInfo) {
        meivProfession.setEditText(userInfo.getProfession());
        meivCompanyName.setEditText(userInfo.getCompany_name());
        meivCompanyAddress.setEditText(userInfo.getCompany_address());
        meivEmal.setEditText(userInfo.getEmail());
        meivName.setEditText(userInfo.getContacts_name());
        meivPhone.setEditText(userInfo.getContacts_phone());
        meivRelationship.setEditText(userInfo.getContacts_relation());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x1002:
                if (resultCode == RESULT_OK) {
                    // The picker returns a place name and an address, which are joined address
                    // first with no separator. For example, address "A" and name "B" give "AB".
                    String term = data.getStringExtra("name");
                    String location = data.getStringExtra("address");
                    meivCompanyAddress.setEditText(location + term);
                }

                break;
            case 0x1003:
                if (resultCode == 0x1002) {
                    String jobStr = data.getStringExtra("jobstr");
                    meivProfession.setEditText(jobStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyboardHelper is created in initRouter, and stopping it ends its keyboard callbacks.
        keyboardHelper.stop();
    }

    @OnClick(R.id.btn_confirm_info)
    public void onViewClicked(View view) {
        // Email is checked only in booking or contract mode: a blank value fails first, then the
        // format check. Either failure shows an error and returns without calling the presenter,
        // while in user-info mode the email text is sent unchecked.
        if (view.getId() == R.id.btn_confirm_info) {
            if (!fromUserInfo) {
                String email = meivEmal.getText();
                if (StringUtil.isBlank(email)) {
                    showError("邮箱不能为空");
                    return;
                }
                if (!StringUtil.isEmail(email)) {
                    showError("邮箱格式不正确");
                    return;
                }
            }
            presenter.modifySettingUserInfo(meivProfession.getText(), meivCompanyName.getText()
                    , meivCompanyAddress.getText(), meivEmal.getText(), meivName.getText(),
                    meivPhone.getText(), meivRelationship.getText());
        }
    }

    @OnClick(R.id.meiv_relationship)
    public void relationship() {
        String[] stringArray = getResources().getStringArray(R.array.relationship);
        // The position of the current relationship text within the resource array is passed to the
        // chooser as the preselected entry.
        int position = CommonUtil.indexOfObject(stringArray, meivRelationship.getText());
        SingleChooseActivity.startWithArray(activity, "联系人关系", stringArray, position, new RelationshipEvent());
    }

    @OnClick(R.id.meiv_profession)
    public void selectProfession() {
        SelectJobActivity.start(activity, meivProfession.getText());
    }

    @Override
    public void onEditTextChanged(View v, String text) {
        // This ignores which row changed and its text, and rereads all six rows every time. Name,
        // relationship, profession, company name and company address must be non-empty, and phone
        // must pass isPhoneNumber. For example, filling every row but entering a phone that fails
        // the check keeps the button disabled.
        btnConfirmInfo.setEnabled(
                !TextUtils.isEmpty(meivName.getText()) &&
                        StringUtil.isPhoneNumber(meivPhone.getText()) &&
                        !TextUtils.isEmpty(meivRelationship.getText()) &&
                        !TextUtils.isEmpty(meivProfession.getText()) &&
                        !TextUtils.isEmpty(meivCompanyName.getText()) &&
                        !TextUtils.isEmpty(meivCompanyAddress.getText()));
    }
}
