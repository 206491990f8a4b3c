package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPaymentRecordBinding;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录页面
 */
public class PaymentRecordActivity extends BaseDataBindingActivity<ActivityPaymentRecordBinding> {

    /**
     * Opens the record screen with no extras; it always starts on the first tab.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PaymentRecordActivity.class));
    }

    private final List<TabEntity> tabs = new ArrayList<>();

    /**
     * Override this method in sub-class to initialize your views in the layout file.
     *
     * @param savedInstanceState if the activity is re-initialized after previously
     *                           being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.
     *                           <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Cleared first so that running initView again does not add the three tabs a second time.
        tabs.clear();
        // The second value is the page type handed to each list fragment.
        // PaymentRecordListViewModel maps it to cost_type: 1 to "1", 2 to "3" and 3 to "2".
        tabs.add(new TabEntity("租金", 1));
        tabs.add(new TabEntity("生活费用", 2));
        tabs.add(new TabEntity("结算费用", 3));

        // The adapter reads the tabs list for its count, titles and fragments, so the list is
        // filled before the adapter is attached.
        PaymentRecordPagerAdapter adapter = new PaymentRecordPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // With three tabs, a limit of 2 keeps every page alive, so switching tabs does not rebuild
        // a list.
        binding.viewPager.setOffscreenPageLimit(2);
        // Tab titles come from getPageTitle, so they always follow the order of the tabs list.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Override this method in sub-class to initialize your datas
     *
     * @param savedInstanceState if the activity is re-initialized after previously
     *                           being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.
     *                           <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Sub-class override this method to create specific {@link ViewDataBinding}.
     *
     * @return The layout id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    /**
     * One tab of the record screen: its visible title and the page type passed to
     * PaymentRecordListFragment.
     */
    private static class TabEntity {
        private final String title;
        private final int type;

        public TabEntity(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    private class PaymentRecordPagerAdapter extends FragmentPagerAdapter {

        public PaymentRecordPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment whose only argument is the tab's type.
            return PaymentRecordListFragment.newInstance(tabs.get(position).getType());
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return tabs.size();
        }

        /**
         * This method may be called by the ViewPager to obtain a title string
         * to describe the specified page. This method may return null
         * indicating no title for this page. The default implementation returns
         * null.
         *
         * @param position The position of the title requested
         * @return A title for the requested page
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }
}
