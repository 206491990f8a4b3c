/*
 * Event carrying a single bank string, given to the constructor and read from a public field.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

public class BankChangeEvent {
    public String bank;

    public BankChangeEvent(String bank) {
        this.bank=bank;
    }
}
