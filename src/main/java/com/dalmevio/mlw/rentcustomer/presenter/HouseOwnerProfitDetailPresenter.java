/*
 * Loads the profit breakdown of one house for a given rent date from the
 * HouseOwnerProfitOwnerRepository singleton and passes the item list to the view. loadProfitDetail
 * shows loading first and hides it once a reply arrives. A transport failure shows the error text
 * instead.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitItemEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.HouseOwnerProfitOwnerRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseOwnerProfitDetailContract;

public class HouseOwnerProfitDetailPresenter extends AbsPresenter<HouseOwnerProfitDetailContract.View> implements BasePresenter<HouseOwnerProfitDetailContract.View> {
    private HouseOwnerProfitOwnerRepository repository;

    @Override
    protected void initRepository() {
        repository = HouseOwnerProfitOwnerRepository.getInstance();
    }

    public void loadProfitDetail(String houseId, String rentDate) {
        view.showLoading();
        ApiCallBack<PageListResponse<HouseOwnerProfitItemEntity>> apiCallBack = new ApiCallBack<PageListResponse<HouseOwnerProfitItemEntity>>() {
            @Override
            public void onSuccess(PageListResponse<HouseOwnerProfitItemEntity> houseOwnerProfits) {
                // A null page shows no items but still ends the loading state.
                if (houseOwnerProfits != null) {
                    view.showProfitItems(houseOwnerProfits.getData());
                }
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };

        // The callback is registered before the request is issued, so it is tracked from the
        // start.
        addSubscription(apiCallBack);
        repository.getHouseOwnerProfitDetail(houseId, rentDate, apiCallBack);
    }
}
