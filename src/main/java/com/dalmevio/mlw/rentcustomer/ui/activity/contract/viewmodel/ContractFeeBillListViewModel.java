/*
 * Loads a paged list of fee bills for one contract on top of BaseListViewModel. Callers must use
 * the three-argument loadData. It gets a paging callback from the base class, adds the contract id
 * to the query map, and sends the request.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

import java.util.HashMap;

public class ContractFeeBillListViewModel extends BaseListViewModel<BillEntity> {
    @Override
    public void loadData(boolean isInit, boolean isRefresh) {
        // The inherited two-argument form is refused because this query cannot be built without a
        // contract id.
        throw new UnsupportedOperationException();
    }

    public void loadData(boolean isInit, boolean isRefresh, String contractId) {
        HashMap<String, String> params = new HashMap<>();
        ApiCallBack<PageListResponse<BillEntity>> apiCallBack = getLoadPaingCallback(isInit, isRefresh, params);
        // A null callback from the base class means no page should be loaded, so no request is
        // sent.
        if (apiCallBack==null) {
            return;
        }
        // The base class received this same map instance, so adding the id after the callback is
        // created still reaches the request it sets up.
        params.put("contract_id", contractId);
        ContractRepository.getInstance().getContractCostOrder(params,apiCallBack);
        addSubscription(apiCallBack);


    }
}
