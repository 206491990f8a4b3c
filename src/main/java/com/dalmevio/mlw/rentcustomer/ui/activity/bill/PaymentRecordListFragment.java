/*
 * Shows one tab of paid bills as a paged, pull-to-refresh list. newInstance stores the tab type
 * under "page" and initData reads it back. createBuilder passes it to the adapter and loadData2
 * passes it to the view model's three-argument loadData. Tapping a row's money symbol opens
 * OrderPaySuccessActivity with that bill's payment_order_id and cost_id.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentPaymentRecordListBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseBillAdapter;
import com.jinxuan.rentcustomer.R;

public class PaymentRecordListFragment extends AbsMVVMListFragment<BillEntity, FragmentPaymentRecordListBinding, PaymentRecordListViewModel> {

    private PaymentRecordListAdapter adapter2;

    public static PaymentRecordListFragment newInstance(int page) {
        PaymentRecordListFragment fragment = new PaymentRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always goes through the overload that takes page, because the view model's two-argument
     * loadData throws.
     */
    @Override
    protected void loadData2(boolean isRefresh, boolean loadMore) {
        viewModel.loadData(isRefresh, loadMore, page);
    }

    @Override
    protected NewAbsListBuilder createBuilder() {
        adapter2 = new PaymentRecordListAdapter(context, binding.recyclerView, page);
        adapter2.setOnButtonClickListener(new BaseBillAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(BillEntity item) {
                OrderPaySuccessActivity.startWithCostId(activity, null, item.payment_order_id, item.cost_id);
            }
        });
        NewAbsListBuilder builder = new NewAbsListBuilder(binding.recyclerView, adapter2);
        // The builder owns pull-to-refresh and the empty state, using the errorTip include as the
        // container for the empty text and images.
        builder.setPullToRefresh(binding.refreshView);
        builder.setContainer(((ViewGroup) binding.errorTip.getRoot()));
        builder.setEmptyTextView(binding.errorTip.tvErrorTip, "暂无缴费记录");
        builder.setEmptyImageWithRes(binding.errorTip.ivErrorTip, R.drawable.ic_no_payment_record, R.drawable.load_failed);
        return builder;
    }

    /**
     * Tab type from the arguments; it stays 0, the Java default, until initData runs.
     */
    private int page;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // page is read before super.initData, so it already holds the tab type when the base class
        // goes on with its own initialization.
        Bundle arguments = getArguments();
        page = arguments.getInt("page");
        super.initData(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_record_list;
    }

    /**
     * Tapping a row does nothing; only the money-symbol click wired in createBuilder opens a
     * screen.
     */
    @Override
    protected void onItemClick(RecyclerView parent, int position, View itemView) {

    }
}
