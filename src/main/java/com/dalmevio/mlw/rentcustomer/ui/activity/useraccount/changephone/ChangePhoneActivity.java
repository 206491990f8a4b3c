/*
 * Hosts the phone-number change flow as router fragments inside fl_container, which
 * ChangePhoneFragmentFactory builds from string keys. Callers pass a destination key, a back-to
 * flag and a parameter bundle through createIntent or start. handleIntentParams runs from initData
 * and again from onNewIntent, sends the router to that destination and strips the extras so the
 * same intent is not handled twice.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPRouterActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;
import com.jinxuan.rentcustomer.R;

public class ChangePhoneActivity extends BaseMVPRouterActivity {

    /**
     * destination should be one of the keys ChangePhoneFragmentFactory knows; params travel as a
     * Bundle under EXTRA_PARAMS and are passed on to the router with it.
     */
    public static Intent createIntent(Activity activity, String destination, boolean isBackTo, Bundle params) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("destination", destination);
        intent.putExtra("IS_BACK_TO", isBackTo);
        intent.putExtra("EXTRA_PARAMS", params);
        return intent;
    }

    private void handleIntentParams() {
        Intent intent = getIntent();
        String destination = intent.getStringExtra("destination");
        // No destination means nothing to route, which is also the case on a second call once the
        // extras below have been removed.
        if (destination != null) {
            Bundle bundle = intent.getBundleExtra("EXTRA_PARAMS");
            boolean is_back_to = getIntent().getBooleanExtra("IS_BACK_TO", false);
            // The extras are cleared before navigating, so a later call with this same intent
            // finds no destination and does not push the fragment again.
            intent.removeExtra("destination");
            intent.removeExtra("EXTRA_PARAMS");
            intent.removeExtra("IS_BACK_TO");
            // navigateTo returns to the destination when it is already on the stack and pushes it
            // otherwise, so both IS_BACK_TO cases go through it.
            if (is_back_to) {
                getRouter().navigateTo(destination, bundle);
            } else {
                getRouter().navigateTo(destination, bundle);
            }
        }
    }

    @BindView(R.id.tbv_title_bar)
    ToolBarView toolBarView;


    public static void start(Activity activity, String destination, boolean isBackTo, Bundle params) {
        activity.startActivity(createIntent(activity, destination, isBackTo, params));
    }


    @Override
    protected void initData() {
        handleIntentParams();
    }

    @Override
    protected void initRouter() {
        super.initRouter();
    }

    @Override
    protected IFragmentFactory<BaseRouterMVPFragment> createFragmentFactory() {
        return new ChangePhoneFragmentFactory();
    }

    @Override
    public void updateTitle(String title) {
        toolBarView.setTitle(title);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntentParams reads getIntent, so the new intent must replace the old one first or
        // the stale, already-cleared extras would be read.
        setIntent(intent);
        handleIntentParams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContainerId() {
        return R.id.fl_container;
    }
}
