/*
 * Holds one group of nationality names filed under a shared prefix.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

public class NationalityGroupEntity extends BaseEntity {
/**
 "list": [
 "加拿大",
 "墨西哥"
 ],
 "prefix": "A"
 */

    private List<String> list;
    private String prefix;

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up here.
     */
    public List<String> getList() {
        return list;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
