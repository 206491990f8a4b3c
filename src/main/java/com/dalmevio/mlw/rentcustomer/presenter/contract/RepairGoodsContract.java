package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;

import java.util.List;

/**
 * MVP contract of the repair goods category screen.
 */
public interface RepairGoodsContract {
    public interface View extends BaseView {
        void showRepairGoodsCategories(List<RepairGoodsCategoryEntity> categories);
    }
}
