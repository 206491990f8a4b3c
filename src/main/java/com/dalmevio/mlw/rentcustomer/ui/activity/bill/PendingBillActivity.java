package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPendingBillListBinding;
import com.dalmevio.mlw.rentcustomer.util.MyNotificationUtils;
import com.jinxuan.rentcustomer.R;

public class PendingBillActivity extends BaseDataBindingActivity<ActivityPendingBillListBinding>
        implements View.OnClickListener {

    /**
     * A page of -1 means the caller chose no tab; initData then opens tab 0.
     */
    public static void start(Context context) {
        startWithPage(context, -1);
    }

    public static void startWithPage(Context context, int page) {
        Intent intent = new Intent(context, PendingBillActivity.class);
        intent.putExtra("page", page);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance, removes screens above it
        // and delivers the intent to onNewIntent instead of creating another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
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

        Intent intent = getIntent();

        // -1 marks a missing or unset extra, and it also covers a null intent.
        int page = -1;
        if (intent != null) {
            page = intent.getIntExtra("page", -1);
        }

        if (page == -1) {
            page = 0;
        }

        // Switches without animation, so the screen opens directly on the requested tab.
        binding.viewPager.setCurrentItem(page, false);
    }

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
        PendingBillPagerAdapter adapter = new PendingBillPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // All three views send their clicks to onClick, which tells them apart by view id.
        binding.toolBar.setOnRightClick(this);
        binding.backButton.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on tbv_title_bar opens the payment record screen.
        if (id == R.id.tbv_title_bar) {
            PaymentRecordActivity.start(this);
        } else if (id == R.id.ibt_close_tip) {
            // Once the tip is closed it stays closed for this activity's life, because onResume
            // checks this flag.
            tipVisible = false;
            binding.headerLayout.setVisibility(View.GONE);
        } else if (id == R.id.btn_open_notification) {
            // Opens the system notification settings; updateNotificationTip re-checks the
            // permission when the user comes back in onResume.
            MyNotificationUtils.openNotificationSettings(activity);
        }
    }

    /**
     * True until the user closes the notification tip with ibt_close_tip.
     */
    private boolean tipVisible = true;

    /**
     * Sub-class override this method to create specific {@link ViewDataBinding}.
     *
     * @return The layout id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pending_bill_list;
    }

    private class PendingBillPagerAdapter extends FragmentPagerAdapter {

        public PendingBillPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         * 当前待支付     true
         * 剩余未支付     false
         *
         * @param position
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 lists bills due now (true); position 1 lists the remaining unpaid bills
            // (false).
            switch (position) {
                case 0:
                    return PendingBillFragment.newInstance(true);
                case 1:
                    return PendingBillFragment.newInstance(false);
            }
            return null;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle.
            return 2;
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
            switch (position) {
                case 0:
                    return "当前待支付";
                case 1:
                    return "剩余未支付";
            }
            return null;
        }
    }

    /**
     * Shows the header only while notifications are disabled for the app.
     */
    private void updateNotificationTip() {
        if (MyNotificationUtils.isNotificationEnabled()) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int page = intent.getIntExtra("page", -1);
            // -1 means no tab was requested; the current tab is kept. The page is also skipped
            // when it is already showing.
            if (page != -1 && page != binding.viewPager.getCurrentItem()) {
                binding.viewPager.setCurrentItem(page, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The permission may have changed while the screen was hidden, so the tip is re-checked on
        // each resume until the user closes it.
        if (tipVisible) {
            updateNotificationTip();
        }
    }
}
