/*
 * Holds one CityEntity from the constructor, replaceable through setCityEntity. Being its own
 * class, it stays distinct by type from CityChangeEvent even though the fields match.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.model.CityEntity;

public class TempCityChangeEvent {
    private CityEntity cityEntity;

    public TempCityChangeEvent(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }
}
