/*
 * Covers the tenant's appointment list: the unfinished and finished tabs, and cancelling or
 * keeping an appointment. bookViewing and call book appointments straight against the backend's
 * HTTP routes, using the token from setUp, before the app opens the list. The stored records are
 * then read back with held or dump to confirm what the app changed.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My appointments (unfinished / finished tabs), cancel an appointment. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {
    private static final String PHONE = "13800138022";

    private String token;
    private JsonArray houses;

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // The token is appended as c_t to every route that call sends.
        token = Backend.loginAs(PHONE);
        // A snapshot of the houses in backend order; bookViewing takes an index into it.
        houses = Backend.fixture("dump?kind=houses").getAsJsonArray();
    }

    @Test
    public void myAppointmentsByTab() {
        String pastHouse = bookViewing(0);
        // The backend clock moves 2 × 86400 = 172800 seconds, two days, so the first booking lies
        // in the past and belongs on the finished tab while the second stays open.
        Backend.fixture("clock?advance=" + 2 * 86400);
        String openHouse = bookViewing(1);

        Activity list = openMyAppointments();
        Backend.until(() -> AppDriver.texts(list).contains(openHouse));
        assertTrue(!AppDriver.texts(list).contains(pastHouse));

        tap(list, "已完成");
        Backend.until(() -> AppDriver.texts(list).contains(pastHouse));
        assertTrue(AppDriver.texts(list).contains("已完成"));

        tap(list, pastHouse);
        Activity detail = AppDriver.next(5000);
        assertEquals(HouseDetailActivity.class, detail.getClass());
    }

    @Test
    public void cancelTheSecondOfTwoAppointments() {
        String older = bookViewing(0);
        String newer = bookViewing(1);
        Activity list = openMyAppointments();
        RecyclerView rows = AppDriver.find(list, RecyclerView.class);
        // At least two rows are needed before position 1 can be scrolled to and read.
        Backend.until(() -> rows.getAdapter().getItemCount() >= 2);
        // findViewByPosition returns null for a row that is not laid out, so the list is scrolled
        // and idled first.
        rows.scrollToPosition(1);
        AppDriver.idle();
        View second = rows.getLayoutManager().findViewByPosition(1);
        // The older booking is shown in the second row.
        assertNotNull(AppDriver.findText(second, older));

        AppDriver.findText(second, "取消预约").performClick();
        Dialog confirm = dialogWithText("确定要取消本次预约吗？");
        AppDriver.findText(confirm.getWindow().getDecorView(), "确认取消").performClick();
        Backend.until(() -> "取消成功".equals(AppDriver.lastToast()));
        // Half a second of run time lets the list refresh after the success toast.
        AppDriver.runFor(500);

        rows.scrollToPosition(0);
        AppDriver.idle();
        assertTrue(AppDriver.texts(rows).contains(newer));
        assertTrue(!AppDriver.texts(rows).contains(older));
        JsonObject stored = Backend.held("appointments", "_cancelled", "true");
        // The cancelled record belongs to house 0, the older booking, which ties the tapped row to
        // the right appointment.
        assertEquals(houses.get(0).getAsJsonObject().get("document_id").getAsString(), stored.get("_doc").getAsString());
    }

    @Test
    public void keepingTheAppointmentCancelsNothing() {
        String title = bookViewing(0);
        Activity list = openMyAppointments();
        Backend.until(() -> AppDriver.texts(list).contains(title));

        tap(list, "取消预约");
        Dialog confirm = dialogWithText("确定要取消本次预约吗？");
        AppDriver.findText(confirm.getWindow().getDecorView(), "保留预约").performClick();
        AppDriver.runFor(500);

        assertTrue(AppDriver.texts(list).contains(title));
        // The confirm dialog must be gone once 保留预约 is tapped.
        assertNull(dialogWithText("确定要取消本次预约吗？"));
        // Only one appointment was booked, so the first dumped record is that one.
        JsonObject stored = Backend.fixture("dump?kind=appointments").getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(!stored.get("_cancelled").getAsBoolean());
    }

    /** Me tab, "我的预约". */
    private static Activity openMyAppointments() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_appointment);
        Activity list = AppDriver.next(5000);
        assertEquals(MyAppointmentActivity.class, list.getClass());
        return list;
    }

    /**
     * A viewing the tenant booked earlier (e.g. on another phone): the first day and time the
     * house offers. Gives the house's title.
     */
    private String bookViewing(int house) {
        JsonObject h = houses.get(house).getAsJsonObject();
        String doc = h.get("document_id").getAsString();
        JsonObject detail = call("customer/getRentRoomDetails?document_id=" + doc);
        JsonObject config = detail.getAsJsonObject("reserve_house_config");
        // The first offered date is always taken, and time_id is fixed at 1.
        long date = config.getAsJsonArray("date_list").get(0).getAsJsonObject().get("value").getAsLong();
        call("customer/reserveHouse?city_id=12&time_id=1&document_id=" + doc + "&date=" + date);
        return h.get("title").getAsString();
    }

    private JsonObject call(String route) {
        try {
            // The route must already hold a query string, since the token is joined with "&".
            URL url = new URL(Backend.start().baseUrl() + route + "&c_t=" + token);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject o = JsonParser.parseReader(in).getAsJsonObject();
                // Any code other than 0 fails the test, with the whole response as the message.
                assertEquals(o.toString(), 0, o.get("code").getAsInt());
                // Gives null when data is not a JSON object; the reserveHouse result is not used.
                return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : null;
            }
        } catch (java.io.IOException e) {
            // I/O errors are rethrown unchecked so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row, tab or button that shows this text. */
    private static void tap(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWithText(String text) {
        // ShadowDialog reports every dialog ever shown, so isShowing filters out dismissed ones;
        // null means no open dialog holds the text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }
}
