/*
 * Defines what the advice screen's presenter can tell its view: an error message, the city to
 * show, and the end of loading.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;

/**
 * MVP contract of the advice (suggestion) screen.
 */
public interface AdviceContract {
    public interface View extends BaseView {
        void showAdviceError(String message);

        void showCity(CityEntity city);

        void hideAdviceLoading();
    }
}
