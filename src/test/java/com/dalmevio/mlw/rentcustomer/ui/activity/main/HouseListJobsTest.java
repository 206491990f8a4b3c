package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.RentHouseActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.DropDownMenu;
import com.google.gson.Gson;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J9 house list tab (filters, sort, paging, pull to refresh), J10 whole-rent / shared-rent lists. */
@RunWith(RobolectricTestRunner.class)
public class HouseListJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        CityEntity beijing = new Gson().fromJson(Backend.fixture("dump?kind=cities").getAsJsonArray().get(0), CityEntity.class);
        AppRepository.getInstance().saveCurrentCity(beijing);
    }

    @Test
    public void j9_findRoomTabSortsAndFiltersByAreaAndRent() {
        Activity main = findRoomTab();
        assertEquals(Arrays.asList("6500", "2600", "5200", "1900", "9800"), prices(main));

        tap(main, sortTab(main));
        tap(main, "租金从低到高");
        assertEquals(Arrays.asList("1900", "2600", "5200", "6500", "9800"), prices(main));

        tap(main, "位置");
        tap(main, "区域");
        tap(main, "朝阳区");
        tap(main, "望京");
        assertEquals(Arrays.asList("2600", "6500"), prices(main));
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "望京"));

        tap(main, "租金");
        tap(main, "2500-4000元");
        assertEquals(Arrays.asList("2600"), prices(main));
        assertEquals("望京花园 3居室-A室", item(main, 0).getTitle());
        assertTrue(AppDriver.texts(main).contains("2500-4000元"));
    }

    @Test
    public void j9_scrollingToTheEndLoadsTheNextPage() {
        for (int i = 0; i < 25; i++) {
            Backend.fixture("house?city_id=12&title=T" + i + "&rent_price=" + (1000 + i));
        }
        Activity main = findRoomTab();
        assertEquals(20, prices(main).size());

        RecyclerView list = main.findViewById(R.id.rv_list);
        for (int i = 0; i < 300 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 40);
            AppDriver.runFor(10);
        }
        AppDriver.runFor(1000);
        assertEquals(30, prices(main).size());
        assertEquals("T24", item(main, 29).getTitle());
        assertTrue(AppDriver.texts(main).contains("没有更多了"));
    }

    @Test
    public void j9_pullingTheListDownReloadsIt() {
        Activity main = findRoomTab();
        assertEquals(5, prices(main).size());
        Backend.fixture("house?city_id=12&rent_price=4321&title=" + utf8("新上架"));

        pullDown(main, main.findViewById(R.id.rv_list));
        assertEquals(6, prices(main).size());
        assertEquals("新上架", item(main, 5).getTitle());
    }

    @Test
    public void j10_wholeAndSharedRentListsFromTheHomePageKeepTheirTypeUnderFilters() {
        Backend.fixture("house?city_id=12&rent_price=3000&rent_type=" + utf8("整租"));
        Activity main = AppDriver.mainScreen();
        AppDriver.runFor(1000);

        AppDriver.clickId(main, R.id.layout_entire);
        Activity whole = AppDriver.next(5000);
        assertEquals(RentHouseActivity.class, whole.getClass());
        Backend.until(() -> prices(whole).size() == 4);
        assertEquals(Arrays.asList("6500", "5200", "9800", "3000"), prices(whole));
        tap(whole, "租金");
        tap(whole, "2500-4000元");
        assertEquals(Arrays.asList("3000"), prices(whole));
        whole.finish();

        AppDriver.clickId(main, R.id.layout_shared);
        Activity shared = AppDriver.next(5000);
        Backend.until(() -> prices(shared).size() == 2);
        assertEquals(Arrays.asList("2600", "1900"), prices(shared));
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyTipAndBackClosesTheMenuFirst() {
        Activity main = findRoomTab();
        tap(main, "租金");
        tap(main, "1500元以下");
        assertTrue(prices(main).isEmpty());
        assertTrue(AppDriver.texts(main).contains("未找到任何房间~"));

        DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
        tap(main, "更多");
        assertTrue(menu.isOpen());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isOpen());
        assertFalse(main.isFinishing());
    }

    private static Activity findRoomTab() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "找房");
        Backend.until(() -> !prices(main).isEmpty());
        return main;
    }

    private static String utf8(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View sortTab(Activity screen) {
        // The sort tab shows only its icon, as the last tab of the bar.
        android.view.ViewGroup tabs = screen.findViewById(R.id.fixedTabIndicator);
        return tabs.getChildAt(tabs.getChildCount() - 1);
    }

    private static HouseListAdapter adapter(Activity screen) {
        return (HouseListAdapter) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter();
    }

    private static com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity item(Activity screen, int i) {
        return adapter(screen).getItem(i);
    }

    /** The rents of the rows the list holds, in order (the load-more row has none). */
    private static List<String> prices(Activity screen) {
        List<String> out = new ArrayList<>();
        HouseListAdapter adapter = adapter(screen);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null) {
                out.add(adapter.getItem(i).getRent_price());
            }
        }
        return out;
    }

    private static void tap(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        tap(screen, v);
    }

    /** A finger tap at the middle of the view, then the answers of what it started. */
    private static void tap(Activity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.runFor(600);
    }

    /**
     * A finger pulling the view down. The pull-to-refresh frame animates its header with a
     * scroller that re-posts itself at once, so frames are run one by one with the clock moved on.
     */
    private static void pullDown(Activity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
