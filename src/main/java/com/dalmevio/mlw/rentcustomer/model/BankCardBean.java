/*
 * Holds one stored bank card record: the bank's name, address and phone, the holder's name and
 * identity card number, the card number, display images, and record values such as a customer id
 * and phone, a default flag, a deleted flag and creation and update times. Every field is private
 * and has a one-to-one getter and setter that neither validate nor convert, so a value reads back
 * unchanged. Ids and flags are ints and times are longs, and nothing here converts between these
 * and the string fields.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BankCardBean extends BaseEntity {
    private String bank_address;
    /**
     * A long that stays 0 when never set. Its unit is not fixed here.
     */
    private long update_time;
    private String bank_tel;
    private String bank_card_no;
    private int id;
    private String background_image;
    private String identity_card_number;
    private String bank_name;
    private String customer_tel;
    /**
     * An int that reads 0 if never set, so an absent value cannot be told apart from an explicit
     * 0.
     */
    private int is_default;
    private String logo_image;
    /**
     * Like is_default, this int reads 0 when it was never set.
     */
    private int if_deleted;
    private long create_time;
    /**
     * The customer id is an int, while the id in some other entities is a String, so do not
     * compare the two directly.
     */
    private int customer_id;
    private String bank_username;

    public String getBackground_image() {
        return background_image;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_tel() {
        return bank_tel;
    }

    public String getBank_username() {
        return bank_username;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public int getId() {
        return id;
    }

    public String getIdentity_card_number() {
        return identity_card_number;
    }

    public int getIf_deleted() {
        return if_deleted;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_tel(String bank_tel) {
        this.bank_tel = bank_tel;
    }

    public void setBank_username(String bank_username) {
        this.bank_username = bank_username;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity_card_number(String identity_card_number) {
        this.identity_card_number = identity_card_number;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
