/*
 * Event holding one newPhone string, set only through its setter and null until then.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

public class ChangePhoneSuccessEvent {
    private String newPhone;

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }
}
