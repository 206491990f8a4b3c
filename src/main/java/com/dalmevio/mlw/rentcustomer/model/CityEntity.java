package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * A city of the city list; kept as the current city in SPManager ("current_city").
 */
public class CityEntity extends BaseEntity {
    private String id;
    private String name;
    private String short_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }
}
