/*
 * Wraps a result of type T with an int request code and an optional map of extra values. The
 * constructor is private, so instances come only from the static getInstance factories, and every
 * factory funnels into the three-argument form. That form copies a non-empty map into the
 * instance's own lazily created HashMap.
 */
package com.dalmevio.mlw.rentcustomer.model;

import java.util.HashMap;
import java.util.Map;

public class RequestResult<T> {
    public static final String EXTRA_PARAM_KEY = "EXTRA_PARAM_KEY";
    private int requestCode;
    private T data;
    private Map<String, Object> extraParams;

    /**
     * Casts without checking, so a wrong type surfaces as ClassCastException where the caller
     * assigns the result; returns null when no map exists or the key is absent.
     */
    public <E> E getExtraParam(String key) {
        if (extraParams == null) {
            return null;
        }
        return (E) extraParams.get(key);
    }

    private RequestResult() {

    }

    public T getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Creates the map on first call, so this never returns null and writes to the returned map are
     * kept.
     */
    public Map<String, Object> getExtraParams() {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        return this.extraParams;
    }

    public static <T> RequestResult<T> getInstance(int requestCode, T data, Map<String, Object> extraParams) {
        RequestResult<T> instance = new RequestResult<>();
        instance.requestCode = requestCode;
        instance.data = data;
        // Entries are copied into a new map, so later changes to the caller's map do not reach the
        // instance; a null or empty map leaves extraParams null.
        if (extraParams != null && !extraParams.isEmpty()) {
            instance.getExtraParams().putAll(extraParams);
        }
        return instance;
    }

    /**
     * Wraps a single value under EXTRA_PARAM_KEY with request code 0: getInstance(item, 5) then
     * getExtraParam(EXTRA_PARAM_KEY) returns 5; a null value gives no map.
     */
    public static <T> RequestResult<T> getInstance(T data, Object extraParam) {
        Map<String, Object> extraParams = null;
        if (extraParam != null) {
            extraParams = new HashMap<>();
            extraParams.put(EXTRA_PARAM_KEY, extraParam);
        }
        return getInstance(0, data, extraParams);
    }

    public static <T> RequestResult<T> getInstance(T data, Map<String, Object> extraParams) {
        return getInstance(0, data, extraParams);
    }

    public static <T> RequestResult<T> getInstance(int requestCode, T data) {
        return getInstance(requestCode, data, null);
    }

}
