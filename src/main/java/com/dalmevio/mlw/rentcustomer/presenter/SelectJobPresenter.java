/*
 * Fetches the occupation list from UserRepository and hands it to the view, with a loading
 * indicator shown while the request runs.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.OccupationEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SelectJobContract;

import java.util.List;

public class SelectJobPresenter extends AbsPresenter<SelectJobContract.View> implements BasePresenter<SelectJobContract.View> {

    UserRepository userRepository;

    @Override
    protected void initRepository() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * Loading is shown before the request and hidden in onSuccess once the list is shown. onError
     * reports the response description. Unlike the other presenters here, the callback is passed
     * to addSubscription before getOccupationList is called.
     */
    public void loadJobs() {
        view.showLoading();
        ApiCallBack<List<OccupationEntity>> callBack = new ApiCallBack<List<OccupationEntity>>() {
            @Override
            public void onSuccess(List<OccupationEntity> result) {
                view.showOccupations(result);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        addSubscription(callBack);
        userRepository.getOccupationList(callBack);
    }

}
