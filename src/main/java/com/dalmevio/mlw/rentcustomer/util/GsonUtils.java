/*
 * Lazily creates one shared Gson instance using double-checked locking.
 */
package com.dalmevio.mlw.rentcustomer.util;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * volatile ensures that other threads see the fully built Gson once it is assigned, so the
     * unsynchronized first check can skip the lock.
     */
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
