/*
 * Screen for cancelling a service order with a typed reason. initRouter reads the order id from
 * the "order_id" extra. The confirm button sends that id and the EditText text to the presenter's
 * cancelOrder. The presenter calls back onCancelSuccess through the contract's view interface, and
 * that closes the screen. initData does nothing.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.presenter.ServiceOrderCancelPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.ServiceOrderCancelContract;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderCancelActivity extends BaseMVPActivity<ServiceOrderCancelPresenter> implements ServiceOrderCancelContract.View {

    @BindView(R.id.tbv_title_bar)
    ToolBarView tbvTitleBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.edt_cancel_reason)
    EditText edtCancelReason;
    @BindView(R.id.btn_confirm)
    MlwButton btnConfirm;

    /**
     * Set in initRouter from the launch intent; null if the extra was not supplied.
     */
    private String orderId;

    /**
     * Starts the screen with the order id in the extra that initRouter reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ServiceOrderCancelActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initRouter() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_cancel;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ServiceOrderCancelPresenter createPresenter() {
        return new ServiceOrderCancelPresenter();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The reason is sent exactly as typed, empty text included; this class does no check
        // before the request.
        presenter.cancelOrder(orderId, edtCancelReason.getText().toString());
    }

    /**
     * Only success closes the screen from this class; otherwise the screen stays open with the
     * typed reason.
     */
    @Override
    public void onCancelSuccess() {
        finish();
    }

    /**
     * Adds nothing to the parent's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
