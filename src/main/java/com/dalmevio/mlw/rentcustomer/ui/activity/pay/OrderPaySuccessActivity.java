/*
 * Shows the result screen after a payment. Callers use one of four static starters, which put a
 * contract code into the intent along with either a payment id (plus an optional cost id or
 * pay-flow value) or a house address. initData reads those extras. Transfer launches fill the
 * contract and address rows directly and hide the rest. Every other launch asks
 * OrderPaySuccessViewModel for the payment detail, which comes back through the observer set in
 * onViewModelReady and is drawn by bindPaymentDetail. Launches flagged as web pay also log
 * analytics events and send back presses to MainActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityOrderPaySuccessBinding;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class OrderPaySuccessActivity
        extends BaseMVVMActivity<ActivityOrderPaySuccessBinding, OrderPaySuccessViewModel> {
    /**
     * Contract code from the intent. It is shown directly in transfer mode, and it is the fallback
     * when the fetched detail has a blank contract code.
     */
    private String contractCode;
    /**
     * True for startFromWebPay and startForTransfer launches; it decides analytics logging in
     * initData and where onBackPressed goes.
     */
    private boolean fromWebPay;
    /**
     * Only startForTransfer sets this, and it makes initData skip the payment-detail request
     * entirely.
     */
    private boolean fromTransfer;

    private void onPaymentDetailLoaded(PaymentResultInquiryEntity paymentResultInquiryEntity) {
        bindPaymentDetail(paymentResultInquiryEntity);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Bound only when receipt_url is non-blank, so the URL handed to WebActivity is never blank.
     */
    private void onReceiptClicked(PaymentResultInquiryEntity data, View view) {
        WebActivity.startWithTitleAndOrientation(this, data.receipt_url, null, true);
    }

    private void bindPaymentDetail(PaymentResultInquiryEntity data) {
        // The receipt button is made visible only here; with a blank URL it keeps the visibility
        // the layout gives it and gets no listener.
        if (StringUtil.isNotBlank(data.receipt_url)) {
            binding.showDetailButton.setVisibility(View.VISIBLE);
            binding.showDetailButton.setOnClickListener(x -> onReceiptClicked(data, x));
        }
        // The product_type codes "0" to "4" each select a fixed label for the period row; any
        // other code leaves that row's text untouched.
        switch (data.product_type) {
            case "0":
                binding.periodItem.setRightText("定金");
                break;
            case "1":
                binding.periodItem.setRightText("首付");
                break;
            case "2":
                // For code "2" the memo is appended with its 【 and 】 brackets removed, e.g. memo
                // "【A】" gives the fixed prefix followed by "A".
                String s = "租房费用" + data.memo.replace("【", "").replace("】", "");
                binding.periodItem.setRightText(s);
                break;
            case "3":
                binding.periodItem.setRightText("结算费用");
                break;
            case "4":
                binding.periodItem.setRightText("生活费用");
                break;
            default:
                break;
        }
        binding.amountItem.setRightText(StringUtil.formatTwoDecimalsOrZero(data.pay_success_amount));
        binding.dateItem.setRightText(DateUtil.formatTimestamp(data.pay_time, "yyyy-MM-dd HH:mm:ss"));
        // Prefers the contract code from the response and falls back to the intent's code when the
        // response value is blank.
        if(StringUtil.isNotBlank(data.contract_code)) {
            binding.numberItem.setRightText(data.contract_code);
        } else {
            binding.numberItem.setRightText(contractCode);
        }
        binding.homeAddressItem.setRightText(data.address);
    }

    /**
     * Plain payment launch: the detail is fetched by payment id with a null cost id, and back
     * returns to the previous screen.
     */
    public static void startForPayment(Context context, String contractCode, String paymentId) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("code", contractCode);
        intent.putExtra("payment_id", paymentId);
        context.startActivity(intent);
    }

    /**
     * Also sets is_from_web_pay, so back opens MainActivity, and with no PayFlow extra only the
     * cashier analytics event is logged.
     */
    public static void startForTransfer(Context context,
                                        String contractCode, String houseAddress) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("code", contractCode);
        intent.putExtra("house_address", houseAddress);
        intent.putExtra("is_from_web_pay", true);
        intent.putExtra("is_from_transfer", true);
        context.startActivity(intent);
    }

    /**
     * Same as startForPayment, but it forwards a cost id to the detail request.
     */
    public static void startWithCostId(Context context, String contractCode, String paymentId, String costId) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("code", contractCode);
        intent.putExtra("payment_id", paymentId);
        intent.putExtra("cost_id", costId);
        context.startActivity(intent);
    }

    /**
     * Used by WebPayActivity after a confirmed payment; payFlow selects an extra analytics event.
     */
    public static void startFromWebPay(Context context, String contractCode, String paymentId,
                                       int payFlow) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("is_from_web_pay", true);
        intent.putExtra("code", contractCode);
        intent.putExtra("payment_id", paymentId);
        intent.putExtra("PayFlow", payFlow);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        fromWebPay = intent.getBooleanExtra("is_from_web_pay", false);
        fromTransfer = intent.getBooleanExtra("is_from_transfer", false);
        contractCode = intent.getStringExtra("code");
        // Transfer launches never call the view model, so the observer never fires and only the
        // contract and address rows carry data.
        if(fromTransfer){
            String address = intent.getStringExtra("house_address");
            binding.periodItem.setVisibility(View.GONE);
            binding.amountItem.setVisibility(View.GONE);
            binding.dateItem.setVisibility(View.GONE);
            binding.numberItem.setRightText(contractCode);
            binding.homeAddressItem.setRightText(address);
        } else {
            String paymentId = intent.getStringExtra("payment_id");
            String costsId = intent.getStringExtra("cost_id");
            // costsId is null unless the screen was started through startWithCostId; the result
            // arrives later through getPaymentDetailResult.
            viewModel.getPaymentDetail(paymentId,costsId);
        }
        if (fromWebPay) {
            // A missing PayFlow reads as -1. Values 1, 2 and 3 each log one extra event; anything
            // else logs only the cashier event below.
            int payFlow = intent.getIntExtra("PayFlow", -1);
            switch (payFlow) {
                case 1:
                    MobclickAgent.onEvent(activity, "contract_open_paysuccess");
                    break;
                case 2:
                    MobclickAgent.onEvent(activity, "reserve_open_paysuccess");
                    break;
                case 3:
                    MobclickAgent.onEvent(activity, "bill_open_payseccess");
                    break;
                default:
                    break;
            }
            MobclickAgent.onEvent(activity, "cashier_open_payseccess");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Each emitted detail is rendered by bindPaymentDetail; LiveData delivers it on the main
        // thread, where view updates are allowed.
        viewModel.getPaymentDetailResult.observe(this, this::onPaymentDetailLoaded);
    }

    @Override
    public void onBackPressed() {
        // Web-pay launches open MainActivity instead of popping back to the previous screen.
        if (fromWebPay) {
            MainActivity.launch(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.jinxuan.rentcustomer.R.layout.activity_order_pay_success;
    }
}
