/*
 * Stores an address string for BaseSerializableEvent<String>: setData keeps it and getData hands
 * it back, null until set.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class HouseAddressEvent implements BaseSerializableEvent<String> {

    private String address;
    @Override
    public String getData() {
        return address;
    }

    @Override
    public void setData(String address) {
        this.address =address;
    }
}
