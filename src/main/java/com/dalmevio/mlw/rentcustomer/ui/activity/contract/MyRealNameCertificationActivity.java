package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyRealNameCertificationBinding;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract.ViewHouseOwnerContractActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.QualificationInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.idcard.IdentificationCallbacks;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

import java.io.Serializable;

/**
 * 实名认证页面
 */
public class MyRealNameCertificationActivity extends BaseMVVMActivity<ActivityMyRealNameCertificationBinding, MyRealNameCertificationViewModel> implements View.OnClickListener {
    //从预定房源过来
    private static final int FROM_BOOK = 1;
    //从我的合同过来
    private static final int FROM_CONTRACT = 2;
    //从房东合同过来
    private static final int FROM_HOUSE_OWNER_CONTRACT = 3;

    /**
     * Holds the card number shown by showIdCardInfo. Scanned cards are compared against it,
     * ignoring case.
     */
    private String cardNumber = "";
    private int type;
    private BookingDetailEntity bookingDetail;
    private ContractDetailEntity contractDetail;
    private HouseOwnerContractDetailEntity houseOwnerContract;

    /**
     * type must be FROM_BOOK, FROM_CONTRACT or FROM_HOUSE_OWNER_CONTRACT. baseEntity must be the
     * matching BookingDetailEntity, ContractDetailEntity or HouseOwnerContractListEntity, because
     * initData casts it unchecked.
     */
    public static void start(Context context, int type, BaseEntity baseEntity) {
        Intent intent = new Intent(context, MyRealNameCertificationActivity.class);
        intent.putExtra("entity", baseEntity);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void enableConfirm() {
        binding.submitButton.setEnabled(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //可能从合同列表可能从预定房源过来 -> 获取数据
        Intent intent = getIntent();
        // A missing type gives -1, which matches no branch, so no data is requested.
        type = intent.getIntExtra("type", -1);
        Serializable entity = intent.getSerializableExtra("entity");
        if (type == FROM_BOOK) {
            bookingDetail = (BookingDetailEntity) entity;
            viewModel.getMyRealName(bookingDetail.receive_id);
        } else if (type == FROM_CONTRACT) {
            contractDetail = (ContractDetailEntity) entity;
            viewModel.getMyRealName(contractDetail.contract_id);
        } else if (type == FROM_HOUSE_OWNER_CONTRACT) {
            HouseOwnerContractListEntity houseOwnerContractList = (HouseOwnerContractListEntity) entity;
            // houseOwnerContract stays null until this request answers. The same answer also fills
            // the card rows and the phone row.
            viewModel.getHouseOwnerInfo(houseOwnerContractList.company_id, houseOwnerContractList.contract_id);
            //先隐藏手机号 房东合同的手机号需要异步查
            binding.thirdItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Submit stays disabled until the ID card has images or a matching card photo upload
        // succeeds.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setOnClickListener(this);
        binding.idCardView.setIdentificationCallbacks(new IdentificationCallbacks() {
            @Override
            public void onIdCardRecognized(OcrIDCardInfoEntity entity) {
                //判断用户身份证是否是自己的
                if (!cardNumber.equalsIgnoreCase(entity.idcard)) {
                    // On a mismatch, the captured images are cleared and submit is disabled again,
                    // so an earlier upload does not carry over.
                    ToastUtil.showShort("请使用您实名认证的身份证");
                    binding.idCardView.clearCardImage();
                    binding.submitButton.setEnabled(false);
                    return;
                }
                //正面 背面
                viewModel.uploadCardImage(entity.cardFrontUrl, entity.cardBackUrl);
            }
        });
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getMyRealNameResult.h(this, this::onMyRealNameResult);
        viewModel.getPhoneResult.h(this, this::onPhoneResult);
        viewModel.uploadCardImageResult.h(this, this::onUploadCardImageResult);
        viewModel.getHouseOwnerViewContractUrlResult.h(this, this::onViewContractUrlResult);
        viewModel.getHouseOwnerInfoResult.h(this, this::onHouseOwnerInfoResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so idCardView can handle the capture it started.
        binding.idCardView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real_name_certification;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // The captured images are cleared before leaving the page, whatever the source type.
            binding.idCardView.clearCardImage();
            if (type == FROM_BOOK) {
                QualificationInfoActivity.startFromBooking(activity, bookingDetail);
            } else if (type == FROM_CONTRACT) {
                QualificationInfoActivity.startFromContract(activity, contractDetail);
            } else if (type == FROM_HOUSE_OWNER_CONTRACT) {
                // For house owner contracts, confirming opens the contract PDF instead of the
                // qualification form.
                requestHouseOwnerContractUrl();
            }
        }
    }

    /**
     * Any upload result enables submit. The view model only ever posts true.
     */
    private void onUploadCardImageResult(Boolean aBoolean) {
        enableConfirm();
    }

    private void onMyRealNameResult(UserIdCardInfoEntity idCardInfo) {
        showIdCardInfo(idCardInfo);
    }

    private void onPhoneResult(String phone) {
        showPhoneCheck(phone);
    }

    private void showPhoneCheck(String phone) {
        if (type == FROM_HOUSE_OWNER_CONTRACT) {
            if (StringUtil.isBlank(phone)) {
                // 不合法空直接不展示 并禁止用户查看合同
                return;
            }
            // The phone row and tip appear only when a non-blank phone arrives.
            // requestHouseOwnerContractUrl treats a hidden row as a phone mismatch.
            binding.thirdItem.setVisibility(View.VISIBLE);
            binding.tipText.setVisibility(View.VISIBLE);
            binding.tipText.setText(StringUtil.applyColorSpanFromRes(R.string.check_phone_match_tip, 0, 1, this));
        }
        // For the other sources the phone is shown as received.
        binding.thirdItem.setRightText(phone);
    }

    private void showIdCardInfo(UserIdCardInfoEntity idCardInfo) {
        binding.fourthItem.setRightText(idCardInfo.card_account_name);
        binding.firstItem.setRightText(idCardInfo.card_type);
        binding.secondItem.setRightText(idCardInfo.card_number);
        cardNumber = idCardInfo.card_number;
        //支持弱化 预定和房东合同页面 如果无证件照也可通过
        if (type == FROM_BOOK || type == FROM_HOUSE_OWNER_CONTRACT) {
            // Booking and house owner contract flows do not require card photos. Forcing the flag
            // to "1" on the received entity enables submit at once.
            idCardInfo.has_card_image = "1";
        }
        boolean hasCardImage = TextUtils.equals("1", idCardInfo.has_card_image);
        // Without photos, the capture area is shown and submit waits for onUploadCardImageResult.
        if (!hasCardImage) {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.idCardView.setVisibility(View.VISIBLE);
        } else {
            binding.submitButton.setEnabled(true);
        }
    }

    private void onViewContractUrlResult(String pdf_url) {
        openViewContract(pdf_url);
    }

    private void openViewContract(String pdf_url) {
        ViewHouseOwnerContractActivity.start(activity, houseOwnerContract, pdf_url);
    }

    private void requestHouseOwnerContractUrl() {
        // Row visibility doubles as the phone check, since the row stays hidden when the owner's
        // phone came back blank.
        if (binding.thirdItem.getVisibility() != View.VISIBLE) {
            TipTool.showStatusRes(
                    this,
                    R.string.house_owner_phone_dismatch,
                    TipTool.Status.WRONG);
            return;
        }
        viewModel.getHouseOwnerViewContractUrl(
                houseOwnerContract.company_id, houseOwnerContract.contract_id);
    }

    private void onHouseOwnerInfoResult(HouseOwnerContractDetailEntity entity) {
        setHouseOwnerContract(entity);
    }

    private void setHouseOwnerContract(HouseOwnerContractDetailEntity houseOwnerContract) {
        this.houseOwnerContract = houseOwnerContract;
    }
}
