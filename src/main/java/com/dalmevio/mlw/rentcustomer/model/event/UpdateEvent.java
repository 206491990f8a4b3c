/*
 * Event carrying one UpdateInfoEntity, supplied to the constructor and replaceable through the
 * setter. The event holds the same reference, so changes made to that entity show through
 * getUpdateInfoEntity.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;

public class UpdateEvent {

    private UpdateInfoEntity updateInfoEntity;

    public UpdateEvent(UpdateInfoEntity updateInfoEntity) {
        this.updateInfoEntity = updateInfoEntity;
    }

    public UpdateInfoEntity getUpdateInfoEntity() {
        return updateInfoEntity;
    }

    public void setUpdateInfoEntity(UpdateInfoEntity updateInfoEntity) {
        this.updateInfoEntity = updateInfoEntity;
    }
}
