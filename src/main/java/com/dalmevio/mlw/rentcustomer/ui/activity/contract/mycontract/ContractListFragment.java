/*
 * Shows the user's contracts as a paged, pull-to-refresh list and reacts to three results
 * published by ContractListViewModel. Tapping a row opens the contract detail screen. A
 * pending-sign detail opens real-name certification if the signing deadline has not passed. A
 * cancelled-contract detail opens the dismissal info page. An agent-modify check either opens the
 * modify-contract screen or shows the server's tip in a dialog. The needRefresh flag makes the
 * first lazy resume after initData pass true to loadData2, and later resumes pass false.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentContractListBinding;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractsListEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.DismissalContractInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract.ModifyContractActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel.ContractListViewModel;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 合同列表
 */
public class ContractListFragment extends AbsMVVMListFragment<ContractsListEntity, FragmentContractListBinding, ContractListViewModel> {
    /**
     * Built in createBuilder; onItemClick reads rows from it by position, so it must exist before
     * any click is handled.
     */
    private ContractListAdapter adapter;

    /**
     * True from initData until the next onLazyResume, which passes it to loadData2 and then clears
     * it.
     */
    private boolean needRefresh;

    private void handlePendingSignContract(ContractDetailEntity entity) {
        openPendingSignContract(entity);
    }

    private void handleCancelledContract(ContractDetailEntity entity) {
        openDismissalContract(entity);
    }

    private void onAgentModifyCheck(CheckAgentSubmitModifyContractEntity data) {
        handleAgentModifyCheck(data);
    }

    /**
     * The tag is the ContractsListEntity that checkAgentSubmitModifyContract attached on success.
     * Without it there is no contract id or agent phone to forward, so the result is dropped.
     */
    private void handleAgentModifyCheck(CheckAgentSubmitModifyContractEntity data) {
        Object tag = data.tag;
        if (tag == null || !(tag instanceof ContractsListEntity)) return;
        // is_change picks the path: true opens ModifyContractActivity with the contract id and
        // agent phone in the bundle, and false only shows data.tip.
        if (data.is_change) {
            ContractsListEntity entity = (ContractsListEntity) tag;
            Bundle bundle = new Bundle();
            bundle.putString("CONTRACT_ID", entity.contract_id);
            bundle.putString("AGENT_TEL", entity.agent_tel);
            // context is cast to Activity here, so this path needs the fragment's context to be an
            // Activity instance.
            ModifyContractActivity.startWithDestination((Activity) context, "MondifyContractFragment", bundle);
        } else {
            showMessageDialog(data.tip);
        }
    }


    private void openDismissalContract(ContractDetailEntity entity) {
        // 作废的合同跳到解约信息页面
        DismissalContractInfoActivity.startDismissalContractInfo(context, entity.check_out_id);
    }

    private void openPendingSignContract(ContractDetailEntity entity) {
        // 待签合同, 未超时则跳到实名认证页面
        if (entity.sign_end_time - entity.current_time > 0) {
            MyRealNameCertificationActivity.start(context, 2, entity);
        } else {
            ToastUtil.showShort("订单已超时");
        }
    }

    private void showMessageDialog(String message) {
        // A null listener on the positive button means a click just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.i_see, null).create();
        alertDialog.show();
    }

    @Override
    protected NewAbsListBuilder createBuilder() {
        // The adapter gets the same RecyclerView and view model the fragment holds. The builder
        // then wires it to pull-to-refresh, the error container and the empty text and image.
        adapter = new ContractListAdapter(getContext(), binding.recyclerView, viewModel);
        NewAbsListBuilder builder=new NewAbsListBuilder(binding.recyclerView,adapter);
        builder.setPullToRefresh(binding.refreshView);
        builder.setContainer((ViewGroup) binding.errorTip.getRoot());
        builder.setEmptyTextView(binding.errorTip.tvErrorTip,"您还没签订任何合同~");
        builder.setEmptyImage(binding.errorTip.ivErrorTip);
        // 10dp is converted to pixels and used as the bottom side of the content rect; the other
        // three sides stay 0.
        int bottomSpace = DisplayUtil.dp2px(10);
        builder.setContentRect(new Rect(0,0,0,bottomSpace));
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView parent, int position, View view) {
        // The item at position is cast to ContractsListEntity and only its contract_id is passed;
        // null goes as the second argument.
        ContractDetailActivity.startWithTransition(getActivity(), null,
                ((ContractsListEntity) adapter.getItem(position)).contract_id);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        needRefresh = true;
    }

    @Override
    protected void observeData() {
        super.observeData();
        // Observers are bound to the view lifecycle owner, so LiveData removes them when the
        // fragment's view is destroyed.
        viewModel.getPendingSignContractInfoResult.observe(getViewLifecycleOwner(), entity -> handlePendingSignContract(entity));
        viewModel.getCancelledContractInfoResult.observe(getViewLifecycleOwner(), entity -> handleCancelledContract(entity));
        viewModel.checkAgentSubmitModifyContractResult.observe(getViewLifecycleOwner(), entity -> onAgentModifyCheck(entity));
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // needRefresh is read before it is cleared, so only the first call after initData passes
        // true; the second argument is always true.
        loadData2(needRefresh, true);
        needRefresh = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_list;
    }
}
