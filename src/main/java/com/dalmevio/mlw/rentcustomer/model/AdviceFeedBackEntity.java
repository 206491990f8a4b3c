/*
 * Describes one feedback category with an int id and a type label. sub_type nests further entries
 * of the same class, so categories can form a tree of any depth.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

public class AdviceFeedBackEntity extends BaseEntity {
    private int id;
    private String type;
    /**
     * The getter returns this list itself, so changes a caller makes to it show up in the entity.
     */
    private List<AdviceFeedBackEntity> sub_type;

    public int getId() {
        return id;
    }

    public List<AdviceFeedBackEntity> getSub_type() {
        return sub_type;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSub_type(List<AdviceFeedBackEntity> sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
