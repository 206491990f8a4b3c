/*
 * Lists the houses the user has collected, paging with a lastId cursor, and lets a row be
 * uncollected. loadData and loadDataWithParams fill a params map kept across calls and pass it to
 * the paging in AbsListBasePresenter, which fills dataList. cancelCollect reads that dataList and
 * removes the row when the server replies. subscribeEvents wires RxBus events: login and logout
 * hide the list loading state, and a city change reloads the first page only while the token is
 * valid.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LoginEvent;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.DataCodeResponse;
import com.dalmevio.mlw.rentcustomer.model.source.HouseRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseCollectListContract;

import java.util.HashMap;

import rx.functions.Action1;

public class HouseCollectListPresenter extends AbsListBasePresenter<RentHouseListEntity, HouseRepository, HouseCollectListContract.View> implements AbsListBaseContract.Presenter<HouseCollectListContract.View> {
    private int position;

    @Override
    public void loadData(boolean isRefresh) {
        loadDataWithParams(isRefresh, null);
    }

    /**
     * Created in initRepository and shared by every load. Entries are merged in and overwritten,
     * never removed, so a parameter passed once is sent again on later pages.
     */
    private HashMap<String, String> params;

    @Override
    public void loadDataWithParams(boolean isRefresh, HashMap<String, String> params) {
        if (params != null)
            this.params.putAll(params);
        // A refresh restarts from lastId 0, and a load-more uses the document id of the last row
        // held; for example, rows ending in id "d9" make the next request send lastId=d9.
        if (isRefresh) {
            this.params.put("lastId", "0");
        } else {
            // If the list is empty on a load-more, lastId keeps whatever the previous request
            // sent.
            if (dataList != null && !dataList.isEmpty()) {
                this.params.put("lastId", dataList.get(dataList.size() - 1).getDocument_id());
            }
        }
        super.loadDataWithParams(isRefresh, this.params);
    }

    @Override
    protected HouseRepository createRepository() {
        return HouseRepository.getInstance();
    }

    public boolean isLoggedIn() {
        return RequestParamKeeper.getInstance().isTokenValid();
    }

    public void cancelCollect(int position, String houseId) {
        // The callback looks up the row taken here when the reply arrives, so each reply removes
        // its own row.
        this.position = position;
        final RentHouseListEntity item = dataList.get(position);
        ApiCallBack<DataCodeResponse> deleteCollectCallBack = new ApiCallBack<DataCodeResponse>() {
            @Override
            public void onSuccess(DataCodeResponse dataCodeResponse) {
                // The row is found again by identity because dataList may have changed between
                // request and reply; if it is gone, index is -1 and nothing is removed.
                int index = dataList.indexOf(item);
                if (index != -1) {
                    dataList.remove(index);
                    view.showCollectedHouses(index, dataList);
                    // When the last row is removed, the view is switched to its list loading
                    // state.
                    if (dataList.isEmpty()) {
                        view.showListLoading();
                    }
                }
                view.showCollectListEmpty();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        // cityId comes from the base presenter and is sent along with the house id.
        repository.addOrCancelCollect(houseId, cityId, deleteCollectCallBack);
        addSubscription(deleteCollectCallBack);
    }


    public void subscribeEvents() {
        addSubscription(RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                view.hideCollectListLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
        addSubscription(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                view.hideCollectListLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        addSubscription(RxBus.getInstance().toObservable(CityChangeEvent.class).subscribe(new Action1<CityChangeEvent>() {
            @Override
            public void call(CityChangeEvent cityChangeEvent) {
                // Collected houses depend on a valid token, so a city change while logged out does
                // not reload.
                if (isLoggedIn()) {
                    loadData(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    @Override
    protected void initRepository() {
        super.initRepository();
        position = -1;
        params = new HashMap<>();
    }
}
