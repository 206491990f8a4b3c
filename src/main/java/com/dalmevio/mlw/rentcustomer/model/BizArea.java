/*
 * Represents a business area as a filter choice, implementing IFilterEntitySelections so it can
 * appear as a leaf item in a filter list. warpEntity turns the area into filter parameters and has
 * two shapes. With no key, it yields the area id under "biz_area_id" plus a "position" entry built
 * from the coordinates. With a key, it yields a single entry that uses that key. isNear reports
 * which shape applies, because it tests the same key emptiness that warpEntity does.
 */
package com.dalmevio.mlw.rentcustomer.model;

import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;

import java.io.Serializable;
import java.util.List;

public class BizArea implements Serializable, IFilterEntitySelections {
    private String biz_area_id;
    private String biz_area;
    private String latitude;
    private String longitude;
    /**
     * Set only through the three-argument constructor, and it decides the warpEntity shape and
     * isNear. Note that constructor's order: name, key, then id.
     */
    private String key;

    public BizArea(String biz_area, String key, String biz_area_id) {
        this(biz_area, biz_area_id);
        this.key = key;
    }

    public BizArea(String biz_area, String biz_area_id) {
        this.biz_area = biz_area;
        this.biz_area_id = biz_area_id;
    }

    /**
     * Leaves key null, so areas built here always take the two-entry path in warpEntity.
     */
    public BizArea(String biz_area, String biz_area_id, String latitude, String longitude) {
        this.biz_area = biz_area;
        this.biz_area_id = biz_area_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public BizArea() {
    }

    public String getBiz_area() {
        return biz_area;
    }

    public String getBiz_area_id() {
        return biz_area_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public void setBiz_area_id(String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getFilterTitle() {
        return biz_area;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        // Null rather than an empty list marks the area as having no children.
        return null;
    }

    @Override
    public int getID() {

        // Integer.parseInt throws NumberFormatException if biz_area_id is null or not a decimal
        // integer. For example, "12" gives 12 but "a12" throws.
        return Integer.parseInt(biz_area_id);
    }

    @Override
    public void setIcon(int id) {
    }

    @Override
    public int getIcon() {
        return -1;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the
        // two-entry form.
        if (TextUtils.isEmpty(key)) {
            // Joins the coordinates with a comma. For example, latitude "31.2" and longitude
            // "121.4" give "31.2,121.4".
            return new SelectionEntity[]{
                    new SelectionEntity(biz_area, "biz_area_id", biz_area_id),
                    new SelectionEntity("", "position", latitude + "," + longitude)
            };
        }

        // A non-empty key replaces the "biz_area_id" parameter name and drops the position entry.
        return new SelectionEntity[]{
                new SelectionEntity(biz_area, key, biz_area_id)
        };
    }

    /**
     * Mirrors the test at the top of warpEntity, so true here means warpEntity returns the single
     * keyed entry.
     */
    public boolean isNear() {
        return !TextUtils.isEmpty(key);
    }

    @Override
    public String toString() {
        return "BizArea{" +
                "biz_area_id='" + biz_area_id + '\'' +
                ", biz_area='" + biz_area + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
