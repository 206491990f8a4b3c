/*
 * Holds a card lookup result: a success flag, bank name, code and id, card type, number and name,
 * plus ATM, POS and creditCard strings.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BankNameEntity extends BaseEntity {
    public boolean success;
    public String bankName;
    public String bankCode;
    public String bankID;
    public String cardType;
    public String cardNumber;
    public String cardName;
    public String ATM;
    public String POS;
    public String creditCard;

    /**
     * True only when cardType exactly matches the fixed label. TextUtils.equals returns false when
     * cardType is null.
     */
    public boolean isDebitCard() {
        return TextUtils.equals("借记卡", cardType);
    }
}
