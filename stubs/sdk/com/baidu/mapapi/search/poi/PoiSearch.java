package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu search SDK's PoiSearch (not served by any registry). There is no place
 * search service here: the places it knows are what a test or the start sets up through
 * {@link #addPoi(String, PoiInfo)}. A nearby search is answered on the main thread with the
 * places of its keyword within its radius (at most a page of them); a city search with the known
 * places (these and the geocoder's) whose name holds its keyword. Nothing is answered once the
 * search is destroyed.
 */
public class PoiSearch {
    private static final List<String> POI_KEYWORDS = new ArrayList<>();
    private static final List<PoiInfo> POIS = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** Stand-in only: a place a nearby search for this keyword finds. */
    public static void addPoi(String keyword, PoiInfo poi) {
        POI_KEYWORDS.add(keyword);
        POIS.add(poi);
    }

    /** Stand-in only: forgets every place. */
    public static void clearPois() {
        POI_KEYWORDS.clear();
        POIS.clear();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        for (int i = 0; i < POIS.size() && result.getAllPoi().size() < option.pageCapacity; i++) {
            PoiInfo poi = POIS.get(i);
            if (POI_KEYWORDS.get(i).equals(option.keyword) && option.location != null && poi.location != null
                    && distance(option.location, poi.location) <= option.radius) {
                result.getAllPoi().add(poi);
            }
        }
        return answer(result);
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        for (PoiInfo poi : knownPlaces()) {
            if (option.keyword != null && poi.name != null && poi.name.contains(option.keyword)) {
                result.getAllPoi().add(poi);
            }
        }
        return answer(result);
    }

    /**
     * Stand-in only: the known places around a point, nearest first: the nearest one (whose
     * address stands for the point's), then the others within radius metres.
     */
    public static List<PoiInfo> placesAround(final LatLng point, double radius) {
        List<PoiInfo> all = knownPlaces();
        Collections.sort(all, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        List<PoiInfo> around = new ArrayList<>();
        for (PoiInfo poi : all) {
            if (around.isEmpty() || distance(point, poi.location) <= radius) {
                around.add(poi);
            }
        }
        return around;
    }

    /** The places of nearby searches and of the geocoder, each name once. */
    private static List<PoiInfo> knownPlaces() {
        List<PoiInfo> all = new ArrayList<>(POIS);
        all.addAll(GeoCoder.places());
        Map<String, PoiInfo> known = new LinkedHashMap<>();
        for (PoiInfo poi : all) {
            if (poi.location != null) {
                known.putIfAbsent(poi.name, poi);
            }
        }
        return new ArrayList<>(known.values());
    }

    private boolean answer(final PoiResult result) {
        if (destroyed) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
