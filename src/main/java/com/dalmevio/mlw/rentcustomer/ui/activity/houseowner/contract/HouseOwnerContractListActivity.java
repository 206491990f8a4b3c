/*
 * Lists the house-owner's contracts in a paged, pull-to-refresh RecyclerView held by a fragment
 * inside this activity. The activity only creates that fragment. The fragment builds the list with
 * NewAbsListBuilder, reloads each time it lazily resumes, and routes taps. An item whose status is
 * "待签约" goes to real-name certification, and any other item opens the detail screen. Each row's
 * sign button also goes to certification, whatever the status. Data comes from
 * HouseOwnerContractListViewModel through the base list fragment.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentHouserOwnerContractListBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHouseOwnerContractBinding;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class HouseOwnerContractListActivity extends AbsMVVMListActivity<HouseOwnerContractListActivity.HouseOwnerContractListFragment> {
    /**
     * The signing screen and the sign-result screen both call this to return here, so leaving
     * either one lands on this list.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HouseOwnerContractListActivity.class);

        // reuse the existing list instead of stacking a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected HouseOwnerContractListFragment createContentFragment() {
        return new HouseOwnerContractListFragment();
    }

    /**
     * The fragment is static and nested, so the activity has no instance state that it depends on.
     */
    public static class HouseOwnerContractListFragment extends AbsMVVMListFragment<HouseOwnerContractListEntity, FragmentHouserOwnerContractListBinding, HouseOwnerContractListViewModel> {
        private HouseOwnerContractListAdapter listAdapter;

        @Override
        protected NewAbsListBuilder createBuilder() {
            // The adapter is kept in a field so that onItemClick can look up the tapped item by
            // position.
            listAdapter = new HouseOwnerContractListAdapter(context, binding.recyclerView);

            NewAbsListBuilder builder = new NewAbsListBuilder(binding.recyclerView, listAdapter);
            builder.setPullToRefresh(binding.refreshView);
            // The error-tip layout's root serves as the container for the empty and error states,
            // and its text view and image are configured just below.
            builder.setContainer((ViewGroup) binding.errorTip.getRoot());
            builder.setEmptyTextView(binding.errorTip.tvErrorTip, getString(R.string.no_house_owner_contract));
            builder.setEmptyImageWithRes(binding.errorTip.ivErrorTip, R.drawable.icon_nohetong);

            int dividerHeight = DisplayUtil.dp2px(10.0F);
            // Only the bottom side of the rect is non-zero: 10dp converted to pixels by
            // DisplayUtil.dp2px.
            builder.setContentRect(new Rect(0, 0, 0, dividerHeight));

            return builder;
        }

        @Override
        protected void onLazyResume() {
            super.onLazyResume();
            // Calling loadData2 with both flags true on every lazy resume means that returning
            // from signing or from the detail screen shows up-to-date statuses.
            loadData2(true, true);
        }

        @Override
        protected void onItemClick(RecyclerView rv, int position, View v) {
            HouseOwnerContractListEntity item = listAdapter.getItem(position);
            // 待签约
            if (TextUtils.equals(item.status, "待签约")) {
                navigateToCertification(item);
            }
            // 查看合同详情
            else {
                HouseOwnerConractDetailActivity.start(getActivity(), item.company_id, item.contract_id);
            }
        }

        private void navigateToCertification(HouseOwnerContractListEntity item) {
            // The whole item is passed to certification together with the value 3.
            MyRealNameCertificationActivity.start(getActivity(), 3, item);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_houser_owner_contract_list;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {

        }

        private class HouseOwnerContractListAdapter extends PagedAdapter<HouseOwnerContractListEntity, RecyclerViewBindingViewHolder> {
            public HouseOwnerContractListAdapter(Context context, RecyclerView recyclerView) {
                super(context, recyclerView);
            }

            @Override
            protected RecyclerViewBindingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return RecyclerViewBindingViewHolder.create2(context, parent, R.layout.item_house_owner_contract);
            }

            @Override
            protected void bindItem(HouseOwnerContractListEntity item, RecyclerViewBindingViewHolder holder, int position) {
                ItemHouseOwnerContractBinding binding = (ItemHouseOwnerContractBinding) holder.getBinding();

                binding.setContract(item);
                // The listener is reattached on every bind, so a recycled holder always points at
                // its current item rather than an earlier one.
                binding.btSign.setOnClickListener((view) -> onContractClick(item, view));

                // executePendingBindings applies the new item right away, so a recycled row does
                // not show the previous item's data for a frame.
                binding.executePendingBindings();
            }

            private void onContractClick(HouseOwnerContractListEntity item, View view) {
                navigateToCertification(item);
            }
        }
    }
}
