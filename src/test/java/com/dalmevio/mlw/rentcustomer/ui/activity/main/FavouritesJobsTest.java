/*
 * Robolectric tests for the favourites tab. They cover listing collected houses newest first,
 * removing houses by swiping a row to uncover its delete button, deleting two rows while the
 * backend holds back its answers, and the prompt shown when logged out. setUp resets the backend,
 * logs out and sets a city. collect favourites a house through its detail screen, swipeAndDelete
 * and swipe drive the swipe menu with touch events, and titles reads the list's adapter. Results
 * are checked against both the list and the backend's stored favourites.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.jinxuan.rentcustomer.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** My favourites (tab 2) and un-collecting there by swiping a row. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {
    private static final String PHONE = "13800138016";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.cityChosen("北京");
    }

    @Test
    public void theFavouritesTabListsTheCollectedHousesNewestFirst() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        collect(main, "望京花园 2室1厅");
        collect(main, "国贸公寓 1室1厅");

        AppDriver.click(main, "收藏");
        Backend.until(() -> titles(main).size() == 2);
        // The house collected last comes first, so the second house collected heads the list.
        assertEquals(Arrays.asList("国贸公寓 1室1厅", "望京花园 2室1厅"), titles(main));
        assertTrue(AppDriver.texts(main).contains("出租中"));

        Activity detail = AppDriver.open(main, "国贸公寓 1室1厅");
        assertEquals(HouseDetailActivity.class, detail.getClass());
        // A house opened from the favourites shows its detail already marked as collected.
        Backend.until(() -> AppDriver.texts(detail).contains("已收藏"));
    }

    @Test
    public void swipingARowAwayUncollectsItUntilTheListIsEmpty() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        collect(main, "望京花园 2室1厅");
        collect(main, "国贸公寓 1室1厅");
        AppDriver.click(main, "收藏");
        Backend.until(() -> titles(main).size() == 2);

        swipeAndDelete(main, "国贸公寓 1室1厅");
        Backend.until(() -> titles(main).size() == 1);
        assertEquals("已取消收藏", AppDriver.lastToast());
        assertEquals(Collections.singletonList("望京花园 2室1厅"), titles(main));
        // The adapter already dropped the row; the on-screen texts are checked only after the
        // clock has run 500 ms further.
        AppDriver.advance(500);
        assertTrue(!AppDriver.texts(main).contains("国贸公寓 1室1厅") && AppDriver.texts(main).contains("望京花园 2室1厅"));
        assertEquals(1, Backend.favourites(PHONE).size());

        swipeAndDelete(main, "望京花园 2室1厅");
        Backend.until(() -> titles(main).isEmpty());
        assertTrue(AppDriver.texts(main).contains("您暂时还没收藏任何房源~"));
        assertTrue(Backend.favourites(PHONE).isEmpty());
    }

    @Test
    public void twoRowsDeletedBeforeEitherAnswerArrivesAreTheOnesThatGo() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        collect(main, "中关村家园 3室1厅");
        collect(main, "望京花园 2室1厅");
        collect(main, "国贸公寓 1室1厅");
        AppDriver.click(main, "收藏");
        Backend.until(() -> titles(main).size() == 3);

        // a slow network: the second row is deleted before the first answer arrives
        slowNetwork(() -> {
            swipeAndDelete(main, "国贸公寓 1室1厅");
            swipeAndDelete(main, "望京花园 2室1厅");
        });
        // Exactly the two swiped rows must go, both from the list and from the backend, leaving
        // the house collected first.
        Backend.until(() -> titles(main).size() == 1);
        Backend.quiet();
        assertEquals(Collections.singletonList("中关村家园 3室1厅"), titles(main));
        // The backend keeps favourites by document id, so the remaining house's id is looked up
        // among the held houses by its title.
        assertEquals(Collections.singletonList(Backend.held("houses", "title", "中关村家园 3室1厅").get("document_id").getAsString()),
                Backend.favourites(PHONE));
    }

    @Test
    public void loggedOutTheTabAsksForLoginAndLoadsOnceLoggedIn() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "收藏");
        assertTrue(AppDriver.texts(main).contains("登录后查看收藏的房源"));
        AppDriver.clickId(main, R.id.btn_login);
        // Logged out, the tab shows a login prompt, and its button starts the captcha login
        // screen.
        assertEquals(CaptchaLoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());

        Backend.loginAs(PHONE);
        // A login made only on the backend is enough for the tab to reload and show its empty
        // state; no login result is delivered to the activity.
        Backend.until(() -> AppDriver.texts(main).contains("您暂时还没收藏任何房源~"));
        assertTrue(!AppDriver.texts(main).contains("登录后查看收藏的房源"));
    }

    /** Collects a house as the tenant does: its row on the house list tab, then the heart. */
    private static void collect(Activity main, String title) {
        Activity detail = AppDriver.openHouseFromList(main, title);
        AppDriver.clickId(detail, R.id.ll_favorite);
        Backend.until(() -> AppDriver.texts(detail).contains("已收藏"));
        // Finishing the detail and idling returns to the main screen, so the next collect starts
        // from there.
        detail.finish();
        AppDriver.idle();
    }

    /**
     * A finger swipes the row to the left and taps the delete button it uncovers (a first swipe
     * while another row's menu is open only closes that menu).
     */
    private static void swipeAndDelete(Activity main, String title) {
        View text = AppDriver.findText(main.getWindow().getDecorView(), title);
        View row = text;
        // Walks up from the title text to the row's SwipeMenuLayout.
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        swipe(main, row);
        // One swipe may only close another row's open menu, so a second swipe is made while this
        // row's menu is still closed.
        if (!((SwipeMenuLayout) row).isRightMenuOpen()) {
            swipe(main, row);
        }
        assertTrue(((SwipeMenuLayout) row).isRightMenuOpen());
        SwipeMenuView menu = row.findViewById(R.id.swipe_right);
        // The first child of the right menu is taken as the delete button.
        menu.getChildAt(0).performClick();
        AppDriver.idle();
    }

    /** A finger swipes the row to the left. */
    private static void swipe(Activity main, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The finger starts 20 px inside the row's right edge, at half its height. Ten moves step
        // 20 px left every 16 ms, and the finger lifts 200 px left of the start at 200 ms. This
        // fast leftward drag uncovers the right menu.
        float x = at[0] + row.getWidth() - 20;
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = main.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - 20 * i, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Advancing 500 ms lets the menu settle before its state is read.
        AppDriver.advance(500);
    }

    /**
     * A slow network: what the app asks the backend's stand-in while the taps run is answered
     * once they are done (the stand-in answers one request at a time, holding its state).
     */
    private static void slowNetwork(Runnable taps) {
        try {
            java.lang.reflect.Field state = stubserver.StubServer.class.getDeclaredField("state");
            state.setAccessible(true);
            // Backend.start() must return the running StubServer, since its private state field is
            // read from that object. Holding that object's monitor while the taps run keeps each
            // request from being answered until the block ends.
            synchronized (state.get(Backend.start())) {
                taps.run();
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static List<String> titles(Activity main) {
        // The view tree is searched from the root of ll_login, and the last SwipeRecyclerView
        // found is the one used.
        View tab = main.findViewById(R.id.ll_login).getRootView();
        RecyclerView list = null;
        for (View v : AppDriver.views(tab)) {
            if (v instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView) {
                list = (RecyclerView) v;
            }
        }
        // The adapter is read through getOriginAdapter and cast to HouseListAdapter. Its titles,
        // in list order, are what the tests compare.
        HouseListAdapter adapter = (HouseListAdapter) ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter();
        return AppDriver.houseTitles(adapter);
    }
}
