/*
 * Result of an owner signing submission: a message text and an integer status code.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class HouseOwnerSignCommitResultEntity extends BaseEntity {
    public String msg;
    public int status;
}
