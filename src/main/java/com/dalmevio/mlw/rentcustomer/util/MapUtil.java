package com.dalmevio.mlw.rentcustomer.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.mlw.rentcustomer.model.PoiEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Map helpers: marker bitmaps and nearby-search results as list entries.
 */
public class MapUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Draws the (not yet attached) view at its own size into a bitmap, for use as a map marker.
     */
    public static Bitmap getBitmapFromView(ImageView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * One entry per point (name, address, distance in metres from center), nearest first.
     */
    public static List<PoiEntity> toPoiEntities(List<PoiInfo> poiInfos, LatLng center) {
        List<PoiEntity> result = new ArrayList<>();
        if (poiInfos == null) {
            return result;
        }
        for (PoiInfo poiInfo : poiInfos) {
            PoiEntity entity = new PoiEntity();
            entity.setTitle(poiInfo.name);
            entity.setDetail(poiInfo.address);
            if (poiInfo.location != null && center != null) {
                entity.setDistance((int) Math.round(distance(center, poiInfo.location)));
            }
            result.add(entity);
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
