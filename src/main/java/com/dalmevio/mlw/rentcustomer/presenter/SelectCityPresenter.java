/*
 * Loads the city list for a city picker and turns the user's choice into bus events. loadCities
 * fetches the list from AppRepository through getNativeCityData and shows it. When the presenter
 * was built with false, it then also reports the city already stored in the repository as
 * selected. saveCurrentCity stores the city and then posts CityChangeEvent, while
 * postTempCityChange posts TempCityChangeEvent without storing anything.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.event.CityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.event.TempCityChangeEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SelectCityContract;

import java.util.List;

public class SelectCityPresenter extends AbsPresenter<SelectCityContract.View> implements BasePresenter<SelectCityContract.View> {

    private AppRepository repository;

    /**
     * Set once from the constructor. False makes loadCities pass the stored current city to
     * onCitySelected after the list is shown.
     */
    private boolean autoSelectCity;

    public SelectCityPresenter(boolean initiative) {
        autoSelectCity = initiative;
    }

    @Override
    protected void initRepository() {
        repository = AppRepository.getInstance();
    }

    public void loadCities() {
        ApiCallBack<List<CityEntity>> callBack = new ApiCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> result) {
                view.showCityList(result);
                // Runs after showCityList, so the list is on screen before the stored city is
                // reported. With true, no city is selected here.
                if (!autoSelectCity) {
                    view.onCitySelected(repository.getCurrentCity());
                }
            }

            @Override
            public void onError(BaseResponse response) {
                view.showError(response.getDesc());
            }
        };
        repository.getNativeCityData(callBack);
        addSubscription(callBack);
    }

    public void saveCurrentCity(CityEntity city) {
        // The city is saved before the event is posted, so anything reacting to CityChangeEvent
        // can already read the new city back from the repository.
        repository.saveCurrentCity(city);
        RxBus.getInstance().post(new CityChangeEvent(city));
    }

    public void postTempCityChange(CityEntity city) {
        RxBus.getInstance().post(new TempCityChangeEvent(city));
    }

}
