/*
 * Extends the generic paged list view for houses with the filter configuration to draw, a
 * house-list empty state and an end-of-loading call.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;

/**
 * MVP contract of the filtered house list.
 */
public interface HouseListContract {
    public interface View extends AbsListBaseContract.View<RentHouseListEntity> {
        void showFilterConfig(FilterConfigEntity config);

        void showHouseListEmpty();

        void hideHouseListLoading();
    }
}
