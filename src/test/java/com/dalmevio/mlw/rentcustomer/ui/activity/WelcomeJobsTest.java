package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1 splash with the open-screen ad, J2 first-launch guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        AppDriver.device();
    }

    /** The launcher's intent, started as the host starts it. */
    private static ActivityController<WelcomeActivity> launcher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void laterBootShowsTheServersAdCountingDownAndATapOpensItThenTheMainScreen() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        Backend.fixture("open_screen?display_time=5&url=http://m.rental.example/ad");
        ActivityController<WelcomeActivity> c = launcher();
        TextView timer = c.get().findViewById(R.id.tv_timer);
        Backend.until(timer::isShown);
        assertEquals("跳过5", timer.getText().toString());
        Backend.until(() -> timer.getText().toString().equals("跳过3"));

        c.get().findViewById(R.id.lr_icon).performClick();
        Intent ad = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://m.rental.example/ad", ad.getStringExtra("url"));
        // The countdowns stop while the ad page is in front; coming back leads to the main screen.
        AppDriver.runFor(3500);
        assertEquals(null, AppDriver.nextIntent());
        c.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class, AppDriver.next(2000).getClass());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void firstBootShowsTheThreeGuidePagesThenTheMainScreen() {
        SPManager.getInstance().putValue("isFirstBoot", true);
        launcher();
        Activity guide = AppDriver.next(5000);
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = AppDriver.find(guide, ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(null, AppDriver.findText(guide.getWindow().getDecorView(), "进入示例之家"));
        pager.setCurrentItem(1);
        assertEquals(null, AppDriver.findText(guide.getWindow().getDecorView(), "进入示例之家"));
        pager.setCurrentItem(2);
        AppDriver.click(guide, "进入示例之家");
        assertEquals(MainActivity.class, AppDriver.next(2000).getClass());
        assertFalse(SPManager.getInstance().getBoolean("isFirstBoot", true));
    }

    @Test
    public void skipLeavesTheAdAtOnceAndBackIsBlocked() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        ActivityController<WelcomeActivity> c = launcher();
        TextView timer = c.get().findViewById(R.id.tv_timer);
        Backend.until(timer::isShown);
        assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        timer.performClick();
        assertEquals(MainActivity.class, AppDriver.next(500).getClass());
    }

    @Test
    public void anAdWithoutANumericTimeIsNotShownAndTheFallbackLeadsToTheMainScreen() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        Backend.fixture("open_screen?display_time=abc");
        ActivityController<WelcomeActivity> c = launcher();
        assertEquals(MainActivity.class, AppDriver.next(6000).getClass());
        assertEquals(View.GONE, c.get().findViewById(R.id.tv_timer).getVisibility());
    }
}
