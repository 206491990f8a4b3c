/*
 * Holds a photo's original and thumbnail references and a type label, with plain accessors that
 * store and return the values unchanged.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class PhotoEntity extends BaseEntity {
    private String origin;
    private String thumb;
    private String type;

    public String getOrigin() {
        return origin;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(String type) {
        this.type = type;
    }
}
