/*
 * Event carrying a single cancel string, given to the constructor and kept in a public field.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

public class OrderCancelEvent {
    public String cancel;

    public OrderCancelEvent(String cancel) {
        this.cancel = cancel;
    }
}
