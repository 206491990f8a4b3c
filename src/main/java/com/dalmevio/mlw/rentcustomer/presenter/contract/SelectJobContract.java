package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.OccupationEntity;
import java.util.List;

public interface SelectJobContract {
    /**
     * View side of job selection. It receives the occupation list to display.
     */
    public interface View extends BaseView {
        void showOccupations(List<OccupationEntity> occupationList);
    }
}
