/*
 * Carries one string value through BaseSerializableEvent<String>; getData returns whatever setData
 * last stored, or null before that.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class IsRentChangeEvent implements BaseSerializableEvent<String> {

    private String value;
    @Override
    public String getData() {
        return value;
    }

    @Override
    public void setData(String value) {
        this.value =value;
    }
}
