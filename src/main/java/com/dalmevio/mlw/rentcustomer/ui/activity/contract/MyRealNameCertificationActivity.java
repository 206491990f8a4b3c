/*
 * Real-name check screen, opened from a booking, from the user's own contract, or from a landlord
 * contract, chosen by the "type" extra. initData casts the passed entity by type and asks the view
 * model for either the user's identity info or the landlord contract detail. Results come back
 * through LiveData observed in onViewModelReady. The identity info fills the rows and decides
 * whether confirm is enabled at once or only after the ID card images are scanned, matched against
 * cardNumber and uploaded. Confirm then opens the qualification page, or on the landlord path
 * fetches the contract PDF link and opens it with the stored houseOwnerContract.
 */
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
     * Set from the fetched identity in showIdCardInfo. The scan callback compares each recognized
     * card number against it, ignoring case.
     */
    private String cardNumber = "";
    /**
     * Holds one of the FROM_ constants, or -1 when the extra is absent. initData, onClick,
     * showPhoneCheck and showIdCardInfo all branch on it, and an unknown value takes none of their
     * type-specific branches.
     */
    private int type;
    private BookingDetailEntity bookingDetail;
    private ContractDetailEntity contractDetail;
    /**
     * Filled only on the landlord path, by onHouseOwnerInfoResult. requestHouseOwnerContractUrl
     * reads its ids and openViewContract passes it on.
     */
    private HouseOwnerContractDetailEntity houseOwnerContract;

    /**
     * The entity's class must match the type, or the cast in initData fails: BookingDetailEntity
     * for 1, ContractDetailEntity for 2, HouseOwnerContractListEntity for 3.
     */
    public static void start(Context context, int type, BaseEntity baseEntity) {
        Intent intent = new Intent(context, MyRealNameCertificationActivity.class);
        intent.putExtra("entity", baseEntity);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void enableConfirm() {
        binding.mButtonIdCard.setEnabled(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //可能从合同列表可能从预定房源过来 -> 获取数据
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        Serializable entity = intent.getSerializableExtra("entity");
        if (type == FROM_BOOK) {
            bookingDetail = (BookingDetailEntity) entity;
            viewModel.getMyRealName(bookingDetail.receive_id);
        } else if (type == FROM_CONTRACT) {
            contractDetail = (ContractDetailEntity) entity;
            viewModel.getMyRealName(contractDetail.contract_id);
        } else if (type == FROM_HOUSE_OWNER_CONTRACT) {
            // The list entity is used only for its two ids. The full detail arrives later through
            // getHouseOwnerInfoResult.
            HouseOwnerContractListEntity houseOwnerContractList = (HouseOwnerContractListEntity) entity;
            viewModel.getHouseOwnerInfo(houseOwnerContractList.company_id, houseOwnerContractList.contract_id);
            //先隐藏手机号 房东合同的手机号需要异步查
            binding.mViewSelectDate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays disabled until either the identity says images are on file or an upload succeeds.
        binding.mButtonIdCard.setEnabled(false);
        binding.mButtonIdCard.setOnClickListener(this);
        binding.mViewIdcard.setIdentificationCallbacks(new IdentificationCallbacks() {
            @Override
            public void onIdCardRecognized(OcrIDCardInfoEntity entity) {
                //判断用户身份证是否是自己的
                if (!cardNumber.equalsIgnoreCase(entity.idcard)) {
                    ToastUtil.showShort("请使用您实名认证的身份证");
                    // Clearing the images and disabling the button makes the user scan again
                    // before confirm can work.
                    binding.mViewIdcard.clearImages();
                    binding.mButtonIdCard.setEnabled(false);
                    return;
                }
                //正面 背面
                viewModel.uploadCardImage(entity.cardFrontUrl, entity.cardBackUrl);
            }
        });
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getMyRealNameResult.observe(this, this::onMyRealNameResult);
        viewModel.getPhoneResult.observe(this, this::onPhoneResult);
        viewModel.uploadCardImageResult.observe(this, this::onUploadCardImageResult);
        viewModel.getHouseOwnerViewContractUrlResult.observe(this, this::onViewContractUrlResult);
        viewModel.getHouseOwnerInfoResult.observe(this, this::onHouseOwnerInfoResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to the ID card view, which handles its own image requests.
        binding.mViewIdcard.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real_name_certification;
    }

    @Override
    public void onClick(View view) {
        // Only the button with id btn_confirm is handled. The scanned images are cleared before
        // leaving the screen.
        if (view.getId() == R.id.btn_confirm) {
            binding.mViewIdcard.clearImages();
            if (type == FROM_BOOK) {
                QualificationInfoActivity.startFromBooking(activity, bookingDetail);
            } else if (type == FROM_CONTRACT) {
                QualificationInfoActivity.startFromContract(activity, contractDetail);
            } else if (type == FROM_HOUSE_OWNER_CONTRACT) {
                requestHouseOwnerContractUrl();
            }
        }
    }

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
        // On the landlord path a blank phone returns early and leaves the row hidden, so a later
        // confirm shows the mismatch tip instead of the contract. The other paths set the text
        // without checking.
        if (type == FROM_HOUSE_OWNER_CONTRACT) {
            if (StringUtil.isBlank(phone)) {
                // 不合法空直接不展示 并禁止用户查看合同
                return;
            }
            binding.mViewSelectDate.setVisibility(View.VISIBLE);
            binding.mTvTip.setVisibility(View.VISIBLE);
            binding.mTvTip.setText(StringUtil.applyColorSpanFromRes(R.string.check_phone_match_tip, 0, 1, this));
        }
        binding.mViewSelectDate.setRightText(phone);
    }

    private void showIdCardInfo(UserIdCardInfoEntity idCardInfo) {
        binding.mViewValidDate.setRightText(idCardInfo.card_account_name);
        binding.mViewName.setRightText(idCardInfo.card_type);
        binding.mViewRade.setRightText(idCardInfo.card_number);
        cardNumber = idCardInfo.card_number;
        //支持弱化 预定和房东合同页面 如果无证件照也可通过
        if (type == FROM_BOOK || type == FROM_HOUSE_OWNER_CONTRACT) {
            idCardInfo.has_card_image = "1";
        }
        // Any value other than "1", null included, shows the scan view and keeps confirm disabled
        // until an upload succeeds.
        boolean hasCardImage = TextUtils.equals("1", idCardInfo.has_card_image);
        if (!hasCardImage) {
            binding.mTextViewHint.setVisibility(View.VISIBLE);
            binding.mViewIdcard.setVisibility(View.VISIBLE);
        } else {
            binding.mButtonIdCard.setEnabled(true);
        }
    }

    private void onViewContractUrlResult(String pdf_url) {
        openViewContract(pdf_url);
    }

    private void openViewContract(String pdf_url) {
        // Passes whatever landlord detail is stored at this moment.
        ViewHouseOwnerContractActivity.start(activity, houseOwnerContract, pdf_url);
    }

    private void requestHouseOwnerContractUrl() {
        // Row visibility stands in for a phone check. The row is visible only after a non-blank
        // phone came back for this landlord contract.
        if (binding.mViewSelectDate.getVisibility() != View.VISIBLE) {
            TipTool.showStatusRes(
                    this,
                    R.string.house_owner_phone_dismatch,
                    TipTool.Status.WRONG);
            return;
        }
        // Uses the ids of the full detail stored by onHouseOwnerInfoResult, not those of the list
        // entity from the launch intent.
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
