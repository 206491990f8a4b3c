/*
 * Hosts two swipeable tabs, the contract list and the booking list, and picks the starting tab
 * from the "param_key_page" extra. startWithPage sends that intent with CLEAR_TOP and SINGLE_TOP.
 * When an instance is already in the task, the intent therefore arrives in onNewIntent.
 * onNewIntent stores it with setIntent and reruns initData to switch tabs without recreating the
 * screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyContractBinding;
import com.jinxuan.rentcustomer.R;

public class MyContractActivity extends BaseDataBindingActivity<ActivityMyContractBinding> {

    private MyContractViewPagerAdapter pagerAdapter;

    /**
     * obj is handed unchanged to BaseBaseActivity.launchActivity. A page of -1 leaves the current
     * tab as it is.
     */
    public static void startWithPage(Object obj, int page) {
        Intent intent = new Intent();
        intent.putExtra("param_key_page", page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseBaseActivity.launchActivity(obj, MyContractActivity.class, intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 0, the contract tab, and -1 skips setCurrentItem. For
        // example, startWithPage(obj, 1) selects the booking tab.
        int page = getIntent().getIntExtra("param_key_page", 0);
        if (page != -1)
            binding.mVp.setCurrentItem(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Attaching the adapter before setupWithViewPager lets the tab layout build its tabs from
        // getPageTitle straight away.
        pagerAdapter = new MyContractViewPagerAdapter(this, getSupportFragmentManager());
        binding.mVp.setAdapter(pagerAdapter);
        binding.mTabLayout.setupWithViewPager(binding.mVp);
    }

    //滑动
    private static class MyContractViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the activity only to resolve the tab title strings.
         */
        private Context context;

        public MyContractViewPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the contract list and 1 the booking list, matching getPageTitle.
            // getCount returns 2, so these are the only positions the pager requests.
            switch (position) {
                case 0:
                    return new ContractListFragment();
                case 1:
                    return new BookingListFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.my_contract);
                case 1:
                    return context.getString(R.string.booking_contract);
            }
            return super.getPageTitle(position);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, which reads the page from getIntent(); without it
        // the old extra would be used again.
        setIntent(intent);
        initData(null);
    }


}
