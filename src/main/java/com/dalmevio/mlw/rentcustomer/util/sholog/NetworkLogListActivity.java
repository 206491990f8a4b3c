/*
 * Lists the network log entries held by LogCache and opens the detail screen for a tapped row. The
 * list is a snapshot taken when the view is built, so entries logged later appear only when the
 * screen is opened again. The toolbar's right button clears the cache and passes null to the
 * adapter's replaceItems.
 */
package com.dalmevio.mlw.rentcustomer.util.sholog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShowLogBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemNetworkLogBinding;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

/**
 * 介绍 : 网络请求列表
 */

public class NetworkLogListActivity extends BaseDataBindingActivity<ActivityShowLogBinding> implements RecyclerViewBaseAdapter.OnItemClickListener {
    private NetWorkLogAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener reads adapter only when clicked, by which time it has been assigned below.
        binding.toolBar.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.replaceItems(null);
                // The adapter holds its own copy of the list, separate from the cache, so both
                // must be cleared.
                LogCache.getInstance().clear();
            }
        });
        // getEntries returns a fresh copy, newest first, so later cache changes do not reach this
        // adapter.
        adapter = new NetWorkLogAdapter(activity, LogCache.getInstance().getEntries());
        adapter.setOnItemClickListener2(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the row's entity itself to the detail screen through its Intent.
        NetWorkLogDetailActivity.start(activity, adapter.getItem(position));
    }

    private static class NetWorkLogAdapter extends RecyclerViewBaseAdapter<LogEntity, RecyclerViewBindingViewHolder> {

        public NetWorkLogAdapter(Context context, List<LogEntity> datas) {
            super(context, datas);
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return RecyclerViewBindingViewHolder.create2(context, parent, R.layout.item_network_log);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            // The cast holds because the rows are inflated from item_network_log.
            ItemNetworkLogBinding binding = (ItemNetworkLogBinding) holder.getBinding();
            LogEntity log = getItem(position);
            binding.codeView.setText(String.valueOf(log.code));
            binding.methodView.setText(log.requestMethod);
            // The row shows url, while the detail screen shows requestUrl.
            binding.urlView.setText(log.url);
            binding.resultView.setText(log.status);
            binding.includedInfo.setRightText(DateUtil.formatMillis(log.timeMs, "yyyy-MM-dd HH:mm:ss"));
        }
    }
}
