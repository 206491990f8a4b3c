package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import java.util.List;

public interface SelectCityContract {
    /**
     * View side of city selection: receives the city list and the chosen city.
     */
    public interface View extends BaseView {
        void showCityList(List<CityEntity> cityList);

        void onCitySelected(CityEntity city);
    }
}
