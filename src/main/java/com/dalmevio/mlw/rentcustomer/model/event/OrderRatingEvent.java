/*
 * Event carrying a single desc string, set by the constructor in a public field.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

public class OrderRatingEvent {
    public String desc;

    public OrderRatingEvent(String desc) {
        this.desc = desc;
    }
}
