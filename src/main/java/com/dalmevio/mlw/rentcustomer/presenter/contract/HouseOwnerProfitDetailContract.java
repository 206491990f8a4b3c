package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitItemEntity;

import java.util.List;

/**
 * MVP contract of the house owner income detail screen.
 */
public interface HouseOwnerProfitDetailContract {
    public interface View extends BaseView {
        void showProfitItems(List<HouseOwnerProfitItemEntity> items);
    }
}
