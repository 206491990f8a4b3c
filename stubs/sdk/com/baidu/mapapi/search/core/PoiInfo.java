package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu search SDK's PoiInfo (not served by any registry). */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public boolean hasCaterDetails;
}
