package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu search SDK's GeoCoder (not served by any registry). There is no geocoding
 * service here: the places it knows are what a test or the start sets up through
 * {@link #setPlace(String, LatLng)}. A geocode request is answered on the main thread with the
 * first place whose name the requested address contains, or with RESULT_NOT_FOUND; a reverse
 * request with the known places around the point (these and those of nearby searches, nearest
 * first). Nothing is answered once the coder is destroyed.
 */
public class GeoCoder {
    private static final Map<String, LatLng> PLACES = new LinkedHashMap<>();
    /** Metres around a reverse-geocoded point in which known places are listed. */
    private static final double RADIUS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Stand-in only: a place the geocoder finds by its name (a null location forgets it). */
    public static void setPlace(String name, LatLng location) {
        if (location == null) {
            PLACES.remove(name);
        } else {
            PLACES.put(name, location);
        }
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        GeoCodeResult found = new GeoCodeResult();
        found.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (Map.Entry<String, LatLng> place : PLACES.entrySet()) {
            if (option.address != null && option.address.contains(place.getKey())) {
                found = new GeoCodeResult(place.getValue(), place.getKey());
                break;
            }
        }
        final GeoCodeResult result = found;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location != null) {
            result.getPoiList().addAll(PoiSearch.placesAround(option.location, RADIUS));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Stand-in only: the places it knows, each named and addressed by its name. */
    public static List<PoiInfo> places() {
        List<PoiInfo> all = new ArrayList<>();
        for (Map.Entry<String, LatLng> place : PLACES.entrySet()) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.getKey();
            poi.address = place.getKey();
            poi.location = place.getValue();
            all.add(poi);
        }
        return all;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
