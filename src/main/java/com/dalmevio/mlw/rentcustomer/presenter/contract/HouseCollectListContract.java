/*
 * Extends the generic paged list view for collected houses with a list update at a position, its
 * own empty state and an end-of-loading call.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;

import java.util.List;

/**
 * MVP contract of the list of collected houses.
 */
public interface HouseCollectListContract {
    public interface View extends AbsListBaseContract.View<RentHouseListEntity> {
        void showCollectedHouses(int position, List<RentHouseListEntity> houses);

        void showCollectListEmpty();

        void hideCollectListLoading();
    }
}
