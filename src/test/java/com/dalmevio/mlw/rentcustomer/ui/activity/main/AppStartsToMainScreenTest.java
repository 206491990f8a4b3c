/*
 * Robolectric smoke test that starts the app from its launcher and passes through the guide. It
 * checks that the app ends on MainActivity with four tab buttons, named in order, and a home
 * screen showing the 整租 text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.jinxuan.rentcustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartsToMainScreenTest {

    @Test
    public void launcherLeadsThroughTheGuideToTheFourTabs() {
        Activity main = AppDriver.startApp();
        assertEquals(MainActivity.class, main.getClass());
        RadioGroup tabs = main.findViewById(R.id.layout_tab);
        // The tab group must hold exactly four children, each a RadioButton, or the cast in the
        // loop fails.
        assertEquals(4, tabs.getChildCount());
        String[] names = {"首页", "找房", "收藏", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "整租"));
    }
}
