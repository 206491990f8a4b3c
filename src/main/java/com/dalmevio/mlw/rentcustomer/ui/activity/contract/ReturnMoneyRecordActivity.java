/*
 * Lists the cashback records of one contract. launch puts the contract id into the intent,
 * initData reads it and starts a load through the view model, and each list the view model emits
 * replaces the adapter's rows. Pull-to-refresh is turned off, so the only load is the one started
 * from initData. hideLoading also stops the refresh indicator. Each row's labels, time text and
 * status colour depend on whether the item reports a successful cashback.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityReturnMoneyRecordBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemReturnMoneyRecordBinding;
import com.dalmevio.mlw.rentcustomer.model.ReturnMoneyRecordItem;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.ReturnMoneyViewModel;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.jinxuan.rentcustomer.R;

import java.util.List;

/**
 * 返现记录
 */
public class ReturnMoneyRecordActivity extends BaseMVVMActivity<ActivityReturnMoneyRecordBinding, ReturnMoneyViewModel>
        implements RecyclerViewBaseAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the intent in initData. It is null if the activity was started without the
     * "CONTRACT_ID" extra, and it is passed unchanged to the view model on every load.
     */
    private String contractId;
    private MyAdapter adapter;

    /**
     * The extra key must match the one read in initData, otherwise the contract id arrives as
     * null.
     */
    public static void launch(Activity activity, String contractId) {
        Intent intent = new Intent();
        intent.putExtra("CONTRACT_ID", contractId);
        BaseBaseActivity.launchActivity(activity, ReturnMoneyRecordActivity.class, intent);
    }

    @Override
    public void hideLoading() {
        // The base class hides its own loading UI, and the swipe indicator is cleared as well so
        // it cannot stay spinning after a load ends.
        super.hideLoading();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        // The id must be read first because onRefresh passes it as the request argument.
        onRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置Adapter
        adapter = new MyAdapter(this, null);
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is disabled, so onRefresh runs only through the explicit call in
        // initData.
        binding.swipeRefresh.setEnabled(false);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getReturnMoneyRecordListResult.observe(this, new Observer<List<ReturnMoneyRecordItem>>() {
            @Override
            public void onChanged(List<ReturnMoneyRecordItem> returnMoneyRecordItems) {
                // Each emission replaces the whole list rather than appending, so the adapter
                // always mirrors the latest result.
                adapter.replaceItems(returnMoneyRecordItems);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks are ignored while the refresh indicator is showing; otherwise the tapped row is
        // only logged.
        if (binding.swipeRefresh.isRefreshing()) {
            return;
        }
        LogUtils.logError("ReturnMoneyRecordActivity", adapter.getItem(position).toString());
    }

    @Override
    public void onRefresh() {
        viewModel.getReturnMoneyRecordList(contractId);
    }

    /**
     * A non-static inner class, so rows can use the activity's inflater, strings and resources
     * directly.
     */
    private class MyAdapter extends RecyclerViewBaseAdapter<ReturnMoneyRecordItem, RecyclerViewBindingViewHolder> {

        protected MyAdapter(Context context, List<ReturnMoneyRecordItem> models) {
            super(context, models);
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemReturnMoneyRecordBinding binding = ItemReturnMoneyRecordBinding.inflate(ReturnMoneyRecordActivity.this.getLayoutInflater(), parent, false);
            RecyclerViewBindingViewHolder viewHolder = new RecyclerViewBindingViewHolder(binding);
            return viewHolder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            ReturnMoneyRecordItem item = getItem(position);
            ItemReturnMoneyRecordBinding binding = (ItemReturnMoneyRecordBinding) holder.getBinding();

            // The activity name and the formatted stage string are joined by a dot separator. For
            // example, seat 3 is passed as the text "3" into stage_xx.
            binding.titleView.setText(item.preferential_activity + "∙" + ReturnMoneyRecordActivity.this.getString(R.string.stage_xx, "" + item.seat));
            binding.returnMoneyView.setText("¥" + item.price_num);
            binding.weixinView.setText(item.nickname);
            binding.timeTitleView.setText(item.isReturnMoneySuccess() ? "到账时间" : "预计返现日期");
            // On success, a single date is shown from send_time. Otherwise a range from
            // other_pay_start_time to other_pay_end_time is shown. Both are formatted with
            // DateUtil.formatSecondsAsDate.
            CharSequence time = item.isReturnMoneySuccess() ?
                    DateUtil.formatSecondsAsDate(item.send_time) :
                    DateUtil.formatSecondsAsDate(item.other_pay_start_time) + " 至 " + DateUtil.formatSecondsAsDate(item.other_pay_end_time);
            binding.timeView.setText(time);
            binding.statusView.setText(item.isReturnMoneySuccess() ? "返现成功" : "未返现");
            // The green colour marks a successful cashback and the primary colour marks a pending
            // one, matching the status text set above.
            binding.statusView.setTextColor(item.isReturnMoneySuccess() ? ReturnMoneyRecordActivity.this.getResources().getColor(R.color.green) : ReturnMoneyRecordActivity.this.getResources().getColor(R.color.primary_color));
        }
    }
}
