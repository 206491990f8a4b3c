/*
 * One page of the service order list, showing orders filtered by a single client order status.
 * newInstance stores the status in the fragment arguments, initArgs copies it into queryParams,
 * and initData starts the first load with those parameters through the presenter. createBuilder
 * wires the adapter, the pull-to-refresh layout, the empty-state views and the divider into the
 * list base class, and loaded pages are passed to the adapter. Tapping an order opens the cleaning
 * or repair detail screen, depending on the order's type.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.AbsListBuilder;
import com.dalmevio.mlw.rentcustomer.base.AbsListFragment;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderEntity;
import com.dalmevio.mlw.rentcustomer.presenter.ServiceOrderListPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.ui.adapter.AfterSalesServiceOrderListAdapter;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;

public class ServiceOrderListFragment extends AbsListFragment<ServiceOrderEntity, ServiceOrderListPresenter> implements AbsListBaseContract.View<ServiceOrderEntity> {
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
    /**
     * The query sent with the first load. It holds client_order_status when arguments were
     * supplied and stays empty otherwise.
     */
    private HashMap<String, String> queryParams = new HashMap<>();
    private AfterSalesServiceOrderListAdapter listAdapter;
    private String clientOrderStatus;

    public static ServiceOrderListFragment newInstance(String status) {
        Bundle args = new Bundle();
        // A null status is stored as well and ends up as a null value in queryParams, which
        // HashMap accepts.
        args.putString("client_order_status", status);
        ServiceOrderListFragment fragment = new ServiceOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ServiceOrderListPresenter createPresenter() {
        return new ServiceOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // queryParams must already hold the status from initArgs when the first load starts.
        presenter.loadDataWithParams(false, queryParams);
    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        if (getArguments() != null) {
            clientOrderStatus = getArguments().getString("client_order_status");
            queryParams.put("client_order_status", clientOrderStatus);
        }
    }

    @Override
    public void showListRefreshed(List list) {
        // listAdapter is created in createBuilder, so createBuilder must have run before any list
        // result arrives.
        listAdapter.replaceItems(list);
    }

    @Override
    public void showListLoadMore(List list) {
        super.showListLoadMore(list);
        listAdapter.replaceItems(list);
    }

    @Override
    protected AbsListBuilder createBuilder() {
        // The adapter also receives the presenter. It is kept in a field so the list callbacks and
        // item clicks can reach it.
        listAdapter = new AfterSalesServiceOrderListAdapter(context, mRvList, presenter);
        AbsListBuilder builder = new AbsListBuilder(mRvList, listAdapter);
        builder.setRefreshLayout(mPtrRefresh);
        builder.setContainer(mRlErrorTip);
        // This text appears in the error container when there are no orders to list.
        builder.setErrorView(mTvErrorTip, "您暂时没有订单");
        builder.setDividerRes(R.drawable.recyclerview_order_list_divider);
        builder.setDefaultStatusImage(mIvErrorTip);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView parent, int position, View view) {
        // Only 保洁 and 维修 orders open a detail screen, each after logging its own analytics event.
        // A tap on any other type does nothing.
        ServiceOrderEntity entity = listAdapter.getItem(position);
        if ("保洁".equals(entity.getClient_order_type())) {
            MobclickAgent.onEvent(activity, "CLICK_MY_CLEAN_ORDER_DETAIL");
            CleanServiceOrderDetailActivity.start(activity, entity.getId());
        } else if ("维修".equals(entity.getClient_order_type())) {
            MobclickAgent.onEvent(activity, "CLICK_MY_REPAIR_ORDER_DETAIL");
            RepairServiceOrderDetailActivity.start(activity, entity.getId());

        }
    }
}
