/*
 * Hosts the contract-change flow as a single container activity whose screens are fragments
 * created by ModifyContractFragmentFactory. Callers start it with startWithDestination, passing a
 * route name and optional parameters. handleIntent runs from initData and again from onNewIntent,
 * asking the router to show that destination in fragment_container. Route titles reported through
 * onRoute become the toolbar title.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMRouterActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityModifyContractBinding;
import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;
import com.jinxuan.rentcustomer.R;

public class ModifyContractActivity extends BaseMVVMRouterActivity<ActivityModifyContractBinding, BaseViewModel> {
    private void handleIntent() {
        Intent intent = getIntent();
        String destination = intent.getStringExtra("destination");
        Bundle extraParams = intent.getBundleExtra("EXTRA_PARAMS");
        // The consumed extras are removed so that a later handleIntent on the same intent does not
        // route again. That later call then sees no destination and finishes only if the router
        // holds no fragments.
        intent.removeExtra("destination");
        intent.removeExtra("EXTRA_PARAMS");
        if (destination != null) {
            getRouter().showFragment(destination, extraParams);
        } else if (!getRouter().hasFragments()) {
            finish();
        }
    }

    public static void startWithDestination(Activity activity, String destination, Bundle params) {
        Intent intent = new Intent(activity, ModifyContractActivity.class);
        intent.putExtra("destination", destination);
        // A null params bundle is left out of the intent, so handleIntent reads null and passes
        // null to the router.
        if (params != null) {
            intent.putExtra("EXTRA_PARAMS", params);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handleIntent();
    }

    @Override
    public void onRoute(String title) {
        binding.toolBar.setTitle(title);
    }

    @Override
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onViewModelReady(Bundle extraParams) {

    }

    @Override
    protected IFragmentFactory<BaseRouterMVVMFragment> createFragmentFactory() {
        return new ModifyContractFragmentFactory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntent because handleIntent reads the intent through
        // getIntent().
        setIntent(intent);
        handleIntent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_contract;
    }
}
