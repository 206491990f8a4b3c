/*
 * A point of interest with a title, a detail and an integer distance, ordered by distance.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.io.Serializable;

public class PoiEntity implements Serializable, Comparable {
    private String title;
    private String detail;
    private int distance;

    @Override
    public int compareTo(Object another) {
        // Sorts in ascending order of distance, so 120 comes before 300; comparing rather than
        // subtracting avoids int overflow. The argument must be a PoiEntity, or the cast throws
        // ClassCastException.
        if (((PoiEntity) another).getDistance() > distance) {
            return -1;
        } else if (((PoiEntity) another).getDistance() < distance) {
            return 1;
        }
        return 0;
    }

    public String getDetail() {
        return detail;
    }

    public int getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
