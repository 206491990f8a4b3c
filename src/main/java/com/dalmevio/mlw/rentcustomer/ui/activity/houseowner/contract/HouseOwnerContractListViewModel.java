/*
 * Supplies pages of house-owner contracts to the base list view model. The base class builds the
 * paging callback, and this class only issues the repository request with it.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

import java.util.HashMap;

public class HouseOwnerContractListViewModel extends BaseListViewModel<HouseOwnerContractListEntity> {
    private ContractRepository contractRepository = ContractRepository.getInstance();

    @Override
    public void loadData(boolean refresh, boolean append) {
        HashMap<String, String> params = new HashMap<>();
        // The same params map is handed to getLoadPaingCallback and then to the repository, so any
        // entries the base adds travel with the request.
        ApiCallBack<PageListResponse<HouseOwnerContractListEntity>> callback = getLoadPaingCallback(refresh, append, params);
        // A null callback means the base has decided not to load this time, so no request is made.
        if (callback == null) return;

        contractRepository.getHouseOwnerContractList(params, callback);
        addSubscription(callback);
    }
}
