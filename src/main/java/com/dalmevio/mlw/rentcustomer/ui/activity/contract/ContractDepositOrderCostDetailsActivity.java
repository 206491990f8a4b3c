/*
 * Shows the cost breakdown of a contract deposit or bill order, and lets the user pick a coupon
 * and pay. With a contract_id extra it fetches the contract payment detail, which may carry an
 * existing payment order id that starts a pay countdown. With only a cost_id it first asks the
 * view model to generate a cost order, stores the returned id, then fetches the cost detail.
 * LiveData results observed in onViewModelReady drive the flow: detail binding, coupon
 * recalculation, and a pre-check that leads to web pay or zero-amount pay and then to the payment
 * success screen. costOrderId is the shared state that the coupon, pay and check calls all need.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractOrderCostDetailsBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.CalculateCouponResultEntitiy;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.FlatmateInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.OrderPreEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.ContractDepositOrderDetailViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class ContractDepositOrderCostDetailsActivity
        extends BaseMVVMActivity<ActivityContractOrderCostDetailsBinding, ContractDepositOrderDetailViewModel>
        implements View.OnClickListener {

    private String contractId;
    private String costId;
    private String costOrderId;
    private String personCount;
    /**
     * True when a non-empty contract_id came in the Intent; it picks the load path, the analytics
     * event names and the page type sent to the pay screens.
     */
    private boolean hasContractId;

    /**
     * Null until the first detail result is bound; the next button and the pay paths read it
     * without checking.
     */
    private ContractOrderCostDetailEntity costDetail;
    private ContractDepositOrderDetailViewModel.CouponInfo couponInfo;
    private String selectedCouponId;
    private String contractType;

    private FlatmateInfoEntity flatmateInfo;
    private ContractDetailEntity.PaymentEntity reselectPayment;
    private AlertDialog leaveDialog;
    /**
     * True while the pay countdown runs; it makes both back paths ask for confirmation instead of
     * closing.
     */
    private boolean countingDown;
    /**
     * Set between onStop and onResume so that a countdown ending in the background does not show
     * the timeout dialog.
     */
    private boolean stopped;

    public static void startByCostId(Context context, String costId) {
        Intent intent = new Intent(context, ContractDepositOrderCostDetailsActivity.class);
        intent.putExtra("cost_id", costId);
        context.startActivity(intent);
    }

    /**
     * Contract mode without roommate or reselected payment data.
     */
    public static void startByContractAndPerson(Context context, String contractId, String personCount) {
        startForContract(context, contractId, personCount, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_order_cost_details;
    }

    @Override
    protected void initData(Bundle bundle) {
        Intent intent = getIntent();
        contractId = intent.getStringExtra("contract_id");
        hasContractId = !TextUtils.isEmpty(contractId);
        intent.getBooleanExtra("IS_RENT_PAY ", false);

        // The two modes read different extras: a cost id only, or person count plus optional
        // roommate and payment data.
        if (!hasContractId) {
            costId = intent.getStringExtra("cost_id");
        } else {
            personCount = intent.getStringExtra("personCount");
            flatmateInfo = (FlatmateInfoEntity) intent.getSerializableExtra("FLATMATE_INFO_ENTITY");
            reselectPayment = (ContractDetailEntity.PaymentEntity) intent.getSerializableExtra("reselect_payment");
        }
        loadData();
    }

    @Override
    protected void initView(Bundle bundle) {
        binding.setClickListener(this);
        // Leaving through the positive button opens MainActivity while the unpaid order stays
        // open; the negative button only closes the dialog.
        leaveDialog = new AlertDialog.Builder(activity)
                .setTitle("确定要离开吗？")
                .setMessage("请在倒计时结束前完成支付，否则合同将自动关闭。")
                .setPositiveButton("暂时离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leaveDialog.dismiss();
                        startActivity2(MainActivity.class);
                    }
                })
                .setNegativeButton("继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leaveDialog.dismiss();
                    }
                })
                .create();

        // Title-bar back follows the same rule as the hardware back key in onKeyDown.
        binding.tbvTitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countingDown) {
                    leaveDialog.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onViewModelReady(Bundle bundle) {
        // Each observer hands off to a private method, so the flow can be read from the handler
        // names below.
        viewModel.signResult.observe(this, this::onSignResult);
        viewModel.generateContractCostOrderResult.observe(this, this::onCostOrderIdResult);
        viewModel.getContractPaymentOrderDetailResult.observe(this, this::onContractPaymentDetail);
        viewModel.getCostPaymentOrderDetailResult.observe(this, this::onCostPaymentDetail);
        viewModel.goPayPreCheckResult.observe(this, this::onPreCheckResult);
        viewModel.payZeroResult.observe(this, this::onPayZeroResult);
        viewModel.checkPaymentResultResult.observe(this, this::handlePaymentResult);
        viewModel.calculateCouponResult.observe(this, this::handleCouponCalculated);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                if (selectedCouponId != null) {
                    updateCouponText(0f);
                }
                selectedCouponId = null;
            } else {
                if (hasContractId) {
                    MobclickAgent.onEvent(activity, "contract_click_couponconfirm");
                } else {
                    MobclickAgent.onEvent(activity, "bill_click_couponconfirm");
                }
                selectedCouponId = (String) data.getSerializableExtra("selected_item");
            }
            viewModel.calculateCoupon(costOrderId, selectedCouponId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the contract view using fields of the bound detail, including the personCount
        // copied into it by bindCostDetail.
        if (id == R.id.btn_next) {
            ViewContractInformationActivity.startContract(activity, costDetail.contract_id, costDetail.personCount, contractType, costDetail.contract_code, costDetail.need_pay, costDetail.if_lianyou, flatmateInfo, reselectPayment);
        } else if (id == R.id.btn_go_buy) {
            MobclickAgent.onEvent(activity, hasContractId ? "contract_click_billpay" : "bill_click_payshow");
            // Pre-check result arrives in onPreCheckResult and goes on to goPay.
            viewModel.goPayPreCheck(costOrderId, selectedCouponId);
        } else if (id == R.id.miv_coupon) {
            if (hasContractId) {
                MobclickAgent.onEvent(activity, "contract_click_coupon");
            } else {
                MobclickAgent.onEvent(activity, "bill_click_coupon");
            }
            CouponListActivity.startCouponListForResult(this, 100, costOrderId, selectedCouponId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while counting down so that the leave dialog can warn about the
        // deadline.
        if (keyCode == KeyEvent.KEYCODE_BACK && countingDown) {
            leaveDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        stopped = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * Without either id the screen shows an error tip and closes at once.
     */
    private void loadData() {
        if (hasContractId) {
            viewModel.getContractPaymentOrderDetail(contractId, reselectPayment);
        } else if (!TextUtils.isEmpty(costId)) {
            viewModel.generateContractCostOrder(costId);
        } else {
            TipTool.showTip(this, "costId is null", TipTool.Status.WRONG);
            finish();
        }
    }

    /**
     * Remaining time is the server end time minus the server current time, in seconds, so the
     * device clock is not used; e.g. 1800 seconds starts at 00:30:00.
     */
    private void startCountDown() {
        countingDown = true;
        binding.btnLeft.setVisibility(View.GONE);
        binding.llPay.setVisibility(View.VISIBLE);
        binding.tvRemainingTime.setFinishCall(new CountDownTextView.CountDownFinishCall() {
            @Override
            public void call() {
                showTimeoutDialog();
            }

        });
        // Cancelling first means a repeated bind, for example after a sign result, restarts from
        // the new remaining time.
        binding.tvRemainingTime.cancelCountDown();
        binding.tvRemainingTime.startCountDown(costDetail.payment_end_time - costDetail.current_time, TimeUnit.SECONDS, "HH:mm:ss");
    }

    /**
     * Cost-order mode has no deadline, so the countdown row is hidden and back closes normally.
     */
    private void showPendingState() {
        countingDown = false;
        binding.llCountDown.setVisibility(View.GONE);
        binding.btnLeft.setVisibility(View.GONE);
        binding.llPay.setVisibility(View.VISIBLE);
    }

    private void showTimeoutDialog() {
        // Cleared before the stopped check so that back stops prompting even when no dialog is
        // shown.
        countingDown = false;
        if (stopped) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("订单已超时")
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainActivity.pageIndex = 3;
                        startActivity2(MainActivity.class);
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * The right-hand text has three states: a positive amount shown negated, a count of usable
     * coupons from couponInfo (e.g. 3 fills the resource with 3), or the grey no-coupons text when
     * neither applies.
     */
    private void updateCouponText(float couponAmount) {
        String text;
        int color = R.color.primary_color;
        if (couponAmount > 0) {
            text = "-" + StringUtil.formatTwoDecimals(couponAmount);
        } else if (couponInfo != null && couponInfo.couponCount > 0) {
            text = getString(R.string.xx_coupons_can_use, couponInfo.couponCount);
        } else {
            text = getString(R.string.no_coupons2);
            color = R.color.base_text_color_grey;
        }
        binding.itemView.setRightText(text);
        binding.itemView.setRightTextColor(color);
    }

    private void goPay(OrderPreEntity entity) {
        // A sub_code of "66" switches to the zero-amount confirmation instead of the web pay page.
        if (TextUtils.equals(entity.sub_code, "66")) {
            showPayZeroDialog();
            return;
        }
        String orderUrl = entity.url;
        // For lianyou orders a client platform and version query is appended to the server URL.
        if (costDetail.if_lianyou == 1) {
            orderUrl = orderUrl.concat("&c_p=android&c_v=").concat("4.5.6");
        }

        // Page type 1 for contract mode and 3 for cost mode; openPaySuccess uses the same mapping.
        int billPageType = hasContractId ? 1 : 3;
        WebPayActivity.startWebPay(activity, costOrderId, orderUrl, billPageType, costDetail.contract_code, costDetail.title);
    }

    private void showPayZeroDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessage3(R.string.pay_zero_msg);
        // Only the confirm button calls payZero; cancel just closes the dialog.
        builder.setNeutralButton3(R.string.confirm_pay2, new Runnable() {
            @Override
            public void run() {
                viewModel.payZero(costOrderId);
            }
        });
        builder.setPositiveButton3(R.string.cancel, null);
        builder.create3().show();
    }

    private void checkPayment() {
        viewModel.checkPaymentResult(costOrderId);
    }

    /**
     * The success screen gets the payment id from the inquiry result and the contract code from
     * the bound detail.
     */
    private void openPaySuccess(PaymentResultInquiryEntity entity) {
        int type = TextUtils.isEmpty(contractId) ? 3 : 1;
        OrderPaySuccessActivity.startFromWebPay(activity, costDetail.contract_code, entity.id, type);
    }

    private void fetchContractPaymentDetail() {
        if (!TextUtils.isEmpty(contractId)) {
            viewModel.getContractPaymentOrderDetail(contractId, reselectPayment);
        }
    }

    private void bindCostDetail(ContractOrderCostDetailEntity entity) {
        costDetail = entity;
        // contractType is "rentContract" only when is_renewed_sign is exactly "0"; any other
        // value, including null, gives the renewal type.
        contractType = "0".equals(costDetail.is_renewed_sign)
                ? "rentContract"
                : "repeatRentContract";

        // personCount is stored on the entity because onClick later reads it from costDetail.
        costDetail.personCount = personCount;
        // The room number is appended to the title unless it equals the literal checked here.
        if (!"整租".equals(costDetail.room_number)) {
            binding.tvTitle.setText(String.format("%s-%s", costDetail.title, costDetail.room_number));
        } else {
            binding.tvTitle.setText(costDetail.title);
        }
        ImageLoaderUtil.getInstance().loadImageWithError(activity, costDetail.cover_photo_url, binding.ivPhoto, 6);
        binding.tvNumbering.setText(costDetail.contract_code);
        binding.tvDate.setText(String.format("%s 至 %s",
                DateUtil.formatTimestamp(costDetail.rent_start_date, "yyyy-MM-dd"),
                DateUtil.formatTimestamp(costDetail.rent_end_date, "yyyy-MM-dd")));
        binding.tvRentDeposit.setText(String.format("%s元/月  %s",
                StringUtil.formatTwoDecimalsOrZero(costDetail.rent_price),
                entity.payment_desc));
        binding.tvFrontMoney.setText(costDetail.total_price);

        // Fee rows are rebuilt from scratch, so repeated binds do not duplicate them.
        binding.llContainer.removeAllViews();
        if (costDetail.fees != null && costDetail.fees.size() > 0) {
            for (ContractOrderCostDetailEntity.Fees fee : costDetail.fees) {
                ItemHorizontalInfoBinding itemBinding = DataBindingUtil.inflate(
                        getLayoutInflater(),
                        R.layout.item_horizontal_info,
                        binding.llContainer,
                        false);
                itemBinding.tvLeft.setText(fee.fee_type);
                itemBinding.tvRight.setText(fee.fee_price);
                binding.llContainer.addView(itemBinding.getRoot());
            }
        }

        binding.btnLeft.setVisibility(View.VISIBLE);
        // In contract mode the countdown starts only when the detail already carries a payment
        // order id. In cost mode the order id was set earlier by onCostOrderCreated.
        if (hasContractId) {
            if (!StringUtil.isBlank(entity.payment_order_id)) {
                costOrderId = entity.payment_order_id;
                startCountDown();
            }
        } else if (!StringUtil.isBlank(costOrderId)) {
            showPendingState();
        }

        // The coupon row appears only once an order id exists, because both coupon listing and
        // calculation need it.
        if (!StringUtil.isBlank(costOrderId)) {
            binding.itemView.setVisibility(View.VISIBLE);
            applyCouponInfo(viewModel.getCouponInfo(costDetail));
        }
    }

    /**
     * Pre-selects the coupon the view model picked from the detail and shows its amount.
     */
    private void applyCouponInfo(ContractDepositOrderDetailViewModel.CouponInfo info) {
        couponInfo = info;
        selectedCouponId = info.couponId;
        updateCouponText(info.couponPrice);
    }

    private void applyCouponResult(CalculateCouponResultEntitiy entity) {
        updateCouponText(entity.coupon_cut_price);
        // The recalculated total replaces the original total_price shown by bindCostDetail.
        binding.tvFrontMoney.setText(StringUtil.formatTwoDecimals(entity.total_price));
    }

    /**
     * A sign result refetches the contract detail, which may now carry a payment order id and
     * start the countdown.
     */
    private void onSignResult(Boolean aBoolean) {
        fetchContractPaymentDetail();
    }

    private void onCostOrderIdResult(String orderId) {
        onCostOrderCreated(orderId);
    }

    private void onContractPaymentDetail(ContractOrderCostDetailEntity entity) {
        bindCostDetail(entity);
    }

    private void onCostPaymentDetail(ContractOrderCostDetailEntity entity) {
        bindCostDetail(entity);
    }

    private void onPreCheckResult(OrderPreEntity entity) {
        goPay(entity);
    }

    private void onPayZeroResult(Boolean aBoolean) {
        // Only a true result queries the payment status; false leaves the screen unchanged.
        if (aBoolean) {
            checkPayment();
        }
    }

    private void handlePaymentResult(PaymentResultInquiryEntity entity) {
        openPaySuccess(entity);
    }

    private void handleCouponCalculated(CalculateCouponResultEntitiy entity) {
        applyCouponResult(entity);
    }

    /**
     * The id must be stored before the detail fetch so that bindCostDetail sees it and shows the
     * pending state and coupon row.
     */
    private void onCostOrderCreated(String orderId) {
        costOrderId = orderId;
        viewModel.getCostPaymentOrderDetail(costId);
    }

    /**
     * Contract-mode entry point; the roommate and payment objects are passed as serializable
     * extras and may be null.
     */
    public static void startForContract(Context context, String contractId, String personCount,
                                        FlatmateInfoEntity flatmateInfoEntity, ContractDetailEntity.PaymentEntity reselectPayment) {
        Intent intent = new Intent(context, ContractDepositOrderCostDetailsActivity.class);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("personCount", personCount);
        intent.putExtra("FLATMATE_INFO_ENTITY", flatmateInfoEntity);
        intent.putExtra("reselect_payment", reselectPayment);
        intent.putExtra("IS_RENT_PAY ", true);
        context.startActivity(intent);
    }

    /**
     * Cost-mode entry point that also records the rent-pay flag.
     */
    public static void startByCostIdRentPay(Context context, String costId, boolean isRentPay) {
        Intent intent = new Intent(context, ContractDepositOrderCostDetailsActivity.class);
        intent.putExtra("cost_id", costId);
        intent.putExtra("IS_RENT_PAY ", isRentPay);
        context.startActivity(intent);
    }
}
