/*
 * Loads the repair goods categories from ServiceOrderRepository and shows them, with a loading
 * indicator around the request.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairGoodsContract;

import java.util.List;

public class RepairGoodsPresenter extends AbsPresenter<RepairGoodsContract.View>
        implements BasePresenter<RepairGoodsContract.View> {

    ServiceOrderRepository serviceOrderRepository;

    @Override
    protected void initRepository() {
        serviceOrderRepository = ServiceOrderRepository.getInstance();
    }

    public void loadCategories() {
        view.showLoading();
        ApiCallBack<List<RepairGoodsCategoryEntity>> apiCallBack = new ApiCallBack<List<RepairGoodsCategoryEntity>>() {
            @Override
            public void onSuccess(List<RepairGoodsCategoryEntity> data) {
                // A null list is not shown, but loading is hidden either way; an empty list is
                // passed on as it is.
                if (data != null)
                    view.showRepairGoodsCategories(data);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // Here the callback is registered before the request starts, the reverse of the order used
        // in the other presenters.
        addSubscription(apiCallBack);
        serviceOrderRepository.getRepairCategoryItems(apiCallBack);
    }
}
