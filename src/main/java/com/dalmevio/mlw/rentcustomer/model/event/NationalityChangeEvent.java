/*
 * Stores a nationality string for BaseSerializableEvent<String>. setData's parameter is named
 * relationship, but its value goes into the nationality field that getData returns.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class NationalityChangeEvent implements BaseSerializableEvent<String> {
    private String nationality;
    @Override
    public String getData() {
        return nationality;
    }

    @Override
    public void setData(String relationship) {
        this.nationality =relationship;
    }
}
