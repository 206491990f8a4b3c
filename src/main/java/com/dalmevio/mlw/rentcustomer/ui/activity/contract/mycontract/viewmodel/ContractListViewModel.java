/*
 * Backs ContractListFragment. It loads the paged contract list from ContractRepository and runs
 * three one-off lookups, each publishing to its own LiveData field that the fragment observes.
 * Both detail lookups call the same getContractDetail endpoint; which field gets the result tells
 * the fragment whether to open certification or dismissal info. Each lookup first sets
 * showLoadingResult to true and clears it on success. On failure it sends the server description
 * to errorMessageResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractsListEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

import java.util.HashMap;

public class ContractListViewModel extends BaseListViewModel<ContractsListEntity> {

    private ContractRepository mContractRepository;

    /**
     * Delivers the server's answer with tag set to the list row that was checked, which
     * handleAgentModifyCheck relies on.
     */
    public final UnStickLiveData<CheckAgentSubmitModifyContractEntity> checkAgentSubmitModifyContractResult = new UnStickLiveData<>();
    public final UnStickLiveData<ContractDetailEntity> getPendingSignContractInfoResult = new UnStickLiveData<>();
    public final UnStickLiveData<ContractDetailEntity> getCancelledContractInfoResult = new UnStickLiveData<>();

    public ContractListViewModel() {
        mContractRepository = ContractRepository.getInstance();
    }

    public void checkAgentSubmitModifyContract(ContractsListEntity entity) {
        showLoadingResult.setValue(true);
        ApiCallBack<CheckAgentSubmitModifyContractEntity> callback = new ApiCallBack<CheckAgentSubmitModifyContractEntity>() {
            @Override
            public void onSuccess(CheckAgentSubmitModifyContractEntity data) {
                showLoadingResult.setValue(false);
                // Attaching the originating row lets the observer build the modify-contract bundle
                // from that row's contract_id and agent_tel.
                data.tag = entity;
                checkAgentSubmitModifyContractResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        // Only the row's contract_id is sent; the callback closure keeps the whole row for the
        // tag.
        mContractRepository.checkAgentSubmitModifyContract(entity.contract_id, callback);
        addSubscription(callback);
    }

    /**
     * docId is passed to getContractDetail exactly as contractId is in getPendingSignContractInfo;
     * only the target LiveData differs.
     */
    public void getCancelledContractInfo(String docId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ContractDetailEntity> callback = new ApiCallBack<ContractDetailEntity>() {

            @Override
            public void onSuccess(ContractDetailEntity data) {
                showLoadingResult.setValue(false);
                getCancelledContractInfoResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        // The request goes to the same repository method as the pending-sign lookup. Publishing
        // into getCancelledContractInfoResult is what routes the result to the dismissal info
        // page.
        mContractRepository.getContractDetail(docId, callback);
        addSubscription(callback);
    }

    public void getPendingSignContractInfo(String contractId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ContractDetailEntity> callback = new ApiCallBack<ContractDetailEntity>() {


            @Override
            public void onSuccess(ContractDetailEntity data) {
                showLoadingResult.setValue(false);
                getPendingSignContractInfoResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }
        };
        mContractRepository.getContractDetail(contractId, callback);
        addSubscription(callback);
    }

    @Override
    public void loadData(boolean isRefresh, boolean isHideDialog) {
        HashMap<String, String> params = new HashMap<>();
        ApiCallBack<PageListResponse<ContractsListEntity>> loadPaingCallback = getLoadPaingCallback(isRefresh, isHideDialog, params);
        // A null callback from getLoadPaingCallback skips the request. Otherwise the same params
        // map goes to getListData, and the callback is registered with addSubscription.
        if (loadPaingCallback != null) {
            mContractRepository.getListData(params, loadPaingCallback);
            addSubscription(loadPaingCallback);
        }
    }
}
