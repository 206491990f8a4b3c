/*
 * Groups seven named filter conditions (area, expectation, price, rent type, room, room features,
 * shared room), each a Condition with its own options and query name. The setters and getters are
 * plain, so any group can be null until it is set. The conditions are read through their Condition
 * objects, whose getSelections call rewrites keys and prunes entries on every read.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;

public class ConditionsEntity implements Serializable {
    private Condition build_area;
    private Condition is_expect;
    private Condition rent_price;
    private Condition rent_type;
    private Condition room;
    private Condition room_features;
    private Condition shared_room;

    public Condition getBuild_area() {
        return build_area;
    }

    public Condition getIs_expect() {
        return is_expect;
    }

    public Condition getRent_price() {
        return rent_price;
    }

    public Condition getRent_type() {
        return rent_type;
    }

    public Condition getRoom() {
        return room;
    }

    public Condition getRoom_features() {
        return room_features;
    }

    public Condition getShared_room() {
        return shared_room;
    }

    public void setBuild_area(Condition build_area) {
        this.build_area = build_area;
    }

    public void setIs_expect(Condition is_expect) {
        this.is_expect = is_expect;
    }

    public void setRent_price(Condition rent_price) {
        this.rent_price = rent_price;
    }

    public void setRent_type(Condition rent_type) {
        this.rent_type = rent_type;
    }

    public void setRoom(Condition room) {
        this.room = room;
    }

    public void setRoom_features(Condition room_features) {
        this.room_features = room_features;
    }

    public void setShared_room(Condition shared_room) {
        this.shared_room = shared_room;
    }

    @Override
    public String toString() {
        // Reads only rent_type, so it throws if rent_type is null. Because it goes through
        // getSelections, logging this object also rewrites keys and drops custom options.
        return rent_type.getSelections().toString() + "  -- " + rent_type.getSelections().toString();
    }
}
