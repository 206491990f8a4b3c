/*
 * Holds one number string for BaseSerializableEvent<String>; it is kept as text, not parsed, and
 * is null until setData runs.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class NumberChangeEvent implements BaseSerializableEvent<String> {
    private String number;
    @Override
    public String getData() {
        return number;
    }

    @Override
    public void setData(String number) {
        this.number=number;
    }
}
