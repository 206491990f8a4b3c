package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * Tells whether the second-level filter panel of the house list is shown.
 */
public class SecondFilterChangeEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
