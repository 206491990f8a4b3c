/*
 * Offers the contract-change choices, surrender or sublet, and routes to the matching application
 * form. initData asks the view model whether changes may be submitted. The answer becomes two list
 * items whose item button either shows the blocking tip or requests that choice's check. The
 * surrender and sublet check results both go through handleCheckResult. A blank overdue cost id
 * opens ApplySurrenderTenancyFragment or ApplySubletFragment; otherwise a dialog offers to pay the
 * overdue cost first. The inner adapter reads the fragment's checkEntity, contractId and viewModel
 * directly, and tracks one selected row.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentModifyContractBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ModifyContractListItemBinding;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.viewmodel.ModifyContractViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ModifyContractFragment extends BaseRouterMVVMFragment<FragmentModifyContractBinding, ModifyContractViewModel> implements RecyclerViewBaseAdapter.OnItemClickListener {
    private ModifyContractAdapter adapter;
    private String contractId;
    private String agentTel;
    /**
     * True from initData until the first onResume, and passed to the view model with the first
     * check request.
     */
    private boolean isFirstLoad;
    /**
     * Holds the last check entity rendered into the list; item button clicks also read it to
     * decide whether changes are blocked.
     */
    private CheckAgentSubmitModifyContractEntity checkEntity;

    private void onCheckAgentResult(CheckAgentSubmitModifyContractEntity entity) {
        if (entity != null) {
            // A repeat emission equal to the shown entity skips the rebuild. onDestroyView clears
            // this field, so a rebuilt view's fresh adapter is always filled on the first
            // emission.
            if (!entity.equals(checkEntity)) {
                checkEntity = entity;
                List<ModifyContractItem> items = new ArrayList<>();
                // The first argument is the item type that onItemButtonClick branches on: 1
                // requests the surrender check and 2 the sublet check.
                items.add(newItem(1, R.string.i_want_surrender_tenancy, R.string.surrender_msg_short, entity.checkout_desc));
                items.add(newItem(2, R.string.i_want_sublet, R.string.sublet_msg_short, entity.sublet_desc));
                adapter.replaceItems(items);
            }
        }
    }

    /**
     * Titles and short messages come from string resources; the long message is the
     * server-provided description, copied as given.
     */
    private ModifyContractItem newItem(int type, int titleId, int shortMsgId, String longMsg) {
        ModifyContractItem item = new ModifyContractItem();
        item.type = type;
        item.title = getString(titleId);
        item.shortMsg = getString(shortMsgId);
        item.longMsg = longMsg;
        return item;
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with a null list and gets its items only through replaceItems in
        // onCheckAgentResult.
        adapter = new ModifyContractAdapter(context, null);
        adapter.setOnItemClickListener2(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void handleCheckResult(MondifySurrenderSubletCheckResult result, boolean sublet) {
        // The result is dereferenced here, so each observed emission must be non-null. A blank
        // overdue_cost_id means nothing is owed, and the user goes straight to the application
        // form with the contract id and agent phone.
        if (StringUtil.isBlank(result.overdue_cost_id)) {
            Bundle bndl = new Bundle();
            bndl.putString("CONTRACT_ID", contractId);
            bndl.putString("AGENT_TEL", agentTel);
            if (sublet) {
                navigateTo("ApplySubletFragment", bndl);
            } else {
                navigateTo("ApplySurrenderTenancyFragment", bndl);
            }
        } else {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
            builder.setMessage(result.overdue_tip);
            builder.setNeutralButton(R.string.close, null);
            // The pay action captures sublet, so only the surrender path logs its analytics event;
            // both paths open the cost details for the same overdue id.
            builder.setPositiveButton(R.string.go_pay_immediately, () -> {
                if (!sublet) {
                    MobclickAgent.onEvent(context, "CONTRACT_CHANGE_CLICK_CHECKOUT_PAY");
                }
                ContractDepositOrderCostDetailsActivity.startByCostId(context, result.overdue_cost_id);
            });
            builder.create().show();
        }
    }

    private void checkAgentSubmit(boolean isFirst) {
        viewModel.checkAgentSubmitModifyContract(contractId, isFirst);
    }

    /**
     * The click type handed to each row binding; the adapter implements it, so row buttons call
     * back with the row's item.
     */
    public interface MyOnClickListner {
        void onItemButtonClick(View view, ModifyContractItem item);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isFirstLoad = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            contractId = bundle.getString("CONTRACT_ID");
            agentTel = bundle.getString("AGENT_TEL");
        }
        // Requested on every initData call, always with isFirstLoad true at this point.
        checkAgentSubmit(isFirstLoad);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_contract;
    }

    @Override
    protected void observeData() {
        viewModel.checkAgentSubmitModifyContractResult.observe(getViewLifecycleOwner(), new Observer<CheckAgentSubmitModifyContractEntity>() {
            @Override
            public void onChanged(CheckAgentSubmitModifyContractEntity checkAgentSubmitModifyContractEntity) {
                onCheckAgentResult(checkAgentSubmitModifyContractEntity);
            }
        });
        viewModel.surrenderCheckResult.observe(getViewLifecycleOwner(), new Observer<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onChanged(MondifySurrenderSubletCheckResult result) {
                handleCheckResult(result, false);
            }
        });
        viewModel.subletCheckResult.observe(getViewLifecycleOwner(), new Observer<MondifySurrenderSubletCheckResult>() {
            @Override
            public void onChanged(MondifySurrenderSubletCheckResult result) {
                handleCheckResult(result, true);
            }
        });
    }

    @Override
    protected String getRouteUrl() {
        return getString(R.string.modify_contract_title);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A row tap only moves the selection highlight; the actions live on the row's buttons.
        adapter.setSelectedPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached entity forces onCheckAgentResult to refill the new adapter when the
        // view is rebuilt and LiveData redelivers its value.
        checkEntity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume this flag stays false, but nothing in this fragment reads it
        // after initData.
        isFirstLoad = false;
    }

    private class ModifyContractAdapter extends RecyclerViewBaseAdapter<ModifyContractItem, RecyclerViewBindingViewHolder> implements MyOnClickListner {
        /**
         * -1 means no row is selected.
         */
        private int selectedPosition = -1;

        protected ModifyContractAdapter(Context context, List<ModifyContractItem> list) {
            super(context, list);
        }

        private void showTipDialog(String tip) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
            builder.setMessage(tip);
            builder.setPositiveButton(R.string.i_see, null);
            builder.create().show();
        }

        @Override
        public void onItemButtonClick(View view, ModifyContractItem obj) {
            int id = view.getId();
            if (id == R.id.tv_call_agent) {
                // Casts the adapter context to Activity, so the context passed in from the
                // fragment must be an Activity.
                IntentUtil.showCallDialog((Activity) context, context.getString(R.string.app_phone));
            } else if (id == R.id.btn_next) {
                // A null checkEntity does not block; only a loaded entity whose is_change is false
                // shows its tip and stops the request.
                if (checkEntity != null && !checkEntity.is_change) {
                    showTipDialog(checkEntity.tip);
                    return;
                }
                int type = obj.type;
                if (type == 1) {
                    MobclickAgent.onEvent(context, "CONTRACT_CHANGE_CLICK_CHECKOUT");
                    viewModel.getCustomerCheckoutParams(contractId);
                } else if (type == 2) {
                    MobclickAgent.onEvent(context, "CONTRACT_CHANGE_CLICK_SUBLET");
                    viewModel.getSublet(contractId);
                }
            }
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ModifyContractListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.modify_contract_list_item, parent, false);
            return new RecyclerViewBindingViewHolder(binding);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            ModifyContractListItemBinding binding = (ModifyContractListItemBinding) holder.getBinding();
            // The clickable service-phone text is set only while binding the selected row.
            if (selectedPosition == position) {
                binding.clickableText.setTextWithClickable(getString(R.string.call_service_xx2, getString(R.string.app_phone)), getString(R.string.app_phone));
            }
            binding.setItem((ModifyContractItem) getItem(position));
            // Passing the adapter as the listener routes this row's button clicks to
            // onItemButtonClick.
            binding.setClickListener(this);
            binding.setSelected(selectedPosition == position);
            // Applies bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }

        public void setSelectedPosition(int selectedPosition) {
            // Reselecting the same row returns without any redraw.
            if (selectedPosition == this.selectedPosition) {
                return;
            }
            int prePosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            // Both the old and the new rows are redrawn; for example, moving from 0 to 1 rebinds 0
            // without highlight and 1 with it. On the first selection the old position is -1.
            notifyItemChanged(prePosition);
            notifyItemChanged(this.selectedPosition);
        }
    }

    public static class ModifyContractItem {
        // 1: surrender tenancy, 2: sublet
        public int type;
        public String title;
        public String shortMsg;
        public String longMsg;

        @Override
        public String toString() {
            return "ModifyContractItem{" +
                    "type=" + type +
                    ", title='" + title + '\'' +
                    ", shortMsg='" + shortMsg + '\'' +
                    ", longMsg='" + longMsg + '\'' +
                    '}';
        }
    }
}
