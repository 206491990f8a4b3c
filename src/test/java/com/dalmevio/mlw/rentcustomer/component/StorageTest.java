/*
 * Round-trips values through the app's two local stores: ACache's image cache, including how it
 * expires entries when they are read, and SPManager for booleans and for objects mapped through
 * Gson.
 */
package com.dalmevio.mlw.rentcustomer.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalmevio.mlw.rentcustomer.model.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void aCacheKeepsValuesAndDropsExpiredOnes() {
        ACache cache = ACache.getImageCache(RuntimeEnvironment.getApplication());
        cache.putString("main_data", "{\"a\":1}");
        assertEquals("{\"a\":1}", cache.getAsString("main_data"));
        // a header "<saved ms>-<lifetime s> " long past its lifetime: read as missing and removed
        cache.putString("old", "0000000001000-60 stale");
        // By the header format, this entry was saved 1000 ms after the epoch with a 60 s lifetime,
        // so it lapsed at 61000 ms and reads as null.
        assertNull(cache.getAsString("old"));
        // remove returns false here because the expired read had already deleted the entry.
        assertEquals(false, cache.remove("old"));
        cache.remove("main_data");
        assertNull(cache.getAsString("main_data"));
    }

    @Test
    public void spManagerKeepsValuesAndObjects() {
        SPManager sp = SPManager.getInstance();
        sp.putValue("isFirstBoot", Boolean.FALSE);
        assertEquals(false, sp.getBoolean("isFirstBoot", true));
        // The CityEntity is built from JSON through Gson, and only its name is checked after the
        // round trip.
        CityEntity city = new com.google.gson.Gson().fromJson("{\"id\":\"13\",\"name\":\"上海\"}", CityEntity.class);
        sp.putObject("current_city", city);
        assertEquals("上海", sp.getObject("current_city", CityEntity.class).getName());
        sp.remove("current_city");
        // After remove, getObject gives null rather than an empty object.
        assertNull(sp.getObject("current_city", CityEntity.class));
    }
}
