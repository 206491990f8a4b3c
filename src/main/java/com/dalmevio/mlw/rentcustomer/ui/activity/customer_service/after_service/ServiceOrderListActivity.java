/*
 * Shows the customer's after-sales service orders as four swipeable tabs, each holding a
 * ServiceOrderListFragment filtered by one status value. initRouter sets up the title bar, and
 * initData builds the tab list, the pager adapter and the tab strip. The adapter reads the
 * tabEntities list, so the tabs must be added before the adapter is attached.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.presenter.ServiceOrderListPresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderListActivity extends BaseMVPActivity<ServiceOrderListPresenter> {
    /**
     * Status values sent to the list fragments as filters for the three status tabs.
     */
    String statusProcessing = "1";
    String statusWaitingVisit = "4";
    String statusWaitingReview = "10";
    private List<TabEntity> tabEntities = new ArrayList<TabEntity>();
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected ServiceOrderListPresenter createPresenter() {
        return new ServiceOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sales_service_order_list;
    }

    @Override
    protected void initData() {
        setupTabs();
    }

    @Override
    protected void initRouter() {
        setupTitleBar(getString(R.string.my_order), false);
    }

    /**
     * Finds the title bar views by id directly in the layout. visible decides whether the commit
     * button is shown or gone, and the back icon acts like the system back key.
     */
    private void setupTitleBar(String title, boolean visible) {
        ((TextView) this.findViewById(R.id.tv_bar_title)).setText(title);
        ((TextView) this.findViewById(R.id.btn_commit)).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((ImageView) this.findViewById(R.id.iv_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupTabs() {
        // The first tab carries a null status, so its fragment is created without a status value.
        tabEntities.add(new TabEntity("全部", null));
        tabEntities.add(new TabEntity("受理中", statusProcessing));
        tabEntities.add(new TabEntity("待上门", statusWaitingVisit));
        tabEntities.add(new TabEntity("待评价", statusWaitingReview));
        viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new fragment built from its tab's status. Page positions follow
                // the order of tabEntities.
                return ServiceOrderListFragment.newInstance(tabEntities.get(position).getStatus());
            }

            @Override
            public int getCount() {
                return tabEntities.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabEntities.get(position).getTitle();
            }
        });
        // With four pages, a limit of 3 keeps every page's fragment view alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);
        // Must run after the adapter is set, because the tab strip builds its tabs from the
        // adapter's page titles.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Pairs a tab title with the status value sent to its fragment. The status may be null.
     */
    public class TabEntity {
        private String status;
        private String title;

        public TabEntity(String title, String status) {
            this.title = title;
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
