package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * Plain result carrying a message to show, e.g. after booking a viewing.
 */
public class StringResult extends BaseEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
