package com.dalmevio.mlw.rentcustomer.ui.activity.contract.selectpayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.SigningContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

/**
 * Lets the tenant choose one of the contract's payment methods (payment_method_list) before
 * signing; the chosen one is passed on to SigningContractInformationActivity.
 */
public class SelectPaymentActivity extends BaseBaseActivity {
    private ContractDetailEntity contractDetail;

    public static void start(Activity activity, ContractDetailEntity contractDetail) {
        Intent intent = new Intent();
        intent.putExtra("ContractDetailEntity", contractDetail);
        BaseBaseActivity.launchActivity(activity, SelectPaymentActivity.class, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment);
        contractDetail = (ContractDetailEntity) getIntent().getSerializableExtra("ContractDetailEntity");
        ((TextView) findViewById(R.id.tv_payment_tip)).setText(contractDetail.payment_method_tip);
        LinearLayout container = findViewById(R.id.ll_container);
        List<ContractDetailEntity.PaymentEntity> payments = contractDetail.payment_method_list;
        if (payments == null) {
            return;
        }
        for (final ContractDetailEntity.PaymentEntity payment : payments) {
            MlwItemView itemView = new MlwItemView(this);
            itemView.setLeftText(payment.title);
            itemView.setRightText(getString(R.string.price_xx, StringUtil.formatTwoDecimalsOrZero(String.valueOf(payment.deal_price))));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SigningContractInformationActivity.start(activity, contractDetail, payment);
                }
            });
            container.addView(itemView);
        }
    }
}
