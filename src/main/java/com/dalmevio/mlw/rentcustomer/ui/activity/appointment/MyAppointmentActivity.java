/*
 * Hosts the appointment screen: a view pager with two tabs, unfinished first and finished second,
 * each an AppointmentFragment built with the matching flag, and a tab layout tied to the pager for
 * its titles. start launches it with clear-top and single-top flags. When an instance already
 * exists in the task, the activities above it are cleared and it gets the intent in onNewIntent
 * instead of a new instance being created. That path sets the shared needRefresh, so the existing
 * tabs reload rather than showing stale data.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyAppointmentBinding;
import com.jinxuan.rentcustomer.R;

public class MyAppointmentActivity extends BaseDataBindingActivity<ActivityMyAppointmentBinding> {

    private MyAppointmentViewPagerAdapter pagerAdapter;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyAppointmentActivity.class);
        // Together these flags reuse a running instance and route the launch to onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pagerAdapter = new MyAppointmentViewPagerAdapter(this, getSupportFragmentManager());
        binding.mVp.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        binding.mTabLayout.setupWithViewPager(binding.mVp);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No data is read from the new intent; it only tells all observing fragments to reload.
        AppointmentViewModel.needRefresh.setValue(true);

    }

    /**
     * Being static, it keeps its own context only to resolve tab titles.
     */
    private static class MyAppointmentViewPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;

        public MyAppointmentViewPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions must match getPageTitle: 0 is the unfinished list, 1 the finished one.
            switch (position) {
                case 0:
                    return AppointmentFragment.newInstance(true);
                case 1:
                    return AppointmentFragment.newInstance(false);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.unfinished_appointment);
                case 1:
                    return context.getString(R.string.finished_appointment);
            }
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // Two pages, so the pager only asks for positions 0 and 1.
            return 2;
        }
    }
}
