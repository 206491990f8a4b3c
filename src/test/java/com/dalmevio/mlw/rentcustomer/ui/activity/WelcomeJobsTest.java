/*
 * Exercises the splash screen: the open-screen ad with its countdown, the skip button, the
 * fallback for a non-numeric ad time, and the three-page guide on first launch. setUp routes
 * RxJava's computation scheduler to a Clock, so the app's countdowns advance only when a test
 * calls clock.seconds. Clock counts every periodic timer the app starts, and tests wait on that
 * count before moving time. Each WelcomeActivity is built through launcher, which records its
 * controller so tearDown can take it down after the scheduler hook is removed.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Splash with the open-screen ad, first-launch guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh Clock whose timer count
     * starts at zero.
     */
    private final Clock clock = new Clock();
    /**
     * Filled by launcher; every controller here is taken down in tearDown.
     */
    private final List<ActivityController<WelcomeActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        AppDriver.device();
        // The splash countdowns tick on the test's clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaHooks.setOnComputationScheduler(null); // the hook that counts the app's calls stays
        // Each activity that launcher built is paused, stopped and destroyed so that it does not
        // outlive its test.
        for (ActivityController<WelcomeActivity> c : launched) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void laterBootShowsTheServersAdCountingDownAndATapOpensItThenTheMainScreen() {
        // With isFirstBoot false the guide is skipped and the ad is shown.
        SPManager.getInstance().putValue("isFirstBoot", false);
        Backend.fixture("open_screen?display_time=5&url=http://m.rental.example/ad");
        ActivityController<WelcomeActivity> c = launcher();
        TextView timer = c.get().findViewById(R.id.tv_timer);
        // Time must not move until both periodic timers are scheduled, or the ticks would pass
        // before the countdown listens; with display_time=5 the text starts at 跳过5.
        Backend.until(() -> timer.isShown() && clock.timers.get() == 2);
        assertEquals("跳过5", timer.getText().toString());
        // Two whole seconds take the countdown from 跳过5 to 跳过3.
        clock.seconds(2);
        assertEquals("跳过3", timer.getText().toString());

        c.get().findViewById(R.id.lr_icon).performClick();
        Intent ad = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://m.rental.example/ad", ad.getStringExtra("url"));
        // The countdowns stop while the ad page is in front; coming back leads to the main screen.
        clock.seconds(10);
        // Ten seconds is well past the five-second display time, so a main-screen intent here
        // would mean the countdown kept running behind the ad page.
        assertNull(AppDriver.nextIntent());
        // Cycling the controller through pause, stop, restart and resume stands for returning from
        // the ad page.
        c.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class, AppDriver.next(2000).getClass());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void theAdEndsOnTheMainScreenWhenItsTimeIsUp() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        ActivityController<WelcomeActivity> c = launcher();
        TextView timer = c.get().findViewById(R.id.tv_timer);
        Backend.until(() -> timer.isShown() && clock.timers.get() == 2);
        // With no ad fixture, nothing has launched after two seconds, and the main screen comes
        // only with the third.
        clock.seconds(2);
        assertNull(AppDriver.nextIntent());
        clock.seconds(1);
        assertEquals(MainActivity.class, AppDriver.next(500).getClass());
    }

    @Test
    public void firstBootThroughALinkShowsTheThreeGuidePagesThenTheMainScreenWithTheLink() {
        SPManager.getInstance().putValue("isFirstBoot", true);
        // The link set on the launch intent must reach the main screen intact through the guide.
        launcher(Uri.parse("rentapp://house?id=207"));
        Activity guide = AppDriver.next(5000);
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = AppDriver.find(guide, ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button exists only on the last page, so it is looked for and must be absent on
        // pages zero and one.
        assertNull(AppDriver.findText(guide.getWindow().getDecorView(), "进入示例之家"));
        pager.setCurrentItem(1);
        assertNull(AppDriver.findText(guide.getWindow().getDecorView(), "进入示例之家"));
        pager.setCurrentItem(2);
        AppDriver.click(guide, "进入示例之家");
        Activity main = AppDriver.next(2000);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("rentapp://house?id=207", String.valueOf(main.getIntent().getData()));
        // The default of true means the check passes only if the guide really stored false.
        assertFalse(SPManager.getInstance().getBoolean("isFirstBoot", true));
    }

    @Test
    public void skipLeavesTheAdAtOnceAndBackIsBlocked() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        ActivityController<WelcomeActivity> c = launcher();
        TextView timer = c.get().findViewById(R.id.tv_timer);
        Backend.until(timer::isShown);
        // onKeyDown returning true means the back key was consumed, so back cannot leave the
        // splash.
        assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The timer view doubles as the skip button: one tap reaches the main screen without the
        // clock moving.
        timer.performClick();
        assertEquals(MainActivity.class, AppDriver.next(500).getClass());
    }

    @Test
    public void anAdWithoutANumericTimeIsNotShownAndTheFallbackLeadsToTheMainScreen() {
        SPManager.getInstance().putValue("isFirstBoot", false);
        Backend.fixture("open_screen?display_time=abc");
        ActivityController<WelcomeActivity> c = launcher();
        // With a non-numeric display time only one periodic timer is started, the fallback; the ad
        // countdown is never scheduled.
        Backend.until(() -> clock.timers.get() == 1);
        AppDriver.runFor(500);
        // Three seconds of the fallback timer lead to the main screen, and the countdown text
        // stays hidden.
        clock.seconds(3);
        assertEquals(MainActivity.class, AppDriver.next(500).getClass());
        assertEquals(View.GONE, c.get().findViewById(R.id.tv_timer).getVisibility());
    }

    // ---- helpers ----

    private ActivityController<WelcomeActivity> launcher() {
        return launcher(null);
    }

    /** The launcher's intent, with the link it was opened by if any, started as the host starts it. */
    private ActivityController<WelcomeActivity> launcher(Uri link) {
        // The package's real launch intent is used and asserted to target WelcomeActivity, so a
        // change of launcher activity in the manifest fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        launch.setData(link);
        // setup drives the activity to resumed, and idling the main looper then runs the work it
        // posted while starting.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        launched.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** A clock the test moves by whole seconds; counts the timers the app starts on it. */
    private static final class Clock extends Scheduler {
        /**
         * A TestScheduler never moves on its own; only seconds advances it.
         */
        final TestScheduler time = new TestScheduler();
        /**
         * Counts only schedulePeriodically calls; one-shot schedules are not counted.
         */
        final AtomicInteger timers = new AtomicInteger();

        /**
         * Moving one second at a time and idling the main looper after each tick lets each tick's
         * UI update run before the next one; seconds(2) gives two ticks and two UI passes.
         */
        void seconds(int n) {
            for (int i = 0; i < n; i++) {
                time.advanceTimeBy(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        @Override
        public long now() {
            return time.now();
        }

        @Override
        public Worker createWorker() {
            // Every worker wraps a worker of the same TestScheduler, so all the app's timers share
            // one clock; unsubscribe is delegated so that cancelled countdowns stop firing.
            final Worker w = time.createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return w.schedule(action);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    return w.schedule(action, delay, unit);
                }

                @Override
                public Subscription schedulePeriodically(Action0 action, long initialDelay, long period, TimeUnit unit) {
                    timers.incrementAndGet();
                    return w.schedulePeriodically(action, initialDelay, period, unit);
                }

                @Override
                public void unsubscribe() {
                    w.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return w.isUnsubscribed();
                }
            };
        }
    }
}
