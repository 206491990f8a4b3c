/*
 * Holds one relationship string for BaseSerializableEvent<String>; getData returns the last value
 * passed to setData, or null if setData was never called.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;

public class RelationshipEvent implements BaseSerializableEvent<String> {
    private String relationship;
    @Override
    public String getData() {
        return relationship;
    }

    @Override
    public void setData(String relationship) {
        this.relationship=relationship;
    }
}
