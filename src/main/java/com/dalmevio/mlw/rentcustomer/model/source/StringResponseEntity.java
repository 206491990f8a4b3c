package com.dalmevio.mlw.rentcustomer.model.source;

/**
 * Result of a feedback submit: the message shown to the user.
 */
public class StringResponseEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
