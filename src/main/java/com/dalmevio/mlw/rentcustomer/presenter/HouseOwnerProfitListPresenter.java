/*
 * Lists a house owner's profit records through the shared paging in AbsListBasePresenter, with its
 * own repository instance and no request parameters.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.model.source.HouseOwnerProfitOwnerRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;

import java.util.HashMap;

public class HouseOwnerProfitListPresenter extends AbsListBasePresenter<HouseOwnerProfitEntity, HouseOwnerProfitOwnerRepository, AbsListBaseContract.View<HouseOwnerProfitEntity>> implements AbsListBaseContract.Presenter<AbsListBaseContract.View<HouseOwnerProfitEntity>> {

    @Override
    protected HouseOwnerProfitOwnerRepository createRepository() {
        return new HouseOwnerProfitOwnerRepository();
    }

    @Override
    protected int getPageSize() {
        // Asks for up to 999 records per request.
        return 999;
    }

    @Override
    public void loadData(boolean isRefresh) {
        super.loadDataWithParams(isRefresh, new HashMap<String, String>());
    }
}
