/*
 * Shows the house search list with filters. A FilterConditionEntity built in the constructor holds
 * the chosen filters; addFilter, addActivities and clearFilters change it. Each loadData turns it
 * into a request map for the paging in AbsListBasePresenter, 20 items a page. loadSearchConfig
 * fetches a city's filter configuration, saves it through the repository and shows it. On a city
 * change, subscribeEvents reloads the config, clears the filters and refreshes the list.
 * Filter-panel events toggle the view state, and second-filter events only record whether that
 * panel is open.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.FilterChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.SecondFilterChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConditionEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.HouseRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.presenter.contract.HouseListContract;

import java.util.List;

import rx.functions.Action1;

public class HouseListPresenter extends AbsListBasePresenter<RentHouseListEntity, HouseRepository, HouseListContract.View> implements AbsListBaseContract.Presenter<HouseListContract.View> {
    /**
     * Built once in the constructor and kept for the presenter's life; it is cleared rather than
     * replaced.
     */
    private FilterConditionEntity filterCondition;
    private AppRepository appRepository2;
    private boolean secondFilterShown;

    public HouseListPresenter() {
        super();
        filterCondition = new FilterConditionEntity();
    }

    /**
     * Runs apart from the list load, so the config and the house list can arrive in either order.
     */
    private void loadSearchConfig(final String cityId) {
        ApiCallBack<FilterConfigEntity> callBack = new ApiCallBack<FilterConfigEntity>() {
            @Override
            public void onSuccess(FilterConfigEntity filterConfigEntity) {
                // The config is saved under the city id captured when the call started, not under
                // whichever city is current when the reply comes.
                repository.saveSearchConfigToNative(cityId, filterConfigEntity);
                view.showFilterConfig(filterConfigEntity);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
            }
        };
        repository.getSearchConfig(cityId, callBack);
        addSubscription(callBack);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The map is rebuilt from the filter state on every call, so filter changes take effect on
        // the next load or refresh.
        super.loadDataWithParams(isRefresh, filterCondition.formatParamsToMap());
    }

    public void addFilter(SelectionEntity selectionEntity) {
        filterCondition.addFilterCondition(selectionEntity);
    }

    public void clearFilters() {
        filterCondition.clearCondition();
    }

    @Override
    protected HouseRepository createRepository() {
        return HouseRepository.getInstance();
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    public void subscribeEvents() {
        addSubscription(RxBus.getInstance().toObservable(FilterChangeEvent.class).subscribe(new Action1<FilterChangeEvent>() {
            @Override
            public void call(FilterChangeEvent filterChangeEvent) {
                if (filterChangeEvent.isShow()) {
                    view.hideHouseListLoading();
                } else {
                    view.showHouseListEmpty();
                }
            }
        }));
        //切换城市后重新加载城市对应的筛选配置
        addSubscription(RxBus.getInstance().toObservable(CityChangeEvent.class).subscribe(new Action1<CityChangeEvent>() {
            @Override
            public void call(CityChangeEvent cityChangeEvent) {
                // The new city's config is requested and the old filters are dropped before the
                // first page is requested, so that page carries no filters from the previous city.
                loadSearchConfig(cityChangeEvent.getCityEntity().getId());
                filterCondition.clearCondition();
                loadDataWithParams(true, filterCondition.formatParamsToMap());
            }
        }));

        addSubscription(RxBus.getInstance().toObservable(SecondFilterChangeEvent.class).subscribe(new Action1<SecondFilterChangeEvent>() {
            @Override
            public void call(SecondFilterChangeEvent event) {
                secondFilterShown = event.isShow();
            }
        }));
    }

    public void loadDefaultConfig() {
        CityEntity cityEntity = appRepository2.getCurrentCity();
        // With no current city, the fixed id "12" is used.
        loadSearchConfig(cityEntity == null ? "12" : cityEntity.getId());
    }

    public void addActivities(List<String> activities) {
        filterCondition.addActivityList(activities);
    }

    @Override
    protected void initRepository() {
        // The parent sets up the list repository first; appRepository2 is read only by
        // loadDefaultConfig.
        super.initRepository();
        appRepository2 = AppRepository.getInstance();
    }
}
