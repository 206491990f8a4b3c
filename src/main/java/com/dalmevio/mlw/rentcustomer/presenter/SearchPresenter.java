/*
 * Runs a keyword search limited to the current city and shows the results, with no loading
 * indicator.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.SearchResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SearchContract;

public class SearchPresenter extends AbsPresenter<SearchContract.View>
        implements BasePresenter<SearchContract.View> {

    private AppRepository appRepository;

    @Override
    protected void initRepository() {
        appRepository = AppRepository.getInstance();
    }

    public void search(String keyword) {

        ApiCallBack<SearchResponse> onSubscribe = new ApiCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse data) {
                // Only the list inside the response is passed to the view.
                view.showSearchResults(data.getData());
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // The city is read on each call, so every search uses the city that is current at that
        // moment; getCurrentCity must not return null here.
        String cityId = appRepository.getCurrentCity().getId();
        appRepository.getCompleteSearchInfo(keyword, cityId, onSubscribe);
        addSubscription(onSubscribe);
    }
}
