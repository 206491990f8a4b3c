/*
 * Shows a house list filtered either by a typed keyword or by a chosen community. Callers use
 * startWithKeyword or startWithCommunity, which put a search_type of 1 or 2 and the matching value
 * into the intent. initData picks a HouseListFragment variant from that type and hands it all the
 * intent extras as arguments. While the screen lives, it listens on RxBus for FilterChangeEvent to
 * hide or show its toolbar. The back key first closes the fragment's dropdown when one is open.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseButterKnifeActivity;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.FilterChangeEvent;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.HouseListFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.FragmentUtils;
import com.jinxuan.rentcustomer.R;

import rx.Subscription;
import rx.functions.Action1;

public class SearchResultActivity extends BaseButterKnifeActivity {
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutBar;
    /**
     * Kept so onKeyDown can ask whether its dropdown is open and close it.
     */
    private HouseListFragment houseListFragment;


    /**
     * 初始化TitleBar
     */
    private void initTitleBar(String title) {
        ImageView backV = (ImageView) findViewById(R.id.iv_bar_back);
        TextView titleV = (TextView) findViewById(R.id.tv_bar_title);
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleV.setText(title);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    public static void startWithCommunity(Context context, String communityId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_type", 2);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_type", 1);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }


    @Override
    protected void initRouter() {

    }

    /**
     * Held so onDestroy can stop event delivery to this activity.
     */
    private Subscription filterSubscription;

    @Override
    protected void initData() {
        initTitleBar("搜索结果");
        Bundle bundle;
        // A missing search_type defaults to 1, so only an explicit value other than 1, such as the
        // 2 from startWithCommunity, selects variant 3.
        int searchType = getIntent().getIntExtra("search_type", 1);
        if (searchType == 1) {
            houseListFragment = HouseListFragment.newInstance(4);
        } else {
            houseListFragment = HouseListFragment.newInstance(3);
        }

        // Existing fragment arguments are reused, so the extras are added to them rather than
        // replacing them.
        if (houseListFragment.getArguments() != null) {
            bundle = houseListFragment.getArguments();
        } else {
            bundle = new Bundle();
        }
        // Copies search_type plus keyword or communityId into the fragment's arguments, which is
        // how the fragment learns what to load.
        bundle.putAll(getIntent().getExtras());
        houseListFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_container, houseListFragment);
        filterSubscription = RxBus.getInstance().toObservable(FilterChangeEvent.class)
                .subscribe(new Action1<FilterChangeEvent>() {
                    @Override
                    public void call(FilterChangeEvent item) {
                        // isShow true hides the toolbar, and false shows it again.
                        if (item.isShow()) {
                            mLayoutBar.setVisibility(View.GONE);
                        } else {
                            mLayoutBar.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling back into a destroyed activity and touching its
        // toolbar.
        if (filterSubscription != null && !filterSubscription.isUnsubscribed()) {
            filterSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the dropdown is open, back closes it and returning true consumes the key, so
            // the activity stays open. Otherwise the default back handling runs.
            if (null != houseListFragment && houseListFragment.isDropDownShowing()) {
                if (houseListFragment.isDropDownShowing()) {
                    houseListFragment.closeDropDown();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
