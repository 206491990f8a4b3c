/*
 * Holds one record's text fields: a property address, a start date, a photo reference, a bank
 * account holder's name and phone, and company, house, room, document and contract-version
 * identifiers. Each getter returns its field unchanged, and each setter overwrites its field with
 * no checks, so null or empty values pass through as given.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class HouseKeeper extends BaseEntity {
    private String property_address;
    /**
     * Kept as a String, so no date format is enforced when it is set; whoever reads it must parse
     * it.
     */
    private String start_date;
    private String head_photo;
    private String bank_user_tel;
    private String bank_username;
    /**
     * These identifiers are Strings rather than numbers, so leading zeros or non-numeric values
     * survive unchanged.
     */
    private String company_id;
    private String house_id;
    private String room_id;
    private String document_id;
    private String contract_version;

    public String getBank_user_tel() {
        return bank_user_tel;
    }

    public String getBank_username() {
        return bank_username;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getContract_version() {
        return contract_version;
    }

    public String getDocument_id() {
        return document_id;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getProperty_address() {
        return property_address;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setBank_user_tel(String bank_user_tel) {
        this.bank_user_tel = bank_user_tel;
    }

    public void setBank_username(String bank_username) {
        this.bank_username = bank_username;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setContract_version(String contract_version) {
        this.contract_version = contract_version;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setProperty_address(String property_address) {
        this.property_address = property_address;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
