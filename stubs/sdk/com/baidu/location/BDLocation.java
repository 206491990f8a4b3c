package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation (not served by any registry). */
public class BDLocation {
    /** A fix from GPS or offline positioning. */
    public static final int TypeGpsLocation = 61;
    /** No fix: nothing to locate by (no device position was set up). */
    public static final int TypeCriteriaException = 62;
    /** A fix from network (cell/wifi) positioning. */
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeCriteriaException;
    // Like the SDK, a location without a fix carries Double.MIN_VALUE coordinates.
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
