/*
 * Wraps one public pdf_url string on top of BaseEntity, with no accessors.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class ViewContractUrlEntity extends BaseEntity {

    public String pdf_url;
}
