/*
 * Lets the agent screen's presenter hand its view the list of house keepers to display.
 */
package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;

import java.util.List;

/**
 * MVP contract of the "my agent" screen.
 */
public interface AgentContract {
    public interface View extends BaseView {
        void showHouseKeepers(List<HouseKeeper> houseKeepers);
    }
}
