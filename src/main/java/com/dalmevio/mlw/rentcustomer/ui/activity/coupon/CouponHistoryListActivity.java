/*
 * Shows the user's coupon history in a read-only list. Setup waits for the first global layout so
 * the adapter can be given the list's content width, and then asks the view model for the history.
 * Results arrive through the LiveData observed in onViewModelReady and either show the empty-state
 * view or replace the adapter's rows.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityCouponHistoryListBinding;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class CouponHistoryListActivity
        extends BaseMVVMActivity<ActivityCouponHistoryListBinding, CouponListViewModel>
        implements View.OnClickListener {
    private CouponHistoryListAdapter historyAdapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_coupon_history_list;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    // The adapter needs the list width, so it is created once the list has been laid out
    private void setupRecyclerView() {
        // The listener removes itself on its first call, so the adapter is created and the request
        // sent once, even though global layout fires repeatedly.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.recyclerView
                                .setLayoutManager(new LinearLayoutManager(activity,
                                                                          LinearLayoutManager.VERTICAL,
                                                                          false));
                        // The width minus horizontal padding, for example 1080 - 32 - 32 = 1016
                        // px, is what the adapter uses to decide whether a description fits on one
                        // line.
                        float itemWidth =
                                binding.recyclerView.getWidth() - binding.recyclerView.getPaddingLeft() - binding.recyclerView
                                        .getPaddingRight();
                        historyAdapter = new CouponHistoryListAdapter(activity, null, itemWidth);
                        binding.recyclerView.setAdapter(historyAdapter);
                        // With no item animator, notifyItemChanged redraws rows in place without a
                        // change animation.
                        binding.recyclerView.setItemAnimator(null);
                        // The request is sent from here, after historyAdapter has been assigned.
                        viewModel.getCouponHistoryList();
                    }
                });
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // Lets the layout's bindings observe LiveData under this activity's lifecycle.
        binding.setLifecycleOwner(this);
    }

    @Override protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getCouponHistoryListResult
                .observe(this, new Observer<List<CouponListEntity.CouponEntity>>() {
                    @Override
                    public void onChanged(List<CouponListEntity.CouponEntity> couponEntities) {
                        showCouponList(couponEntities);
                    }
                });
    }

    @Override public void onClick(View v) {

    }

    private void showCouponList(List<CouponListEntity.CouponEntity> couponEntities) {
        // A null or empty result only shows the empty-state view; the adapter's rows are not
        // replaced.
        if (couponEntities == null || couponEntities.isEmpty()) {
            binding.llNoCoupons.setVisibility(View.VISIBLE);
        } else {
            binding.llNoCoupons.setVisibility(View.GONE);
            // Each entity gets a fresh wrapper, so checked flags from an earlier load are not
            // carried over.
            historyAdapter.replaceItems(CouponVisualListItem.wrap(couponEntities));
        }
    }
}
