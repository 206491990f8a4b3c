/*
 * Checks that choosing another city from the home page reloads both the home page and the house
 * list for it. One main activity is used throughout. After the city screen finishes, that same
 * activity is polled until it shows the new city's houses, location label, push tags and area
 * filter.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import cn.jpush.android.api.JPushInterface;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Select the city; home and the house list load for it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.cityChosen("北京");
    }

    @Test
    public void aPickedCityReloadsTheHomePageAndTheHouseList() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "找房");
        // The house list is loaded for 北京 first, so the later check proves that it is reloaded
        // rather than loaded for the first time.
        Backend.until(() -> AppDriver.houseTitles(main).contains("望京花园 2室1厅"));
        AppDriver.click(main, "首页");

        AppDriver.clickId(main, R.id.layout_city);
        Activity cities = AppDriver.next(5000);
        assertEquals(SelectCityActivity.class, cities.getClass());
        Backend.until(() -> AppDriver.findText(cities.getWindow().getDecorView(), "上海") != null);
        assertTrue(AppDriver.texts(cities).contains("北京\n上海\n杭州"));
        AppDriver.clickRow(cities, "上海");
        // Picking a row finishes the city screen at once, handing control back to the same main
        // activity.
        assertTrue(cities.isFinishing());

        Backend.until(() -> AppDriver.texts(main).contains("陆家嘴花园 2室1厅"));
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertFalse(AppDriver.texts(main).contains("望京花园"));
        // The push tags follow the city: city_13 is added and city_12 is no longer held.
        assertTrue(JPushInterface.recordedTags().contains("city_13"));
        assertFalse(JPushInterface.recordedTags().contains("city_12"));

        AppDriver.click(main, "找房");
        // Waiting for exactly two titles keeps the old city's list from passing the check.
        Backend.until(() -> AppDriver.houseTitles(main).size() == 2);
        assertEquals(Arrays.asList("陆家嘴花园 2室1厅", "徐家汇新村 3居室-B室"), AppDriver.houseTitles(main));
        // The location filter, then its area level, must list an area of the newly chosen city.
        AppDriver.clickRow(main, "位置");
        AppDriver.clickRow(main, "区域");
        assertTrue(AppDriver.texts(main).contains("浦东新区"));
    }


}
