/*
 * Implements BaseSerializableEvent<String> by storing the value given to setData and returning it
 * from getData; it is null until setData is called.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class CardTypeChangeEvent implements BaseSerializableEvent<String> {
    private String cardType;

    @Override
    public String getData() {
        return cardType;
    }

    @Override
    public void setData(String type) {
        this.cardType = type;
    }
}
