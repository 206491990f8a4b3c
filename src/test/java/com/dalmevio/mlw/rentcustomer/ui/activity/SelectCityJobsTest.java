package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J12 select the city; home and the house list load for it. */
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
    public void j12_aPickedCityReloadsTheHomePageAndTheHouseList() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "找房");
        Backend.until(() -> titles(main).contains("望京花园 2室1厅"));
        AppDriver.click(main, "首页");

        AppDriver.clickId(main, R.id.layout_city);
        Activity cities = AppDriver.next(5000);
        assertEquals(SelectCityActivity.class, cities.getClass());
        Backend.until(() -> AppDriver.findText(cities.getWindow().getDecorView(), "上海") != null);
        assertTrue(AppDriver.texts(cities).contains("北京\n上海\n杭州"));
        clickRow(cities, "上海");
        assertTrue(cities.isFinishing());

        Backend.until(() -> AppDriver.texts(main).contains("陆家嘴花园 2室1厅"));
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertFalse(AppDriver.texts(main).contains("望京花园"));
        assertTrue(JPushInterface.recordedTags().contains("city_13"));
        assertFalse(JPushInterface.recordedTags().contains("city_12"));

        AppDriver.click(main, "找房");
        Backend.until(() -> titles(main).size() == 2);
        assertEquals(Arrays.asList("陆家嘴花园 2室1厅", "徐家汇新村 3居室-B室"), titles(main));
        clickRow(main, "位置");
        clickRow(main, "区域");
        assertTrue(AppDriver.texts(main).contains("浦东新区"));
    }

    private static void clickRow(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.runFor(300);
    }

    private static List<String> titles(Activity screen) {
        HouseListAdapter adapter = (HouseListAdapter) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null) {
                out.add(adapter.getItem(i).getTitle());
            }
        }
        return out;
    }
}
