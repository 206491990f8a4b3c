package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseWebViewActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWebBinding;
import com.jinxuan.rentcustomer.R;

/**
 * In-app browser for the app's H5 pages. The toolbar shows the fixed title given by the caller or,
 * without one, the page's own title. With a next target, a bottom button opens that Intent and
 * closes this page.
 */
public class WebActivity extends BaseWebViewActivity<ActivityWebBinding, BaseViewModel> {

    private String url;
    private String title;
    private Intent nextIntent;

    public static void start(Context context, String url) {
        startWithTitle(context, url, null);
    }

    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        BaseBaseActivity.launchActivity(context, WebActivity.class, intent);
    }

    /**
     * A true rotatable lets the page turn with the device instead of staying in portrait.
     */
    public static void startWithTitleAndOrientation(Activity activity, String url, String title, boolean rotatable) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rotatable", rotatable);
        activity.startActivity(intent);
    }

    /**
     * Shows the page with a bottom button labelled buttonText that goes on to next.
     */
    public static void startWithNextTarget(Activity activity, String url, String buttonText, Intent next) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("next_text", buttonText);
        intent.putExtra("next_intent", next);
        activity.startActivity(intent);
    }

    @Override
    protected boolean shouldLockOrientation() {
        return !getIntent().getBooleanExtra("rotatable", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        nextIntent = intent.getParcelableExtra("next_intent");
        binding.tbvContract.setOnBackClick(v -> onBackPressed());
        if (!TextUtils.isEmpty(title)) {
            binding.tbvContract.setTitle(title);
        }
        if (nextIntent != null) {
            binding.btBack.setVisibility(View.VISIBLE);
            binding.btBack.setText(intent.getStringExtra("next_text"));
            binding.btBack.setOnClickListener(v -> {
                startActivity(nextIntent);
                finish();
            });
        } else {
            binding.btBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public String[] getJsInterfaceNames() {
        return new String[]{"mlw"};
    }

    @Override
    public WebView createWebView() {
        return binding.wvContract;
    }

    @Override
    public void onTitleReceived(String pageTitle) {
        if (TextUtils.isEmpty(title)) {
            binding.tbvContract.setTitle(pageTitle);
        }
    }
}
