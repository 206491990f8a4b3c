/*
 * Shows one booking, loaded by its receive id, and lets the user sign, pay, view the contract,
 * check a payment or cancel. initData reads the id from the intent and asks
 * BookingInformationViewModel for the detail. The observers registered in onViewModelReady route
 * each LiveData result to showBookingDetail, goToMainPage or navigateToPaymentSuccess.
 * showBookingDetail stores the entity in bookingDetail, which the click handlers and state methods
 * read afterwards, and picks a button and countdown layout from receive_status. When the countdown
 * ends, a timeout dialog is shown unless the activity is stopped.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBookingInformationBinding;
import com.dalmevio.mlw.rentcustomer.model.AccountCardInfo;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BookingInformationActivity extends BaseMVVMActivity<ActivityBookingInformationBinding, BookingInformationViewModel> implements View.OnClickListener {


    private BookingDetailEntity bookingDetail;
    private String receiveId;
    private boolean isStopped;
    private AlertDialog cancelDialog;


    /**
     * Opens MainActivity with 3 and no extra data; used after a successful cancellation.
     */
    private void goToMainPage(){
        MainActivity.launchWithIntent(activity, 3, null);
    }

    /**
     * Opens the success screen with the receive code and payment order id of the loaded booking.
     */
    private void navigateToPaymentSuccess(PaymentResultInquiryEntity result){
        OrderPaySuccessActivity.startForPayment(
                activity,
                bookingDetail.receive_code,
                bookingDetail.payment_order_id);
    }

    /**
     * Runs for every detail result; click handlers and state methods read bookingDetail, so they
     * depend on this having run first.
     */
    private void showBookingDetail(BookingDetailEntity e){
        //显示数据
        binding.layoutContainer.setVisibility(View.VISIBLE);
        bookingDetail = e;

        //更新Banner
        if(e.room_images != null){
            // Flattens the URLs of every image group into one list, skipping groups whose URL list
            // is null, so the banner shows all photos in group order.
            ArrayList<String> allUrls = new ArrayList<>();
            for(BookingDetailEntity.RoomImages images:e.room_images){
                if(images.urls!=null){
                    allUrls.addAll(images.urls);
                }
            }
            binding.photoBanner.setPhotos(allUrls);
        }

        binding.itemViewHouseAddress.setRightText(e.title);
        binding.itemViewRoomNumber.setRightText(e.room_number);
        binding.itemViewRental.setRightText(StringUtil.formatTwoDecimalsOrZero(bookingDetail.rent_price));
        binding.itemViewPaymentMethods.setRightText(e.payment_desc);
        binding.itemViewLeaseDate.setRightText(DateUtil.formatTimestamp(e.rent_start_date,"yyyy-MM-dd"));
        binding.itemViewLeaseEnd.setRightText(DateUtil.formatTimestamp(e.rent_end_date,"yyyy-MM-dd"));
        binding.itemViewDeposit.setRightText(StringUtil.formatTwoDecimalsOrZero(e.receive_price));

        // Name and ID number rows are filled only when account card info is present; otherwise
        // they keep their layout text.
        AccountCardInfo cardInfo = e.account_card_info;
        if(cardInfo!=null){
            binding.itemViewName.setRightText(cardInfo.card_account_name);
            binding.itemViewIdNumber.setRightText(e.account_card_info.card_number);
        }

        //联系管家
        binding.titleBar.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the agent number of the entity passed in, captured when this listener was
                // set.
                IntentUtil.showCallDialog(activity, e.agent_tel);
            }
        });
        binding.titleBar.setRightText(getString(R.string.call_housekeeper));

        binding.itemViewActivity.setRightText(e.preferential_activity);

        // Status "0" shows the signing countdown and "1" the payment countdown; a status matching
        // no case leaves the layout as it was.
        switch (e.receive_status){
            case "0":
                showSignCountdown();
                break;
            case "1":
                showPaymentCountdown();
                break;
            case "2":
                showSignedState();
            case "3":
                hidePaymentPanel();
            default:
                break;
        }
    }

    /**
     * isStopped is true between onStop and the next onResume, so a countdown that ends while the
     * screen is in the background shows no dialog.
     */
    private void showTimeoutDialog(){
        if(!isStopped){
            // Not cancelable, so back and outside taps do nothing; its only button leaves for the
            // main page.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.order_has_timed_out)
                    .setNegativeButton(R.string.i_see, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MainActivity.launchWithIntent(activity, 3, null);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    private void showSignCountdown(){
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.layoutUnpaid.setVisibility(View.GONE);
        binding.btnPrimary.setVisibility(View.VISIBLE);
        // Both times are treated as seconds; for sign_end_time 5000 and current_time 1400 the
        // countdown gets 3600 seconds with the HH:mm:ss pattern.
        long time = bookingDetail.sign_end_time - bookingDetail.current_time;
        binding.tvCountDownHint.setText("距预定截止还有：");
        binding.countDownText.startCountDown(time, TimeUnit.SECONDS,"HH:mm:ss");
    }

    /**
     * Like the signing countdown but measured to payment_end_time, with the unpaid row shown in
     * place of the primary button.
     */
    private void showPaymentCountdown(){
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.layoutUnpaid.setVisibility(View.VISIBLE);
        binding.btnPrimary.setVisibility(View.GONE);
        long time = bookingDetail.payment_end_time - bookingDetail.current_time;
        binding.tvCountDownHint.setText("距支付截止还有：");
        binding.countDownText.startCountDown(time, TimeUnit.SECONDS,"HH:mm:ss");
    }

    private void showSignedState(){
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.layoutUnpaid.setVisibility(View.GONE);
        binding.btnPrimary.setVisibility(View.GONE);
        // The fee panel is inflated from its stub only when a payment order exists; its fee item
        // asks the view model for that order's result, which checkPaymentResult routes to
        // navigateToPaymentSuccess.
        if(!TextUtils.isEmpty(bookingDetail.payment_order_id)){
            ViewStub feePanel = binding.feeInfoStub.getViewStub();
            View feeLayout = feePanel.inflate();
            View feeInfo = feeLayout.findViewById(R.id.biv_fee_information);
            feeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.checkPaymentResults(bookingDetail.payment_order_id);
                }
            });
        }
        // The primary item opens the signed order page from receive_order_url and records the
        // contract-view event.
        binding.itemViewPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(activity, bookingDetail.receive_order_url);
                MobclickAgent.onEvent(activity, "reserve_click_contractshow");
            }
        });
    }

    private void hidePaymentPanel(){
        binding.layoutButtons.setVisibility(View.GONE);
    }


    /**
     * Built once in initView so onClick only has to show it; the button listeners read the
     * cancelDialog field, which is assigned before any button can be pressed.
     */
    private void createCancelDialog(){
        cancelDialog = new AlertDialog.Builder(activity)
                .setTitle("确定取消预定吗？")
                .setMessage("取消预定意味着您放弃该房源\n的签约")
                .setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDialog.dismiss();
                    }
                })
                .setNegativeButton("取消预定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels with the receiveId from the intent; on success
                        // cancelReserveOrderResult leads to goToMainPage, on error the view model
                        // posts the message instead.
                        cancelDialog.dismiss();
                        viewModel.cancelReserveOrder(receiveId);
                    }
                })
                .create();
    }

    /**
     * NEW_TASK lets a non-Activity context start this screen; the id goes under the same
     * "receive_id" key that initData reads.
     */
    public static void startBookingInformation(Context context,String receive_id){
        Intent intent = new Intent(context, BookingInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("receive_id",receive_id);
        context.startActivity(intent);
    }

    public static void startBookingInformationWithTransition(Activity activity, ImageView view,String receive_id){
        Intent intent = new Intent(activity, BookingInformationActivity.class);
        intent.putExtra("receive_id",receive_id);
        // The shared-element animation needs API 21 and a non-null view; otherwise the activity
        // starts without it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP&&view!=null){
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,view,"action_start_im_animation");
            activity.startActivity(intent,options.toBundle());
        }else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        receiveId = getIntent().getStringExtra("receive_id");
        // Nothing is filled in until getReceiveOrderDetailResult delivers the entity.
        viewModel.getReceiveOrderDetail(receiveId);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
        binding.countDownText.cancelCountDown();
        // This callback is what turns an expired countdown into the timeout dialog.
        binding.countDownText.setFinishCall(new CountDownTextView.CountDownFinishCall() {
            @Override
            public void call() {
                showTimeoutDialog();
            }
        });
        binding.photoBanner.setProportion(1.8f);
        createCancelDialog();
    }

    /**
     * Observers are tied to this activity's lifecycle, so LiveData holds a result that arrives
     * while the activity is stopped and delivers the latest one once it is started again.
     */
    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        //订单详情
        viewModel.getReceiveOrderDetailResult.observe(this, new Observer<BookingDetailEntity>() {
            @Override
            public void onChanged(BookingDetailEntity bookingDetailEntity) {
                showBookingDetail(bookingDetailEntity);
            }
        });
        //取消订单结果
        viewModel.cancelReserveOrderResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                goToMainPage();
            }
        });
        //缴费结果
        viewModel.checkPaymentResult.observe(this, new Observer<PaymentResultInquiryEntity>() {
            @Override
            public void onChanged(PaymentResultInquiryEntity paymentResultInquiryEntity) {
                navigateToPaymentSuccess(paymentResultInquiryEntity);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_information;
    }

    @Override
    public void onBackPressed() {
        // On API 21+ this plays the reverse shared-element transition instead of the normal back
        // handling.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            finishAfterTransition();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                cancelDialog.show();
                break;
            case R.id.biv_booking_contract:
                String fileKey;
                // reserve_type 0 selects the rent intention template and any other value selects
                // the transfer intention template; isPreview=true is added to the contract URL
                // parameters.
                if(bookingDetail.reserve_type == 0){
                    fileKey = "rentIntention";
                }else {
                    fileKey = "transferIntention";
                }
                Map<String,String> param = new HashMap<>();
                param.put("isPreview","true");
                String viewContractUrl = ApiConstant.getViewContractUrl(fileKey, bookingDetail.receive_code,param);
                WebActivity.start(activity,viewContractUrl);
                MobclickAgent.onEvent(activity, "reserve_click_contractshow");
                break;
            case R.id.btn_booking:
                //前往实名认证（前往预定）
                MyRealNameCertificationActivity.start(activity, 1, bookingDetail);
                MobclickAgent.onEvent(activity, "reserve_click_detailssign");
                break;
            case R.id.btn_go_buy:
                MobclickAgent.onEvent(activity,"reserve_click_detailspaypage");
                // Deposit payment continues on BookingDepositOrderCostDetailsActivity, which
                // receives the same receive id.
                BookingDepositOrderCostDetailsActivity.start(activity, receiveId, "0");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        isStopped = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Set before super.onStop so showTimeoutDialog sees the stopped state as soon as the
        // screen leaves the foreground.
        isStopped = true;
        super.onStop();
    }
}
