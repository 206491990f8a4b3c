/*
 * Shows the fee bills of one contract. The contract id travels from the launch intent into the
 * fragment's arguments, and the view model's paged loads are keyed by it. A list builder ties the
 * recycler view, pull-to-refresh and an empty-state tip together. A tap on a bill opens the
 * payment-success page when it is paid (status 1) and the cost-details page otherwise.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractBillListBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.ContractFeeBillListViewModel;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.ContractFeeBillAdapter;
import com.jinxuan.rentcustomer.R;

/**
 * 展示合同维度费用账单列表
 */
public class ContractFeeBillListActivity extends AbsMVVMListActivity<ContractFeeBillListActivity.ContractFeeBillListFragment> {

    /**
     * The id is stored under "CONTRACT_ID". createContentFragment and the fragment's initData read
     * the same key, so all three places must agree.
     */
    public static void start(Context context, String contractId){
        Intent intent = new Intent(context,ContractFeeBillListActivity.class);
        intent.putExtra("CONTRACT_ID",contractId);
        context.startActivity(intent);
    }


    /**
     * Holds the contract id for every load and sends bill taps to one of two pages.
     */
    public static class ContractFeeBillListFragment extends AbsMVVMListFragment<BillEntity, ActivityContractBillListBinding, ContractFeeBillListViewModel> {

        private ContractFeeBillAdapter adapter4;
        private String contractId;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_contract_bill_list;
        }

        /**
         * A payment_status of 1 opens the success page with the bill's payment order id and cost
         * id, and null as the second argument. Any other status opens the cost details, with a
         * flag that is true only when the bill's type is 1.
         */
        private void onBillClicked(BillEntity model){
            if(1 == model.payment_status){
                OrderPaySuccessActivity.startWithCostId(activity, null, model.payment_order_id, model.cost_id);
            }else{
                ContractDepositOrderCostDetailsActivity.startByCostIdRentPay(activity,model.cost_id,model.type == 1);
            }
        }

        @Override
        protected void loadData2(boolean pullToRefresh, boolean append) {
            // Passes the refresh and append flags on unchanged and adds the contract id read in
            // initData.
            viewModel.loadData(pullToRefresh,append,contractId);
        }

        @Override
        protected void initData(Bundle bundle) {
            // The id is read before super.initData, so contractId is already set while the
            // inherited setup runs. If the argument is missing, loads get a null id.
            contractId = getArguments().getString("CONTRACT_ID");
            super.initData(bundle);
        }

        @Override
        protected NewAbsListBuilder createBuilder() {
            // The adapter is built here because it needs the bound recycler view, and its button
            // taps go to onBillClicked.
            adapter4 = new ContractFeeBillAdapter(activity ,binding.recyclerView);
            adapter4.setOnButtonClickListener(model -> onBillClicked(model));
            NewAbsListBuilder builder = new NewAbsListBuilder(binding.recyclerView,adapter4);
            builder.setPullToRefresh(binding.pullToRefresh);
            // The error tip layout serves as the empty-state container. Its text view shows the
            // no-bills message and its image view shows the empty picture.
            builder.setContainer((ViewGroup) binding.errorTip.getRoot());
            builder.setEmptyTextView(binding.errorTip.tvErrorTip,"您暂时还没任何费用账单~");
            builder.setEmptyImage(binding.errorTip.ivErrorTip);
            builder.setDividerRes(R.drawable.recyclerview_no_divider);
            return builder;
        }

    }

    @Override
    protected ContractFeeBillListFragment createContentFragment() {
        // Copies the launch extra into the fragment's arguments, so the fragment never reads the
        // activity's intent itself.
        ContractFeeBillListFragment fragment = new ContractFeeBillListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTRACT_ID",getIntent().getStringExtra("CONTRACT_ID"));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty because all data work happens in the fragment.
     */
    @Override
    protected void initData(Bundle bundle) {

    }
}
