/*
 * Flatmate identity and contact data. The string fields start empty rather than null, so they can
 * be read without null checks unless something later sets them to null.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * @typename FlatmateInfoEntity
 */
public class FlatmateInfoEntity extends BaseEntity {
    public String name = "";
    public String card_type = "";
    public String card_num = "";
    public String nationality = "";
    public String phone = "";
    public String relationship = "";

    /**
     * False until set.
     */
    public boolean idVerifySuccess;
}
