/*
 * Wraps one private SharedPreferences file, "share_data", behind a lazily created singleton. Typed
 * getters read values, and putValue picks the editor method from the value's runtime type.
 * putObject stores objects as Gson JSON strings, and getObject reads them back.
 */
package com.dalmevio.mlw.rentcustomer.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.Gson;

/**
 * sp 管理
 */

public class SPManager {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private volatile static SPManager instance;
    private Context context;
    private SharedPreferences preferences;
    private Gson gson;

    private SPManager() {
        context = App.getInstance();
        gson = new Gson();
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static SPManager getInstance() {
        if (instance == null) {
            synchronized (SPManager.class) {
                if (instance == null) {
                    instance = new SPManager();
                }
            }
        }
        return instance;
    }


    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // A missing or blank entry yields null instead of being parsed.
        String r = getString(key, "");
        if (StringUtil.isBlank(r))
            return null;
        else
            return gson.fromJson(r, clazz);
    }

    public void putValue(String key, Object obj) {
        SharedPreferences.Editor editor = preferences.edit();
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj == null) {
            // A null value goes through putString with null, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, null);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 becomes "1.5" and can
            // only be read back as a String.
            editor.putString(key, obj.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void putObject(String key, Object obj) {
        putValue(key, gson.toJson(obj));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
