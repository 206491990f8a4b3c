package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * Tells whether the filter panel of the house list is shown.
 */
public class FilterChangeEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
