/*
 * Robolectric tests that book a house viewing through the app's own screens while the local
 * backend records the result. Each test starts from a reset backend with no one logged in.
 * openHouse goes from the main screen to the house detail and waits for the booking button. The
 * tests then check the picker dialog, the toasts and the appointment list, and compare them with
 * the appointment records the backend holds.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.appointment.MyAppointmentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Book a viewing from the house detail with the visit time picker. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailViewingJobsTest {
    private static final String PHONE = "13800138021";
    private static final String HOUSE = "望京花园 2室1厅";

    @Before
    public void setUp() {
        Backend.start();
        // The reset comes first, so the appointment count asserted at the end can only come from
        // this test's own bookings.
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void bookAViewingWithTheTimePicker() {
        Backend.loginAs(PHONE);
        Activity detail = openHouse();

        AppDriver.click(detail, "预约看房");
        Dialog picker = AppDriver.dialog(R.id.btn_submit);
        ((ListView) AppDriver.views(picker.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).skip(1).findFirst().get()).performItemClick(null, 1, 1);
        String time = "14:00-18:00";
        picker.findViewById(R.id.btn_submit).performClick();
        // Booking answers asynchronously, so the test polls until the success dialog exists before
        // it reads anything from the backend.
        Backend.until(() -> AppDriver.dialog("预约成功，管家将尽快与您联系确认看房时间") != null);

        // The appointment is read from the backend rather than from the screen, so the checks
        // cover what the app actually sent.
        JsonObject stored = Backend.only("appointments");
        assertEquals(2, stored.get("_time").getAsInt());
        assertTrue(stored.get("reserve_time_text").getAsString().endsWith(time));

        AppDriver.clickInDialog("查看预约");
        Activity appointments = AppDriver.next(5000);
        assertEquals(MyAppointmentActivity.class, appointments.getClass());
        // The appointment list must show, behind its label, exactly the time text the backend
        // stored.
        Backend.until(() -> AppDriver.texts(appointments).contains("预约时间：" + stored.get("reserve_time_text").getAsString()));
    }

    @Test
    public void loggedOutTenantLogsInFirstThenPicksATime() {
        Activity detail = openHouse();

        AppDriver.click(detail, "预约看房");
        // With no one logged in, the booking button starts the captcha login screen instead of
        // opening the picker, so no dialog with a submit button exists yet.
        Intent login = AppDriver.nextIntent();
        assertEquals(CaptchaLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(AppDriver.dialog(R.id.btn_submit));

        Backend.loginAs(PHONE);
        // Delivering RESULT_OK for the login intent, after the backend has logged the user in,
        // makes the detail screen go on and open the picker.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        assertNotNull(AppDriver.dialog(R.id.btn_submit));
    }

    @Test
    public void secondViewingOfTheSameHouseIsRefused() {
        Backend.loginAs(PHONE);
        Activity detail = openHouse();
        // Each pass submits the picker's default choice, and Backend.quiet() runs before the next
        // click. The second request is then sent after the first one has been handled.
        for (int i = 0; i < 2; i++) {
            AppDriver.click(detail, "预约看房");
            AppDriver.dialog(R.id.btn_submit).findViewById(R.id.btn_submit).performClick();
            Backend.quiet();
        }
        // The second booking of the same house is refused with a toast, and the backend keeps a
        // single appointment.
        assertEquals("您已预约过该房源", AppDriver.lastToast());
        assertEquals(1, Backend.dump("appointments").size());
    }

    /** From the home screen's featured list to the house detail, loaded. */
    private static Activity openHouse() {
        Activity main = AppDriver.mainScreen();
        Activity detail = AppDriver.open(main, HOUSE);
        // The helper returns only once the booking button is shown, so callers can click it at
        // once.
        Backend.until(() -> AppDriver.shown(detail, "预约看房"));
        return detail;
    }
}
