/*
 * Shows the app's About screen: it fills in the installed version name and a few formatted labels,
 * then routes taps on its rows to in-app web pages, the external browser or a share panel. The
 * share panel is created lazily on the first share tap and kept in one field. Activity results and
 * the back key are passed to that panel only when it exists. While the panel is showing, the back
 * key closes it instead of leaving the screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.component.share.content.AppShareContent;
import com.dalmevio.mlw.rentcustomer.component.share.view.ShareView;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAboutAppBinding;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseDataBindingActivity<ActivityAboutAppBinding> implements View.OnClickListener {

    /**
     * Stays null until the first share tap; dismissShare, isShareShowing and onActivityResult all
     * check for null before using it.
     */
    private ShareView shareView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        // Looks up this app's own package; if the lookup fails, the exception is swallowed and the
        // version row keeps its layout text.
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (packageInfo != null) {
            binding.itemFive.setRightText(packageInfo.versionName);
        }
        // Each of these string resources takes one format argument, which is filled with the app
        // name here.
        binding.toolBar.setTitle(getString(R.string.about_mlw, "示例之家"));
        binding.itemSix.setLeftText(getString(R.string.about_app_url, "示例"));
        binding.itemThree.setLeftText(getString(R.string.recommend, "示例之家"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
    }

    /**
     * Does nothing if no share has been requested yet.
     */
    public void dismissShare() {
        if (shareView != null) {
            shareView.hide();
        }
    }

    public boolean isShareShowing() {
        return shareView != null && shareView.isShowing();
    }

    /**
     * The first call builds the panel, binds its adapter and loads the app share content once;
     * later calls only show the same instance again. The analytics event is recorded on every
     * call.
     */
    private void share() {
        if (shareView == null) {
            shareView = new ShareView(this, "分享");
            shareView.bindAdapter(this);
            shareView.showShare(this, new AppShareContent(this));
        }
        shareView.show();
        MobclickAgent.onEvent(activity, "MY_SHARE_APP");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share panel receive results of screens started for a result while sharing.
        if (shareView != null) {
            shareView.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id that matches none of the branches is ignored.
        int id = v.getId();
        if (id == R.id.miv_user_service_protocol) {
            WebActivity.start(this, "http://m.rental.example/app/userservice");
        } else if (id == R.id.miv_privacy_policy) {
            WebActivity.start(this, "http://m.rental.example/app/privacypolicy");
        } else if (id == R.id.miv_website) {
            IntentUtil.openInBrowser(this, getString(R.string.official_website_url));
        } else if (id == R.id.miv_share) {
            share();
        } else if (id == R.id.miv_company_profile) {
            WebActivity.start(this, "http://m.rental.example/index/aboutus");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the share panel is visible; otherwise normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShareShowing()) {
                dismissShare();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
