package com.dalmevio.mlw.rentcustomer.presenter.contract;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;

/**
 * MVP contract of the smart door lock screen.
 */
public interface DoorLockContract {
    public interface View extends BaseView {
        void showDoorLock(DoorLockEntity entity);

        void hideDoorLockLoading();
    }
}
