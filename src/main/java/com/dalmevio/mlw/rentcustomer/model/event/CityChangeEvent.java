/*
 * Event carrying one CityEntity passed to the constructor; the setter can replace it later, and
 * the event keeps the reference it was given rather than a copy.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.model.CityEntity;

public class CityChangeEvent {
    private CityEntity cityEntity;
    public CityChangeEvent(CityEntity cityEntity) {
        this.cityEntity=cityEntity;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }
}
