/*
 * Has no screen of its own; it takes a Message from the intent extra "entity" and opens the screen
 * the message points to, then finishes. routeMessage chooses by source, direction and URL.
 * Directions that need login go through CaptchaLoginActivity, and the result comes back in
 * onActivityResult. routeLocal opens a few screens directly and checks the user's real-name
 * recognition for the rest, going to routeByDirection or routeAuthResult. The shared field
 * pendingRequestCode tells onRestart whether to wait for a result (100, 102), check recognition
 * again (101) or finish. All request callbacks are kept in subscriptions2 and cancelled in
 * onDestroy.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.model.MessageType;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.appointment.MyAppointmentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.bill.PendingBillActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.PropertyHandoverActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.DismissalContractInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.ChangePhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthenticationResultActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.SelectDocumentsActivity;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NotificationRouterActivity extends BaseBaseActivity {

    private static final String TAG = NotificationRouterActivity.class.getSimpleName();
    /**
     * Set once in parseIntentMessage and reused later by onActivityResult, onRestart and the
     * recognition request, so those paths route the same message.
     */
    private Message notifyMessage;
    /**
     * Every ApiCallBack started here is added so onDestroy can cancel any request still running.
     */
    private CompositeSubscription subscriptions2 = new CompositeSubscription();
    /**
     * 100 means login before local routing, 101 means an authentication screen was opened, 102
     * means login before opening the message screen; 0 or any other value makes onRestart finish.
     */
    private int pendingRequestCode;
    private UserRepository userRepository;

    /**
     * Requests the recognition result for the message's dictionary id and passes it to the
     * callback on success; on error it only shows the server's description.
     */
    private void checkRecognizeResult(final Action1<UserAuthenticationResultEntity> callback) {
        ApiCallBack<UserAuthenticationResultEntity> cb = new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity data) {
                if (callback != null) {
                    callback.call(data);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                TipTool.showTip(activity, response.getDesc(), TipTool.Status.WRONG);
            }
        };
        // A message without a dictionary sends a null id.
        userRepository.getUserRecognizeResultFromNotify(notifyMessage.getDictionary() == null ? null : notifyMessage.getDictionary().getId(), cb);
        subscriptions2.add(cb);
    }


    private boolean isUserRecognized(UserAuthenticationResultEntity r) {
        return r.isRecognized();
    }

    /**
     * 需要登录
     * 1.已经登录->本地路由
     * 2.未登录->登录页->本地路由
     */
    private void routeWithToken(Message message) {
       if (RequestParamKeeper.getInstance().isTokenValid()) {
           routeLocal(message);
       } else {
           // Set before the login screen opens so that onRestart, seeing 100, leaves the routing
           // to onActivityResult.
           pendingRequestCode = 100;
           CaptchaLoginActivity.startForResult(this, 100);
       }
    }

    /**
     * Chooses an authentication screen from the manual check result: -1 opens the result screen in
     * mode 3, 0 opens the info form if two-element checking passed and document selection
     * otherwise, and 1 opens the result screen in mode 2. This activity stays open with code 101,
     * so returning makes onRestart check recognition again. Any other value resets the code to 0,
     * so the next onRestart finishes.
     */
    private void routeAuthResult(UserAuthenticationResultEntity message) {
        pendingRequestCode = 101;
        switch (message.getManual_check_result()) {
            case -1:
                Intent t3 = AuthenticationResultActivity.createIntent(activity, 3, false, null);
                TransferActivity.startTransfer(activity, t3);
                break;
            case 0:
                if (message.isTwoElementPassed()) {
                    TransferActivity.startTransfer(this, AuthInfoActivity.createIntent(this));
                } else {
                    TransferActivity.startTransfer(activity, new Intent(activity, SelectDocumentsActivity.class));
                }
                break;
            case 1:
                Intent t1 = AuthenticationResultActivity.createIntent(activity, 2, false, null);
                TransferActivity.startTransfer(activity, t1);
                break;
            default:
                pendingRequestCode = 0;
                break;
        }
    }

    /**
     * Loads the contract detail for a check-out id. button_status 6 opens the dismissal contract
     * info and 5 opens the exit-home info, each with the open animation suppressed. Any other
     * status opens nothing; success and error both finish this activity.
     */
    private void routeCheckOutDetail(String check_out_id) {
        showLoading();
        ApiCallBack<ContractDetailEntity> callBack = new ApiCallBack<ContractDetailEntity>() {
            @Override
            public void onSuccess(ContractDetailEntity data) {
                hideLoading();
                switch (data.button_status) {
                    case 6:
                        DismissalContractInfoActivity.startDismissalContractInfo(NotificationRouterActivity.this, data.check_out_id);
                        overridePendingTransition(0, 0);
                        break;
                    case 5:
                        ExitHomeInfoActivity.startExitHomeInfo(NotificationRouterActivity.this, data.check_out_id);
                        overridePendingTransition(0, 0);
                        break;
                }
                finish();
            }

            @Override
            public void onError(BaseResponse response) {
                // Loading is hidden, the error is shown and the activity finishes.
                hideLoading();
                TipTool.showTip(activity, response.getDesc(), TipTool.Status.WRONG);
                finish();
            }
        };
        ContractRepository.getInstance().getContractDetail(check_out_id, callBack);
        subscriptions2.add(callBack);
    }

    /**
     * Acts only when contract_status is 2 or -1. Delivery status 0 shows a notice, 1 opens the
     * handover screen with the loaded detail, and 2 opens property_order_url in a web page.
     * Success and error both finish this activity.
     */
    private void routePropertyDelivery(String contract_id) {
        showLoading();
        ApiCallBack<ContractDetailEntity> callBack = new ApiCallBack<ContractDetailEntity>() {
            @Override
            public void onSuccess(ContractDetailEntity data) {
                hideLoading();
                if (data.contract_status == 2 || data.contract_status == -1) {
                    switch (data.property_delivery_status) {
                        case 0:
                            TipTool.showTip(NotificationRouterActivity.this, "该房源暂未交割，管家提交交割申请后我们会及时通知您！", TipTool.Status.RIGHT);
                            break;
                        case 1:
                            PropertyHandoverActivity.start(NotificationRouterActivity.this, data);
                            overridePendingTransition(0, 0);
                            break;
                        case 2:
                            WebActivity.start(NotificationRouterActivity.this, data.property_order_url);
                            overridePendingTransition(0, 0);
                            break;
                    }
                }
                finish();
            }

            @Override
            public void onError(BaseResponse response) {
                hideLoading();
                TipTool.showTip(activity, response.getDesc(), TipTool.Status.WRONG);
                finish();
            }
        };
        ContractRepository.getInstance().getContractDetail(contract_id, callBack);
        subscriptions2.add(callBack);
    }

    private void routeByDirection(Message m) {
        // Marking read here has an effect only for messages that came from a notification; see
        // markMessageRead.
        markMessageRead(m);
        switch (m.getDirection()) {
            case "myReserveRoom": {
                MyAppointmentActivity.start(this);
                finish();
                break;
            }
            case "bill_list": {
                PendingBillActivity.start(activity);
                overridePendingTransition(0, 0);
                finish();
                break;
            }
            case "property_delivery_detail": {
                // This case and check_out_detail finish later in their request callbacks, not
                // here; a direction that matches no case opens nothing and leaves the activity
                // open.
                routePropertyDelivery(m.getDictionary().getId());
                break;
            }
            case "contract_detail": {
                ContractDetailActivity.start(activity, m.getDictionary().getId());
                overridePendingTransition(0, 0);
                finish();
                break;
            }
            case "book_detail": {
                BookingInformationActivity.startBookingInformation(activity, m.getDictionary().getId());
                overridePendingTransition(0, 0);
                finish();
                break;
            }
            case "realname_verify_result": {
                // The realname result screen is opened in mode 1 here, unlike modes 2 and 3 used
                // by routeAuthResult.
                Intent intent = AuthenticationResultActivity.createIntent(activity, 1, false, null);
                TransferActivity.startTransfer(activity, intent);
                finish();
                break;
            }
            case "check_out_detail": {
                routeCheckOutDetail(m.getDictionary().getId());
                break;
            }
        }
    }

    private void routeMessage(Message m) {
        // Every routed message is written to the error log, whatever its source.
        LogUtils.logError(TAG, m.toString());
        //是从推送消息打开的app
        if (m.isFromNotification()) {
            //无需转发：直接打开App
            if (StringUtil.isBlank(m.getDirection())) {
                //需要跳转外部网址
                if (!StringUtil.isBlank(m.getUrl())) {
                    // An external URL opens with or without login; only marking it read needs a
                    // valid token.
                    if (RequestParamKeeper.getInstance().isTokenValid()) {
                        markMessageRead(m);
                    }
                    WebActivity.start(this, m.getUrl());
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    if (RequestParamKeeper.getInstance().isTokenValid()) {
                        //仅仅打开App:
                        markMessageRead(m);
                        MessageActivity.start(this);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        // Not logged in with nothing to route: login opens with code 102, and
                        // onActivityResult then shows the message screen.
                        pendingRequestCode = 102;
                        CaptchaLoginActivity.startForResult(this, 102);
                    }
                }
            } else {
                //本地转发
                routeWithToken(m);
            }
        } else {
            //不是从推送消息，说明是应用内点击的
            //直接打开app不处理
            if (StringUtil.isBlank(m.getDirection())) {
                //需要跳转外部网址
                if (!StringUtil.isBlank(m.getUrl())) {
                    //打开webveiver
                    WebActivity.start(this, m.getUrl());
                    overridePendingTransition(0, 0);
                }
                finish();
            } else {
                //本地转发
                routeWithToken(m);
            }
        }
    }

    /**
     * couponList, notification_list and change_phone_verify_result open without a recognition
     * check. Every other direction first loads the recognition result, so screens reached through
     * routeByDirection need a recognized user, or the matching authentication step.
     */
    private void routeLocal(Message m) {
        switch (m.getDirection()) {
            case "couponList": {
                // 打开优惠券列表
                Intent intent = new Intent(activity, CouponListActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing coupon list already in the task
                // instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                finish();
                break;
            }
            case "notification_list": {
                // 打开系统消息列表
                markMessageRead(m);
                MessageListActivity.start(activity, MessageType.SystemMessage);
                overridePendingTransition(0, 0);
                finish();
                break;
            }
            case "change_phone_verify_result": {
                Bundle bundle = new Bundle();
                // The phone-change screen gets the notification's dictionary id under the key
                // "notification_Id".
                bundle.putString("notification_Id", m.getDictionary().getId());
                ChangePhoneActivity.start(activity, "FRAGMENT_MANUAL_RESULT", false, bundle);
                finish();
                break;
            }
            default: {
                checkRecognizeResult(new Action1<UserAuthenticationResultEntity>() {
                    @Override
                    public void call(UserAuthenticationResultEntity userAuthenticationResultInfo) {
                        if (isUserRecognized(userAuthenticationResultInfo)) {
                            routeByDirection(m);
                        } else {
                            routeAuthResult(userAuthenticationResultInfo);
                        }
                    }
                });
                break;
            }
        }
    }

    private void parseIntentMessage() {
        // A start without the extra, as when start() gets a null entity, finishes straight away.
        notifyMessage = (Message) getIntent().getSerializableExtra("entity");
        if (notifyMessage != null) {
            routeMessage(notifyMessage);
        } else {
            finish();
        }
    }

    private void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    private void markMessageRead(Message entity) {
        // In-app messages are never marked read; notification messages send their type as a string
        // with their id, and the outcome is ignored.
        if (!entity.isFromNotification()) {
            return;
        }
        ApiCallBack<Object> cb = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(BaseResponse response) {

            }
        };
        MessageRepository.getInstance().markRead(String.valueOf(entity.getType()), entity.getId(), cb);
        subscriptions2.add(cb);
    }

    public static void start(Context context, Message entity) {
        Intent starter = new Intent(context, NotificationRouterActivity.class);
        if (entity != null) {
            starter.putExtra("entity", entity);
        }
        // NEW_TASK lets this be started from a context that is not an Activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorded here as well; onRestart may run before this method, so the code is also set
        // when login starts, and onRestart leaves the handling to this method.
        pendingRequestCode = requestCode;
        // Code 102 opens the message screen only on RESULT_OK but always finishes. Code 100 routes
        // locally on RESULT_OK and finishes on RESULT_CANCELED; any other result code does
        // neither.
        switch (requestCode) {
            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    markMessageRead(notifyMessage);
                    MessageActivity.start(this);
                    overridePendingTransition(0, 0);
                }
                finish();
                break;
            }
            case 100: {
                if (resultCode == Activity.RESULT_OK) {
                    routeLocal(notifyMessage);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        initRepository();
        parseIntentMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the callbacks still pending so none of them routes or finishes after teardown.
        subscriptions2.unsubscribe();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        switch (pendingRequestCode) {
            case 100:
            case 102:
                /**
                 * 需要回调，不做处理
                 */
                break;
            case 101: {
                checkRecognizeResult(new Action1<UserAuthenticationResultEntity>() {
                    @Override
                    public void call(UserAuthenticationResultEntity userAuthenticationResultInfo) {
                        if (isUserRecognized(userAuthenticationResultInfo)) {
                            routeByDirection(notifyMessage);
                        } else {
                            finish();
                        }
                    }
                });
                break;
            }
            // Code 0, including the value routeAuthResult sets for an unknown check result, closes
            // this router.
            default: {
                finish();
                break;
            }
        }

    }
}
