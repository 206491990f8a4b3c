/*
 * Fetches house-owner profit data through HouseOwnerContractService and serves it to the generic
 * list contract. getHouseOwnerProfitDetail pages profit items for a year and company, while
 * getListData pages HouseOwnerProfitEntity through the service's contract-list endpoint. Both
 * compose RxUtil's scheduler transformer and report through the given ApiCallBack.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitItemEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.HouseOwnerContractService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.util.HashMap;

public class HouseOwnerProfitOwnerRepository extends AbsRepository implements AbsListBaseContract.Repository<HouseOwnerProfitEntity> {

    private HouseOwnerContractService houseOwnerContractService;

    public static HouseOwnerProfitOwnerRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The constructor is public, so besides the shared instance from getInstance, callers can make
     * separate instances, each creating its own service.
     */
    public HouseOwnerProfitOwnerRepository() {
        super();
        houseOwnerContractService = apiRequestHelper.createService(HouseOwnerContractService.class);
    }

    private static class SingletonHolder {
        private static final HouseOwnerProfitOwnerRepository INSTANCE = new HouseOwnerProfitOwnerRepository();
    }

    public void getHouseOwnerProfitDetail(String year, String companyId, ApiCallBack<PageListResponse<HouseOwnerProfitItemEntity>> callBack) {
        houseOwnerContractService.getHouseOwnerProfitDetail(year, companyId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    @Override

    public void getListData(HashMap<String, String> params,ApiCallBack<PageListResponse<HouseOwnerProfitEntity>> callBack) {
        // Forwards the list screen's map to getHouseOwnerContractList and reads the response as
        // PageListResponse<HouseOwnerProfitEntity>, matching the service's declared type.
        houseOwnerContractService.getHouseOwnerContractList(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }
}
