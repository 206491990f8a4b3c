/*
 * Groups a bank card's number, bank id and name, holder name, bank address and phone as public
 * strings.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BankInfoConfirmEntity extends BaseEntity {
    public String bank_card_no;
    public String bank_id;
    public String bank_name;
    public String bank_username;
    public String bank_address;
    public String bank_tel;
}
