/*
 * Shows the contract terms before signing and collects the resident count, flatmate details and an
 * optional WeiXin binding. start passes the contract entity and an optional reselected payment,
 * which initData reads before fillContractInfo fills the rows and derives a default resident
 * count. Choices from other screens return through onActivityResult and are written back into
 * contractDetail. The view-model observers for WeiXin bind, unbind and info all end in
 * setWeiXinNickname, which re-evaluates the next button. On next, the contract id, resident count,
 * flatmate info and payment are handed to ContractDepositOrderCostDetailsActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.wxapi.WeiXinAuth;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySignContractInformationBinding;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.FlatmateInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.SigningContractInfoViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class SigningContractInformationActivity extends BaseMVVMActivity<ActivitySignContractInformationBinding, SigningContractInfoViewModel> implements WeiXinAuth.WeiXinAuthCallback, View.OnClickListener {
    
    /**
     * Written only by the three show methods and read by updateSubmitEnabled and by the bind row
     * click, which decides between binding and unbinding.
     */
    private boolean weiXinBound = false;
    private ContractDetailEntity contractDetail;
    /**
     * May be null. When present, its title and deal_price replace the contract's own payment
     * description and rent in the display, and it is forwarded to the next screen.
     */
    private ContractDetailEntity.PaymentEntity payment;
    
    /**
     * Updates the stored count and the party row only when contractDetail exists; the label is
     * updated either way. For example, "2" shows the flatmate row and "1" hides it.
     */
    private void setPersonCount(String personCount) {
        if (null != contractDetail) {
            contractDetail.personCount = personCount;
            if (Integer.parseInt(personCount) > 1) {
                binding.partyItem.setVisibility(View.VISIBLE);
            } else {
                binding.partyItem.setVisibility(View.GONE);
            }
        }
        binding.extraItem.setRightText(personCount);
    }

    private void updateSubmitEnabled() {
        // When the contract does not require WeiXin binding the button is enabled. When it does,
        // the button follows weiXinBound, so it stays disabled until a bind result or existing
        // bind info arrives.
        binding.nextButton.setEnabled(contractDetail.isShowWeiXinBind() ? weiXinBound : true);
    }

    private void onWeiXinInfo(UserEntity.WeiXinInfo info) {
        showWeiXinInfo(info);
    }

    private void onBindResult(WeiXinBindResult result) {
        showBindResult(result);
    }

    private void onUnbindResult(Boolean result) {
        // The Boolean result is not inspected; any emission shows the unbound state.
        showUnbound();
    }

    private void showBindResult(WeiXinBindResult result) {
        weiXinBound = true;
        setWeiXinNickname(result.getNickname());
    }

    private void showWeiXinInfo(UserEntity.WeiXinInfo info) {
        // A null info is treated as not bound, and the nickname is then passed as null.
        weiXinBound = info != null;
        setWeiXinNickname(weiXinBound ? info.getWx_nick_name() : null);
    }

    private void showUnbound() {
        weiXinBound = false;
        setWeiXinNickname(null);
    }

    private void setFlatmateInfo(FlatmateInfoEntity jssRoomatesInfo) {
        // A null result leaves any earlier flatmate info in place. Otherwise the info is stored on
        // contractDetail, which the next-button check and the next screen read.
        if (null == jssRoomatesInfo) {
            return;
        }
        contractDetail.jssRoomatesInfo = jssRoomatesInfo;
        binding.partyItem.setRightText("去修改");
    }

    private void fillContractInfo() {
        binding.houseAddressItem.setRightText(contractDetail.title);
        binding.roomNumberItem.setRightText(contractDetail.room_number);
        binding.managementFeeItem.setRightText(StringUtil.formatTwoDecimalsOrZero(contractDetail.management_unit_fee));

        String paymentDesc = contractDetail.payment_desc;
        String paymentPrice = contractDetail.rent_price;
        // A reselected payment overrides both the description and the price. For example, a
        // deal_price of 2500 is shown instead of the contract's rent_price.
        if (payment != null) {
            paymentDesc = payment.title;
            paymentPrice = String.valueOf(payment.deal_price);
        }
        binding.rentalItem.setRightText(StringUtil.formatTwoDecimalsOrZero(paymentPrice));
        binding.paymentMethodsItem.setRightText(paymentDesc);
        binding.leaseDateItem.setRightText(DateUtil.formatDate(contractDetail.rent_start_date));
        binding.endDateItem.setRightText(DateUtil.formatDate(contractDetail.rent_end_date));
        // The default is derived only when no count is stored yet. Both branches start from "1",
        // but the non-whole-rent branch also sets room_count to 1. That limits the resident picker
        // to 2 options. A living_person_count such as "3" then overrides the default, while "0" or
        // empty keeps "1".
        if (TextUtils.isEmpty(contractDetail.personCount)) {
            if ("整租".equals(contractDetail.room_number)) {
                contractDetail.personCount = "1";

            } else {
                contractDetail.personCount = "1";
                contractDetail.room_count = 1;
            }
            if (!TextUtils.isEmpty(contractDetail.living_person_count)
                    && !"0".equals(contractDetail.living_person_count)) {
                contractDetail.personCount = contractDetail.living_person_count;
            }
        }
        // This only makes the flatmate row visible; it never hides it here.
        if (Integer.parseInt(contractDetail.personCount) > 1) {
            binding.partyItem.setVisibility(View.VISIBLE);
        }
        binding.extraItem.setRightText(contractDetail.personCount);
        if(null != contractDetail.jssRoomatesInfo){
            binding.partyItem.setRightText("去修改");
        }
        binding.activityItem.setRightText(contractDetail.preferential_activity);
        // The bind row is shown, and bind info requested, only for contracts that require binding.
        // The reply arrives through getWeiXinBindInfoResult.
        binding.contactItem.setVisibility(contractDetail.isShowWeiXinBind() ? View.VISIBLE : View.GONE);
        if (contractDetail.isShowWeiXinBind()) {
            viewModel.getWeiXinBindInfo();
        }
        // Runs last so the button state reflects the bind requirement before any bind info
        // arrives.
        updateSubmitEnabled();
    }

    private void showUnbindDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setTitle3(R.string.point);
        builder.setMessage3(R.string.unbind_weixin_dialog_msg);
        // Only the neutral button triggers the unbind; the positive button just closes the dialog.
        builder.setNeutralButton3(R.string.unbind, new Runnable() {
            @Override
            public void run() {
                viewModel.unbindWeiXin();
            }
        });
        builder.setPositiveButton3(R.string.close, null);
        builder.create3().show();
    }

    /**
     * The extra keys must match those read in initData. payment may be null when no payment was
     * reselected.
     */
    public static void start(Activity activity, ContractDetailEntity entity, ContractDetailEntity.PaymentEntity payment) {
        Intent intent = new Intent();
        intent.putExtra("ContractDetailEntity", entity);
        intent.putExtra("reselect_payment", payment);
        BaseBaseActivity.launchActivity(activity, SigningContractInformationActivity.class, intent);
    }

    private void setWeiXinNickname(String nickname) {
        // Every bind-state change passes through here, so the row text and the next button stay
        // consistent with weiXinBound.
        if (weiXinBound) {
            binding.contactItem.setRightText(nickname);
        } else {
            binding.contactItem.setRightText(R.string.not_yet_bind_weixin);
        }
        updateSubmitEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_contract_information;
    }

    @Override
    public void onSuccess(String code) {
        // The auth code is forwarded to the view model, and the outcome returns through
        // bindWeiXinResult.
        viewModel.bindWeiXin(code);
    }

    @Override
    public void onFail(String errorMsg) {
        // A failed auth only shows the message; weiXinBound is left unchanged.
        showError(errorMsg);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        contractDetail = (ContractDetailEntity) intent.getSerializableExtra("ContractDetailEntity");
        payment = (ContractDetailEntity.PaymentEntity) intent.getSerializableExtra("reselect_payment");
        fillContractInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getWeiXinBindInfoResult.observe(this, info -> onWeiXinInfo(info));
        viewModel.bindWeiXinResult.observe(this, result -> onBindResult(result));
        viewModel.unbindWeiXinResult.observe(this, restult -> onUnbindResult(restult));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 match the request codes passed to SingleChooseActivity and
        // PartnerInfoActivity in onClick.
        switch (requestCode) {
            // number of residents chosen
            case 100 :
                if (resultCode == RESULT_OK) {
                    // The selected value is one of the strings "1".."n" built for the resident
                    // picker in onClick.
                    String personCount = data.getStringExtra("PARAM_KEY_SELECTED");
                    setPersonCount(personCount);
                }
                break;
            // flatmate info filled in
            case 200:
                if (resultCode == RESULT_OK) {
                    FlatmateInfoEntity flatmateInfoEntity = (FlatmateInfoEntity) data.getSerializableExtra("FLATMATE_INFO_ENTITY");
                    setFlatmateInfo(flatmateInfoEntity);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            if (null != contractDetail) {
                String personCount = contractDetail.personCount;
                // Blocks the next step when more than one resident is chosen but no flatmate info
                // exists. For example, "2" with no flatmate info shows the toast and returns.
                if (null != personCount && (Integer.parseInt(personCount) > 1) && contractDetail.jssRoomatesInfo == null) {
                    ToastUtil.showShort("请填写室友信息");
                    return;
                }
                ContractDepositOrderCostDetailsActivity.startForContract(
                        activity,
                        contractDetail.contract_id,
                        contractDetail.personCount,
                        contractDetail.jssRoomatesInfo,
                        payment);
            }

        } else if (id == R.id.biv_friend_id_card_info) {
            PartnerInfoActivity.start(this, contractDetail.jssRoomatesInfo, 200);

        } else if (id == R.id.biv_number_of_residents) {
            // Builds the options "1" up to twice room_count. For example, room_count 2 gives
            // "1","2","3","4", and selectedIndex is the position of the current count in that
            // array.
            int count = contractDetail.room_count * 2;
            String[] data = new String[count];
            for (int i = 1; i <= count; i++) {
                data[i - 1] = i + "";
            }
            int selectedIndex = CommonUtil.indexOfObject(data, contractDetail.personCount);
            SingleChooseActivity.startForResultWithArray(activity, "居住人数", data, selectedIndex, 100);

        } else if (id == R.id.miv_bind_weixin) {
            // When bound, tapping asks for confirmation to unbind. Otherwise a WeiXin auth request
            // starts with this activity as the callback, and it answers through onSuccess or
            // onFail.
            if (weiXinBound) {
                showUnbindDialog();
            } else {
                WeiXinAuth auth = WeiXinAuth.getInstance();
                auth.setCallback(SigningContractInformationActivity.this);
                auth.sendAuthRequest();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The instance from getInstance keeps the callback set in onClick; clearing it stops later
        // auth results from reaching this destroyed activity.
        WeiXinAuth.getInstance().setCallback(null);
    }
}
