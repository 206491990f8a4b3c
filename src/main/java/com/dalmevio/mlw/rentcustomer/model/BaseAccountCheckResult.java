/*
 * Pairs the checked account's user data with a register_key string.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BaseAccountCheckResult extends BaseEntity {
    public UserEntity account_info;
    public String register_key;
}
