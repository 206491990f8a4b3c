/*
 * Holds a customer's card number, card type, account name and phone as public strings.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class AccountCardInfo extends BaseEntity {
    public String card_number;
    public String card_type;
    public String customer_tel;
    public String card_account_name;
}
