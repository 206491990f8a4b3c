/*
 * Groups nearby points of interest under one category name. This class and PoiEntity are both
 * Serializable, but serializing it also needs the list object itself to be serializable.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.io.Serializable;
import java.util.List;

public class NearbyEntity implements Serializable {

    private String name;
    private List<PoiEntity> infos;

    public NearbyEntity(String name, List<PoiEntity> infos) {
        this.name = name;
        this.infos = infos;
    }

    public List<PoiEntity> getInfos() {
        return infos;
    }

    public String getName() {
        return name;
    }

    public void setInfos(List<PoiEntity> infos) {
        this.infos = infos;
    }

    public void setName(String name) {
        this.name = name;
    }
}
