/*
 * Shows the cost details of a reservation deposit order and leads the user into payment under a
 * countdown. initRouter reads the receive_id and personCount extras and builds the leave dialog;
 * initData then asks the presenter for the reserve payment order with that id. The presenter
 * answers through the view methods: showCostDetails fills the screen, showCostDetailsEmpty starts
 * the payment countdown, and showCostDetailsError opens web payment. While countingDown is true,
 * both back paths ask before leaving. The stopped flag keeps the timeout dialog from showing while
 * the screen is not visible.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.BookingOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.presenter.BookingOrderCostDetailsPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.BookingOrderCostDetailsContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ViewContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class BookingDepositOrderCostDetailsActivity
        extends BaseMVPActivity<BookingOrderCostDetailsContract.Presenter>
        implements BookingOrderCostDetailsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_numbering)
    TextView tvNumbering;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_rent_deposit)
    TextView tvRentDeposit;
    @BindView(R.id.tv_front_money)
    TextView tvFrontMoney;
    @BindView(R.id.btn_go_buy)
    MlwButton btnGoBuy;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tbv_title_bar)
    ToolBarView tbvTitleBar;
    @BindView(R.id.tv_remaining_time)
    CountDownTextView tvRemainingTime;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_hints)
    TextView tv_hints;
    /**
     * Set by showCostDetails; the next button, web payment and countdown all read it, so they need
     * that call to have happened first.
     */
    BookingOrderCostDetailEntity orderDetail;
    @BindView(R.id.btn_next)
    MlwButton btnNext;
    String intentionType;
    private String receiveId;
    private String personCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_order_cost_details;
    }

    @Override
    protected void initData() {

        // receiveId is assigned in initRouter, so it must have run before this or the request gets
        // null.
        presenter.getReservePaymentOrder(receiveId);

    }

    @Override
    protected void initRouter() {
        receiveId = getIntent().getStringExtra("receive_id");
        personCount = getIntent().getStringExtra("personCount");
        // "暂时离开" returns to MainActivity; "继续支付" only closes the dialog and stays on this screen.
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
        // Same rule as onBackPressed: ask while counting down, otherwise close.
        tbvTitleBar.setOnBackClick(new View.OnClickListener() {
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
    protected BookingOrderCostDetailsContract.Presenter createPresenter() {
        return new BookingOrderCostDetailsPresenter();
    }

    @Override
    public void showCostDetails(BookingOrderCostDetailEntity entity) {
        orderDetail = entity;

        if (entity.reserve_type == 0) {
            intentionType = "rentIntention";
        } else {
            intentionType = "transferIntention";
        }
        // Copies the count from the intent onto the entity so the next button forwards it.
        entity.personCount = personCount;
        if (!"整租".equals(entity.room_number)) {
            // A room that is not 整租 gets its number appended and saved back into the entity.
            // Example: title "A" and room "301" give "A-301", which web payment later receives.
            entity.title = String.format("%s-%s", entity.title, entity.room_number);
            tvTitle.setText(entity.title);
        } else {
            tvTitle.setText(entity.title);
        }

        ImageLoaderUtil.getInstance().loadImageWithError(activity,
                entity.cover_photo_url, ivPhoto, 6);

        tvNumbering.setText(entity.receive_code);

        // Shows "start 至 end", each date formatted by DateUtil.formatDate.
        tvDate.setText(String.format("%s 至 %s",
                DateUtil.formatDate(entity.rent_start_date),
                DateUtil.formatDate(entity.rent_end_date)));
        tvRentDeposit.setText(String.format("%s元/月  %s",
                StringUtil.formatTwoDecimalsOrZero(entity.rent_price),
                entity.payment_desc));
        tvFrontMoney.setText(
                StringUtil.formatTwoDecimalsOrZero(entity.receive_price));

        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCostDetailsLoading() {
        // Issues the same reserve payment order request as initData again.
        presenter.getReservePaymentOrder(receiveId);
    }

    @OnClick({R.id.btn_go_buy, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_buy:
                presenter.loadCostDetails();
                MobclickAgent.onEvent(activity, "reserve_click_billpay");
                break;
            case R.id.btn_next:
                ViewContractInformationActivity.startReserve(activity, orderDetail.receive_id, orderDetail.personCount, intentionType, orderDetail.receive_code, orderDetail.if_lianyou,null);

                break;
        }
    }

    AlertDialog leaveDialog;
    /**
     * 是否在计时
     */
    boolean countingDown = false;

    @Override
    public void showCostDetailsError(String rawUrl) {
        if (orderDetail.if_lianyou == 1) {
            rawUrl = rawUrl.concat("&c_p=android&c_v=").concat("4.5.6");
        }
        WebPayActivity.startWebPay(activity, orderDetail.payment_order_id, rawUrl, 2, orderDetail.receive_code, orderDetail.title);
    }

    @Override
    public void onBackPressed() {
        if (countingDown) {
            leaveDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCostDetailsEmpty() {
        countingDown = true;
        btnNext.setVisibility(View.GONE);
        ll_pay.setVisibility(View.VISIBLE);
        tvRemainingTime.setFinishCall(new CountDownTextView.CountDownFinishCall() {
            @Override
            public void call() {
                showTimeoutDialog();
            }
        });
        // Cancels any running countdown before starting, so repeated calls do not stack timers.
        tvRemainingTime.cancelCountDown();
        tvRemainingTime.startCountDown((orderDetail.payment_end_time - orderDetail.current_time), TimeUnit.SECONDS, "HH:mm:ss");
    }

    private void showTimeoutDialog() {
        // Clearing the flag first lets back close the screen once time is up.
        countingDown = false;
        // No dialog while the activity is stopped; the dialog cannot be cancelled, and its button
        // opens MainActivity with 3.
        if (!stopped)
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.order_has_timed_out)
                    .setNegativeButton(R.string.i_see, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MainActivity.launchWithIntent(activity, 3, null);
                        }
                    })
                    .setCancelable(false)
                    .show();
    }


    /**
     * True between onStop and the next onResume.
     */
    private boolean stopped;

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
     * Passes the id and resident count as the extras that initRouter reads.
     */
    public static void start(Context context, String receiveId, String personCount) {
        Intent intent = new Intent(context, BookingDepositOrderCostDetailsActivity.class);
        intent.putExtra("receive_id", receiveId);
        intent.putExtra("personCount", personCount);
        context.startActivity(intent);
    }
}
