package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Stand-in for the Baidu map SDK's BitmapDescriptorFactory (not served by any registry). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
