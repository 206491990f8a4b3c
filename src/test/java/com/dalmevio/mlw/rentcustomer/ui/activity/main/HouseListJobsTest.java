/*
 * Robolectric tests that drive the house list tab and the whole-rent and shared-rent screens
 * against the fake backend. Each test reaches a list, acts on it with taps, key events, scrolls or
 * a pull, and then waits until the adapter's rent column matches an expected sequence. setUp
 * resets the fixtures, logs out and picks a city before every test, so each test starts from the
 * same rows. The two tap helpers share the static lastTap timestamp, which keeps any two taps at
 * least 510 ms apart by the wall clock. showsRents, prices and item read the adapter's data rather
 * than the drawn rows.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.RentHouseActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.DropDownMenu;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** House list tab (filters, sort, paging, pull to refresh), whole-rent / shared-rent lists. */
@RunWith(RobolectricTestRunner.class)
public class HouseListJobsTest {
    /**
     * Wall-clock time of the previous tap in ms. It is static, so the spacing also holds from one
     * test into the next in the same JVM. At its starting value of zero the first tap never waits.
     */
    private static long lastTap;

    @Before
    public void setUp() {
        Backend.start();
        // Fixture calls go to the backend that start just launched, so start must come first. The
        // reset then clears rows that earlier tests posted, such as the 25 extra houses below.
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.cityChosen("北京");
    }

    @Test
    public void findRoomTabSortsAndFiltersByAreaAndRent() {
        Activity main = findRoomTab();
        showsRents(main, "6500", "2600", "5200", "1900", "9800");

        // The sort tab is found by position because it shows only an icon. The ascending-rent
        // option reorders the same five rows into 1900, 2600, 5200, 6500, 9800.
        tap(main, sortTab(main));
        tap(main, "租金从低到高");
        showsRents(main, "1900", "2600", "5200", "6500", "9800");

        // Location, district, 朝阳区, then 望京 leaves the two 望京 rows, which are still in ascending
        // order: 2600, 6500.
        tap(main, "位置");
        tap(main, "区域");
        tap(main, "朝阳区");
        tap(main, "望京");
        showsRents(main, "2600", "6500");
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "望京"));

        // The rent range stacks on the area filter, so of 2600 and 6500 only 2600 falls in
        // 2500-4000.
        tap(main, "租金");
        tap(main, "2500-4000元");
        showsRents(main, "2600");
        assertEquals("望京花园 3居室-A室", item(main, 0).getTitle());
        assertTrue(AppDriver.texts(main).contains("2500-4000元"));
    }

    @Test
    public void moreFiltersActivityTagsAndRentTypeNarrowTheList() {
        Activity main = findRoomTab();
        tap(main, "更多");
        tap(main, "独立卫生间");
        tap(main, "确定");
        showsRents(main, "6500", "5200", "9800");

        // unchecked, then the menu closed without 确定: the confirmed choice stays
        tap(main, "更多");
        tap(main, "独立卫生间");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(main, "更多");
        tap(main, "确定");
        Backend.quiet();
        showsRents(main, "6500", "5200", "9800");

        // 首月半价 toggles on each tap. The first tap narrows the three rows to 5200, and the second
        // tap restores them.
        tap(main, "首月半价");
        showsRents(main, "5200");
        tap(main, "首月半价");
        showsRents(main, "6500", "5200", "9800");

        // Rent type with 三居及以上 and 确定 leaves only 9800, and 整租 then shows on screen.
        tap(main, "整/合租");
        tap(main, "三居及以上");

        tap(main, "确定");
        showsRents(main, "9800");
        assertTrue(AppDriver.texts(main).contains("整租"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        for (int i = 0; i < 25; i++) {
            // Adds 25 houses with titles T0 to T24 and rents 1000 to 1024. Together with the five
            // base rows the list has 30, and the first page shows 20 of them.
            Backend.fixture("house?city_id=12&title=T" + i + "&rent_price=" + (1000 + i));
        }
        Activity main = findRoomTab();
        Backend.until(() -> prices(main).size() == 20);

        RecyclerView list = main.findViewById(R.id.rv_list);
        // The inner loop scrolls 40 px per 16 ms frame until the list can't move further. Once the
        // next page arrives the list can scroll again, so the outer loop repeats. With 30 rows
        // that is 20 rows, then 10 more, then the end.
        do {  // a finger scrolls to the end, and on as more rows arrive
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, 40);
                AppDriver.advance(16);
            }
            Backend.quiet();
        } while (list.canScrollVertically(1));
        assertEquals(30, prices(main).size());
        assertEquals("T24", item(main, 29).getTitle());
        // The load-more row shows its end text after the last page.
        assertTrue(AppDriver.texts(main).contains("没有更多了"));
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        Activity main = findRoomTab();
        Backend.until(() -> prices(main).size() == 5);
        // Added after the first load, so the new house can only appear after a reload.
        Backend.fixture("house?city_id=12&rent_price=4321&title=" + Backend.enc("新上架"));

        RecyclerView list = main.findViewById(R.id.rv_list);
        PtrFrameLayout frame = main.findViewById(R.id.ptr_refresh);
        // Done means six rows, the refresh has stopped, and the list is back at the top of its
        // frame, so the pull header has gone.
        pullDown(main, list, () -> prices(main).size() == 6 && !frame.isRefreshing() && list.getTop() == 0);
        assertEquals("新上架", item(main, 5).getTitle());
    }

    @Test
    public void wholeAndSharedRentListsFromTheHomePageKeepTheirTypeUnderFilters() {
        // An extra whole-rent house at 3000 is posted before the home screen loads.
        Backend.fixture("house?city_id=12&rent_price=3000&rent_type=" + Backend.enc("整租"));
        Activity main = AppDriver.mainScreen();
        Backend.quiet();

        AppDriver.clickId(main, R.id.layout_entire);
        Activity whole = AppDriver.next(5000);
        assertEquals(RentHouseActivity.class, whole.getClass());
        // Only whole-rent rows show: the three base ones and the added 3000. The 2600 and 1900
        // shared rows are left out.
        showsRents(whole, "6500", "5200", "9800", "3000");
        // As in findRoomTab, the filter tabs take taps only once their settings have arrived.
        Backend.until(() -> sortTab(whole).isClickable());
        tap(whole, "租金");
        // 2600 also lies in 2500-4000, but it is a shared-rent row. Seeing only 3000 shows that
        // the rent type survives the new filter.
        tap(whole, "2500-4000元");
        showsRents(whole, "3000");
        // The whole-rent screen is closed before the shared-rent one is opened from the same home
        // screen.
        whole.finish();

        AppDriver.clickId(main, R.id.layout_shared);
        Activity shared = AppDriver.next(5000);
        // The shared-rent screen holds the two rows that the whole-rent list left out.
        showsRents(shared, "2600", "1900");
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyTipAndBackClosesTheMenuFirst() {
        Activity main = findRoomTab();
        tap(main, "租金");
        // The lowest base rent is 1900, so the range below 1500 matches no row.
        tap(main, "1500元以下");
        Backend.until(() -> AppDriver.texts(main).contains("未找到任何房间~"));
        assertTrue(prices(main).isEmpty());

        DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
        tap(main, "更多");
        assertTrue(menu.isOpen());
        // With the menu open, back only closes the menu and the activity stays.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isOpen());
        assertFalse(main.isFinishing());
    }

    /** Waits for the list to hold rows with these rents, in this order. */
    private static void showsRents(Activity screen, String... rents) {
        List<String> want = Arrays.asList(rents);
        // If until times out, its AssertionError is replaced by an assertEquals, so the failure
        // shows the expected and the actual rent lists.
        try {
            Backend.until(() -> want.equals(prices(screen)));
        } catch (AssertionError e) {
            assertEquals(want, prices(screen));
        }
    }

    private static Activity findRoomTab() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "找房");
        // the filter tabs take taps once the filter settings have arrived, which may come after the list
        Backend.until(() -> !prices(main).isEmpty() && sortTab(main).isClickable());
        return main;
    }

    private static View sortTab(Activity screen) {
        // The sort tab shows only its icon, as the last tab of the bar.
        android.view.ViewGroup tabs = screen.findViewById(R.id.fixedTabIndicator);
        // The sort tab is the bar's last child: index child count minus one.
        return tabs.getChildAt(tabs.getChildCount() - 1);
    }

    private static HouseListAdapter adapter(Activity screen) {
        // The cast holds because the rv_list view on these screens carries a HouseListAdapter.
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
            // Rows whose item is null are skipped, so out holds only house rents.
            if (adapter.getItem(i) != null) {
                out.add(adapter.getItem(i).getRent_price());
            }
        }
        return out;
    }

    /**
     * A finger tap on the view showing the text, once the screen has settled (a filter setting
     * arriving later rebuilds the filter bar). The filter lists drop a tap that comes within half a
     * second of the one before (by the real clock), so taps are that far apart.
     */
    private static void tap(Activity screen, String text) {
        AppDriver.waitFor(screen.getWindow().getDecorView(), text);
        Backend.quiet();
        // The view is looked up again after waiting and quiet, so the tap lands on the current bar
        // if it was rebuilt.
        tap(screen, AppDriver.findText(screen.getWindow().getDecorView(), text));
    }

    private static void tap(Activity screen, View v) {
        // Remaining time to 510 ms after the last tap, which is 10 ms past the half-second window.
        // For example, last tap at 1000 and now 1200 gives a wait of 310. A zero or negative
        // result means no wait.
        long wait = lastTap + 510 - System.currentTimeMillis();
        if (wait > 0) {
            AppDriver.runFor(wait);
        }
        AppDriver.touch(v);
        // The time is taken after the touch, so the next gap counts from when this tap ended.
        lastTap = System.currentTimeMillis();
    }

    /** A finger pulling the view down, then the frames until done holds. */
    private static void pullDown(Activity screen, View v, java.util.function.BooleanSupplier done) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The pull starts 10 px below the view's top, halfway across its width.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each 40 px further down, reach 400 px at 200 ms. The finger then
        // lifts at 220 ms at that same depth.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
        Backend.until(done::getAsBoolean);
    }
}
