package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * Posted when the user's email was changed; carries the new email.
 */
public class EmailChangeEvent {
    private String email;

    public EmailChangeEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
