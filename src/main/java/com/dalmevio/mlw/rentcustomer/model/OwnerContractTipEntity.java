package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * House-owner contract tip: status 1 means there are owner contracts to sign, msg tells of them.
 */
public class OwnerContractTipEntity extends BaseEntity {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
