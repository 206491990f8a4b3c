/*
 * A district in a location filter, carrying its name, id, coordinates and business areas. It
 * adapts them to IFilterEntitySelections so a filter can walk districts and their BizArea children
 * the same way. The id and coordinates are strings. The id is parsed to an int only when getID is
 * called.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 区县的实体类
 */
public class District implements IFilterEntitySelections, Serializable {
    private String district_id; //区县ID
    private String district; //区县名字
    private String latitude; //纬度
    private String longitude; //经度
    private List<BizArea> biz_area; //商圈列表

    public District() {
    }

    /**
     * Leaves latitude and longitude null.
     */
    public District(String district, String district_id, List<BizArea> biz_area) {
        this.district = district;
        this.district_id = district_id;
        this.biz_area = biz_area;
    }

    public List<BizArea> getBiz_area() {
        return biz_area;
    }

    /**
     * Copies into a new list typed as the interface, because a List<BizArea> cannot be returned as
     * a List<IFilterEntitySelections>. Returns null when biz_area is null and an empty list when
     * it is empty.
     */
    @Override
    public List<IFilterEntitySelections> getChildList() {
        if (getBiz_area() != null) {
            List<IFilterEntitySelections> list = new ArrayList<>();
            list.addAll(getBiz_area());
            return list;
        }
        return null;
    }


    public String getDistrict() {
        return district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    @Override
    public String getFilterTitle() {
        return district;
    }

    /**
     * Parses the string id on each call, so "12" gives 12. Integer.parseInt throws
     * NumberFormatException when district_id is null or not an integer.
     */
    @Override
    public int getID() {
        return Integer.parseInt(district_id);
    }

    /**
     * -1 means no icon. setIcon ignores its argument, so this stays -1.
     */
    @Override
    public int getIcon() {
        return -1;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    public void setBiz_area(List<BizArea> biz_area) {
        this.biz_area = biz_area;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setIcon(int icon) {

    }

    @Override
    public String toString() {
        return "District{" +
                "district_id='" + district_id + '\'' +
                ", district='" + district + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", biz_area=" + biz_area +
                '}';
    }

    /**
     * Wraps the district as one SelectionEntity made of its title, the key "district_id" and the
     * id string.
     */
    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{new SelectionEntity(this.getDistrict(), "district_id", this.getDistrict_id())};
    }
}
