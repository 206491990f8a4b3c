package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Per-install device id: a random UUID made on first use and kept in SharedPreferences, so every
 * later call on this install gives the same value.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final String mUuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
            }
            mUuid = id;
        }
    }

    public String getDeviceUuid() {
        return mUuid;
    }
}
