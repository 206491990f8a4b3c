/*
 * Shows the customer-service page: a web page loaded into the WebView, a phone-number row, a
 * feedback button and an online-chat button that starts hidden. The launch intent may carry an
 * image URI under "image_uri". initData stores that URI, and the feedback button forwards it to
 * the feedback screen. The three clickable views all reach onViewClicked, and each branch also
 * logs an analytics event. Online chat starts a chat SDK session as the logged-in user when the
 * request token is valid, and as a guest identified by the device UUID otherwise.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.AdviceFeedbackActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.DeviceUuidFactory;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.jinxuan.rentcustomer.R;
import com.m7.imkfsdk.KfStartHelper;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * 客服
 */

public class CustomerServiceActivity extends BaseMVPActivity {


    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.btn_contact_service)
    MlwButton btnContactService;
    @BindView(R.id.btn_advice_feedback)
    MlwButton btnAdviceFeedback;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;

    /**
     * Read from the launch intent in initData and passed to the feedback screen on click; null
     * when the screen was opened through start().
     */
    private String imageUri;

    /**
     * Same as startWithImage with no image, so the feedback screen later receives null.
     */
    public static void start(Context context) {
        startWithImage(context, null);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK whenever the context is not this activity, including application
     * contexts, where Android requires that flag for startActivity. The extra is written even when
     * the URI is null.
     */
    public static void startWithImage(Context context, String imageUri) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        if (!(context instanceof CustomerServiceActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("image_uri", imageUri);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    private void openFeedback(String imageUri) {
        AdviceFeedbackActivity.start(this, imageUri);
    }

    /**
     * The helper is created before the branch so the subscription callback can capture it. With a
     * valid token, the chat starts only after the stored user entity is emitted, using its display
     * nickname and phone. Without a valid token, the chat starts at once as a guest.
     */
    private void contactOnlineService() {
        //在线客服对接
        KfStartHelper kfStartHelper = new KfStartHelper(this);


        UserRepository userRepository = UserRepository.getInstance();
        if (RequestParamKeeper.getInstance().isTokenValid()) {
            userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
                @Override
                public void call(UserEntity userEntity) {
                    kfStartHelper.initSdkChat("YOUR_KF_APP_KEY", userEntity.getShowNickName(), userEntity.getPhone());
                }
            });

        } else {
            // 未登录时以游客身份接入，设备标识作为用户 ID
            kfStartHelper.initSdkChat("YOUR_KF_APP_KEY", "游客", new DeviceUuidFactory(this).getDeviceUuid());

        }
    }

    @Override
    protected void initRouter() {

    }

    @Override
    protected void initData() {
        // The online-chat button is hidden each time the screen opens, so its click branch can run
        // only if the button is shown elsewhere.
        btnContactService.setVisibility(View.GONE);
        tvServicePhone.setText("拨打客服电话：" + getString(R.string.app_phone));
        // The loading indicator tracks the page: it is shown when a load starts and hidden when
        // the load finishes or fails, so an error does not leave it on screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideLoading();
            }
        });
        // JavaScript is turned on before loadUrl so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("http://m.rental.example/rent/customerserviceconsultation");
        imageUri = getIntent().getStringExtra("image_uri");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * A single handler for all three bound views, chosen by view id. Each branch does its action
     * first and then records an analytics event under its own event name.
     */
    @OnClick({R.id.btn_contact_service, R.id.btn_advice_feedback, R.id.tv_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                contactOnlineService();
                MobclickAgent.onEvent(activity,"service_click_online");
                break;
            case R.id.btn_advice_feedback:
                openFeedback(imageUri);
                MobclickAgent.onEvent(activity,"help_click_feedback");
                break;
            case R.id.tv_service_phone:
                // Dials the same string resource that initData shows in tvServicePhone, so the
                // shown number and the dialed number stay the same.
                IntentUtil.showCallDialog(this, activity.getString(R.string.app_phone));
                MobclickAgent.onEvent(activity,"MY_HELP");
                break;
        }
    }


}
