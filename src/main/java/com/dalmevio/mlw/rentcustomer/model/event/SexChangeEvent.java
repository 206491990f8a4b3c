/*
 * Keeps a sex string for BaseSerializableEvent<String>, written by setData and read by getData,
 * null until first set.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class SexChangeEvent implements BaseSerializableEvent<String> {
    private String sex;
    @Override
    public String getData() {
        return sex;
    }

    @Override
    public void setData(String sex) {
        this.sex=sex;
    }
}
