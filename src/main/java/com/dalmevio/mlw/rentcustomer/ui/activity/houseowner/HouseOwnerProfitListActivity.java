/*
 * Lists the owner's profit records through the generic AbsMVPListActivity. initRouter sets up the
 * title bar, and initData creates the adapter before running the base set-up and requesting the
 * first page. createBuilder connects the list, pull-to-refresh layout, empty-state views and
 * divider to that adapter. Results from the presenter replace the adapter's contents, and tapping
 * a row opens HouseOwnerIncomeDetailActivity for the record at that position.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.AbsListBuilder;
import com.dalmevio.mlw.rentcustomer.base.AbsMVPListActivity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.presenter.HouseOwnerProfitListPresenter;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseOwnerProfitAdapter;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HouseOwnerProfitListActivity
        extends AbsMVPListActivity<HouseOwnerProfitEntity, HouseOwnerProfitListPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    HouseOwnerProfitAdapter profitAdapter;

    /**
     * Looks up the shared title bar views by id, sets the title, shows the commit button only when
     * asked, and makes the back arrow act like the system back action.
     */
    private void setupTitleBar(String title, boolean showCommit) {
        ((TextView) findViewById(R.id.tv_bar_title)).setText(title);
        ((TextView) findViewById(R.id.btn_commit)).setVisibility(showCommit ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R.id.iv_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_owner_profit_list;
    }

    @Override
    public void showListRefreshed(List<HouseOwnerProfitEntity> profitEntities) {
        profitAdapter.replaceItems(profitEntities);
    }

    @Override
    protected void initData() {
        // The adapter is created before the base set-up runs, because createBuilder passes
        // profitAdapter to AbsListBuilder and needs it to exist by then.
        profitAdapter = new HouseOwnerProfitAdapter(activity, mRvList);
        super.initData();
        presenter.loadData(false);
    }

    @Override
    public void showListLoadMore(List<HouseOwnerProfitEntity> profitEntities) {
        super.showListLoadMore(profitEntities);
        // The adapter's contents are replaced by the list passed in, not added to it, after the
        // base class has processed the load-more result.
        profitAdapter.replaceItems(profitEntities);
    }

    @Override
    protected void initRouter() {
        setupTitleBar("业主收益", false);
    }

    @Override
    protected AbsListBuilder createBuilder() {
        AbsListBuilder builder = new AbsListBuilder(mRvList, profitAdapter);
        builder.setRefreshLayout(mPtrRefresh);
        builder.setContainer(mRlErrorTip);
        // The container, text and image make up the state shown when the list is empty or fails to
        // load.
        builder.setErrorView(mTvErrorTip, "当前暂无资产");
        builder.setDividerRes(R.drawable.recyclerview_no_divider);
        builder.setStatusImage(mIvErrorTip, R.drawable.ic_no_profit);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView parent, int position, View view) {
        // The position indexes the adapter's current items, so it points at the record shown in
        // the tapped row.
        HouseOwnerIncomeDetailActivity.start(this, profitAdapter.getItem(position));
    }

    @Override
    protected HouseOwnerProfitListPresenter createPresenter() {
        return new HouseOwnerProfitListPresenter();
    }
}
