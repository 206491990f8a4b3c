/*
 * Shows one tab of pending bills, current or remaining, as a refreshable list with a summary
 * header above it. The isCurrent flag from newInstance is read in initData and sent to
 * PendingBillViewModel with each list and header load. The header result arrives through
 * getBillHeaderDataResult and fills the header, which stays hidden until then. Pressing a row's
 * pay button opens the cost details screen for that bill.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentPendingBillBinding;
import com.dalmevio.mlw.rentcustomer.databinding.LayoutPendingBillHeaderBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.BillHeaderEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class PendingBillFragment extends AbsMVVMListFragment<BillEntity, FragmentPendingBillBinding, PendingBillViewModel> {

    /**
     * Stays false when no arguments were given; newInstance stores it under "payment_status".
     */
    private boolean isCurrent;

    private LayoutPendingBillHeaderBinding headerBinding;

    public static PendingBillFragment newInstance(boolean isCurrent) {
        PendingBillFragment fragment = new PendingBillFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("payment_status", isCurrent);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PendingBillAdapter adapter3;

    @Override
    protected void loadData2(boolean isRefresh, boolean loadMore) {
        // The header is requested only when loadMore is true, while the list loads on every call;
        // both use the same isCurrent flag.
        if (loadMore) {
            viewModel.getBillHeaderData(isRefresh, isCurrent);
        }
        viewModel.loadData(isRefresh, loadMore, isCurrent);
    }

    @Override
    protected NewAbsListBuilder createBuilder() {
        adapter3 = new PendingBillAdapter(context, binding.recyclerView);
        adapter3.setOnButtonClickListener(this::openDetails);
        NewAbsListBuilder builder = new NewAbsListBuilder(binding.recyclerView, adapter3);
        builder.setPullToRefresh(binding.pullToRefreshView);
        builder.setDividerRes(R.drawable.recyclerview_no_divider);
        builder.setContainer(((ViewGroup) binding.listErrorTip.getRoot()));
        builder.setEmptyTextView(binding.listErrorTip.tvErrorTip, "暂无账单记录");
        builder.setEmptyImageWithRes(binding.listErrorTip.ivErrorTip, R.drawable.ic_no_payment_record, R.drawable.load_failed);
        return builder;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Set before super.initData so the flag is in place when base initialization
            // continues.
            isCurrent = arguments.getBoolean("payment_status");
        }
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Inflated with the list as parent for layout params but not attached; addHeaderView
        // places it above the rows, and it stays hidden until bindHeader runs.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_pending_bill_header, binding.recyclerView, false);
        headerBinding.headerLayout.setVisibility(View.GONE);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());
        // Removing the item animator lets rows change without RecyclerView's default animations.
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    protected void observeData() {
        super.observeData();
        // Observing with the view lifecycle owner ties the header observer to the fragment's view,
        // so it stops when the view is destroyed.
        viewModel.getBillHeaderDataResult.observe(getViewLifecycleOwner(), this::onHeaderDataChanged);
    }

    private void onHeaderDataChanged(BillHeaderEntity entity) {
        bindHeader(entity);
    }

    private void openDetails(BillEntity item) {
        // The last argument is true only for bills of type 1, the type the adapter shows with the
        // rent icon.
        ContractDepositOrderCostDetailsActivity.startByCostIdRentPay(context, item.cost_id, item.type == 1);
    }

    private void bindHeader(BillHeaderEntity entity) {
        // Any header result makes the header visible. A blank field leaves that view's existing
        // text as it is and does not clear it.
        headerBinding.headerLayout.setVisibility(View.VISIBLE);
        if (StringUtil.isNotBlank(entity.getTotal_rental_tip())) {
            // The rental tip goes into moneyIconView in full-width brackets, the rental fee into
            // descriptionView and the other fee into moneyView, with both fees passed through
            // formatTwoDecimalsOrZero.
            headerBinding.moneyIconView.setText("（" + entity.getTotal_rental_tip() + "）");
        }
        if (StringUtil.isNotBlank(entity.getTotal_rental_fee())) {
            headerBinding.descriptionView.setText(StringUtil.formatTwoDecimalsOrZero(entity.getTotal_rental_fee()));
        }
        if (StringUtil.isNotBlank(entity.getTotal_other_fee())) {
            headerBinding.moneyView.setText(StringUtil.formatTwoDecimalsOrZero(entity.getTotal_other_fee()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_bill;
    }
}
