/*
 * Shows a paged list of rental contracts, with one holder type per contract status.
 * getItemViewType maps the status to a view type, createItemViewHolder builds the matching holder,
 * and bindItem passes the item straight to it. The shared base holder inflates its own binding,
 * fills the common fields and routes each click on the action button to the subclass's
 * onActionClick. On bind, each subclass sets its label, hint and button text. On click, it asks
 * the view model for data, opens a detail screen or offers to call the agent.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.ItemContractListItemLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.ContractsListEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.SubletInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.SurrenderInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel.ContractListViewModel;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class ContractListAdapter
        extends PagedAdapter<ContractsListEntity, ContractListAdapter.BaseViewHolder> {

    /**
     * Receives the requests that need data before navigating: signing, cancelled-contract info and
     * the contract change check.
     */
    private final ContractListViewModel viewModel;

    public ContractListAdapter(Context context, RecyclerView recyclerView, ContractListViewModel viewModel) {
        super(context, recyclerView);
        this.viewModel = viewModel;
    }

    @Override
    protected void bindItem(ContractsListEntity entity, BaseViewHolder holder, int position) {
        holder.bindEntity(entity);

    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates its own binding from parent, so nothing is inflated at this level.
        switch (viewType) {
            case 4353:
                return new PendingSignContractHolder(parent);
            case 4354:
                return new PendingPayHolder(parent);
            case 4355:
                return new FulfillmentHolder(parent);
            case 4358:
                return new HaveSurrenderedHolder(parent);
            default:
                return null;
        }
    }

    // contract_status -1, 0, 1, 2 map to the view types 4358, 4353, 4354, 4355
    @Override
    public int getItemViewType(int position) {
        ContractsListEntity item = getItem(position);
        if (item != null) {
            // Statuses outside -1..2 fall back to the base adapter's view type.
            int contract_status = item.contract_status;
            return contract_status == -1 ? 4358
                    : contract_status == 0 ? 4353
                            : contract_status == 1 ? 4354
                                    : contract_status == 2 ? 4355
                                            : super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    private class PendingSignContractHolder extends BaseViewHolder {

        public PendingSignContractHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void onActionClick() {
            // entity stays null until the first bind, so a click before that does nothing; every
            // holder has the same guard.
            if (entity != null) {
                viewModel.getPendingSignContractInfo(entity.contract_id);
                MobclickAgent.onEvent(ContractListAdapter.this.context, "contract_click_listsign");
            }
        }

        @Override
        public void bindEntity(ContractsListEntity entity) {
            super.bindEntity(entity);
            binding2.typeView.setText("待签约");
            binding2.nextButton.setText("立即签约");
            // Deadlines here go through formatSeconds, while the rent dates in the base holder use
            // formatTimestamp.
            String hints = String.format("请在 %s 前完成签约",
                    DateUtil.formatSeconds(entity.sign_end_time, "MM月dd日 HH:mm"));
            // Offsets 2 and length − 5 match the template's two-character prefix and
            // five-character suffix. For example, a 12-character time gives 21 characters and
            // offsets 2 and 16. Rewording the template means updating them.
            binding2.hintsView.setText(StringUtil.applyPrimaryColorSpan(hints, 2, hints.length() - 5, ContractListAdapter.this.context));
            binding2.nextButton.setBtStyle(1);
        }
    }

    private class PendingPayHolder extends BaseViewHolder {
        public PendingPayHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void onActionClick() {
            if (entity != null) {
                // Opens payment by contract_id, with the same second argument the booking list's
                // pay button uses.
                ContractDepositOrderCostDetailsActivity.startByContractAndPerson(ContractListAdapter.this.context, entity.contract_id, "0");
                MobclickAgent.onEvent(ContractListAdapter.this.context, "contract_open_listpaypage");
            }
        }

        @Override
        public void bindEntity(ContractsListEntity entity) {
            super.bindEntity(entity);
            binding2.typeView.setText("待支付");
            binding2.nextButton.setText(R.string.go_pay);
            String hints = String.format("请在 %s 前完成付款",
                    DateUtil.formatSeconds(entity.payment_end_time, "MM月dd日 HH:mm"));
            binding2.hintsView.setText(StringUtil.applyPrimaryColorSpan(hints, 2, hints.length() - 5, ContractListAdapter.this.context));
            binding2.nextButton.setBtStyle(1);
        }
    }

    private class FulfillmentHolder extends BaseViewHolder {
        public FulfillmentHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void onActionClick() {
            if (entity != null) {
                // This switch must stay in step with the one in bindEntity, which gives each
                // button_status its label. Codes other than 1, 3 and 4 fall back to calling the
                // agent.
                switch (entity.button_status) {
                    case 1:
                        //变更合同代办
                        MobclickAgent.onEvent(ContractListAdapter.this.context, "MY_CONTRACT_CLICK_CHANGE");
                        viewModel.checkAgentSubmitModifyContract(entity);
                        break;
                    case 3:
                        //去查看退租信息
                        SurrenderInfoActivity.start(ContractListAdapter.this.context, entity.contract_id, entity.agent_tel);
                        break;
                    case 4:
                        //转租信息
                        SubletInfoActivity.start(ContractListAdapter.this.context, entity.contract_id, entity.agent_tel);
                        break;
                    default:
                        dialAgent();
                }
            }
        }

        @Override
        public void bindEntity(ContractsListEntity entity) {
            super.bindEntity(entity);
            binding2.typeView.setText("履行中");
            String hints = String.format("请在 %s 前联系管家续签",
                    DateUtil.formatSeconds(entity.apply_renew_end_time, "yyyy年MM月dd日"));
            // The renewal template has a seven-character suffix after the date, so the end offset
            // is length − 7 rather than length − 5.
            binding2.hintsView.setText(StringUtil.applyPrimaryColorSpan(hints, 2, hints.length() - 7, ContractListAdapter.this.context));
            switch (entity.button_status) {
                case 1:
                    binding2.nextButton.setText("变更合同");
                    break;
                case 3:
                    binding2.nextButton.setText("查看退租信息");
                    break;
                case 4:
                    binding2.nextButton.setText("查看转租信息");
                    //转租信息
                    break;
                default:
                    binding2.nextButton.setText(R.string.call_housekeeper);
                    break;
            }
            binding2.nextButton.setBtStyle(2);
        }
    }

    private class HaveSurrenderedHolder extends BaseViewHolder {
        public HaveSurrenderedHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void onActionClick() {
            if (entity != null) {
                // Codes 5 and 6 pair with the button labels set in bindEntity below; any other
                // code dials the agent, matching the default label.
                switch (entity.button_status) {
                    case 5:
                        // Uses check_out_id rather than contract_id, so that field must be filled
                        // for status 5.
                        ExitHomeInfoActivity.startExitHomeInfo(ContractListAdapter.this.context, entity.check_out_id);
                        break;
                    case 6:
                        viewModel.getCancelledContractInfo(entity.contract_id);
                        break;
                    default:
                        dialAgent();
                }
            }

        }

        @Override
        public void bindEntity(ContractsListEntity entity) {
            super.bindEntity(entity);
            // Only this holder changes the label background, to the gray rounded drawable.
            binding2.typeView.setBackground(ContextCompat
                    .getDrawable(ContractListAdapter.this.context, R.drawable.bg_left_round_40_gray));
            binding2.typeView.setText("已退租");
            // Hidden after the base bind made it visible, so surrendered contracts show no
            // deadline.
            binding2.hintsView.setVisibility(View.GONE);
            switch (entity.button_status) {
                case 5:
                    binding2.nextButton.setText("确认退房单");
                    binding2.nextButton.setBtStyle(1);
                    break;
                case 6:
                    binding2.nextButton.setText("查看解除合同");
                    binding2.nextButton.setBtStyle(2);
                    break;
                default:
                    binding2.nextButton.setText(R.string.call_housekeeper);
                    binding2.nextButton.setBtStyle(2);
                    break;
            }
        }
    }

    public abstract class BaseViewHolder extends RecyclerViewBindingViewHolder
            implements View.OnClickListener {

        /**
         * Typed view of the binding held by the base class, cast once here so subclasses can reach
         * the item views directly.
         */
        protected final ItemContractListItemLayoutBinding binding2;

        protected void dialAgent() {
            if (entity != null) {
                // The adapter's context is cast to Activity, so the adapter must be built with an
                // Activity context or this cast throws ClassCastException.
                IntentUtil.showCallDialog((Activity) ContractListAdapter.this.context, entity.agent_tel);
            }
        }

        /**
         * Updated on every bind, and clicks read it at click time, so a recycled holder acts on
         * its current item.
         */
        protected ContractsListEntity entity;

        public BaseViewHolder(ViewGroup parent) {
            super(ItemContractListItemLayoutBinding.inflate(LayoutInflater.from(ContractListAdapter.this.context), parent, false));
            binding2 = (ItemContractListItemLayoutBinding) getBinding();
            // The listener is attached once per holder here, not on each bind, so rebinding never
            // stacks listeners.
            binding2.nextButton.setOnClickListener(this);
        }

        protected abstract void onActionClick();

        public void bindEntity(ContractsListEntity entity) {
            this.entity = entity;
            binding2.titleView.setText(entity.title);
            ImageLoaderUtil.getInstance().loadImageWithError(ContractListAdapter.this.context, entity.cover_photo_url, binding2.photoView, 6);
            binding2.numberingView.setText(entity.contract_code);
            binding2.dateView.setText(String.format("%s 至 %s",
                    DateUtil.formatTimestamp(entity.rent_start_date, "yyyy-MM-dd"),
                    DateUtil.formatTimestamp(entity.rent_end_date, "yyyy-MM-dd")));
            binding2.rentDepositView.setText(String.format("%s元/月  %s",
                    StringUtil.formatTwoDecimalsOrZero(entity.rent_price), entity.payment_desc));
            // Button and hint are made visible on every bind so that a view hidden by a subclass
            // in an earlier bind does not stay hidden.
            binding2.nextButton.setVisibility(View.VISIBLE);
            binding2.hintsView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The id check keeps onActionClick tied to the action button even if the holder is
            // used as a listener for other views.
            if (v.getId() == R.id.btn_next) {
                onActionClick();
            }
        }
    }

}
