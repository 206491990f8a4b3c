/*
 * Generic envelope that pairs a type string with a payload of any type T.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename CommonWebMsgEntity
 */
public class CommonWebMsgEntity<T> extends BaseEntity {
    public String type;
    public T data;
}
