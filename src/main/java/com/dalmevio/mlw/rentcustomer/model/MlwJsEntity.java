/*
 * Names a handler and carries its parameters as an untyped Object that the caller must cast.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class MlwJsEntity extends BaseEntity {
    public String handler;
    public Object parameters;
}
