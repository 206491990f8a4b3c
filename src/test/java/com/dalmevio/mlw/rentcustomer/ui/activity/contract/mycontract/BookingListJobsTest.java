/*
 * Robolectric tests for the reservations tab of MyContractActivity. setUp resets the backend and
 * seeds a user with recognized real name. Each test adds its own booking fixtures and logs in,
 * then taps texts and checks which activity starts and with which receive_id extra. tap climbs
 * from a text to its clickable ancestor and idles the main looper, so a click's effects are
 * visible before the next check.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.booking.BookingInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My reservations, the "预订合同" tab of my contracts. */
@RunWith(RobolectricTestRunner.class)
public class BookingListJobsTest {
    /**
     * Phone every fixture and loginAs use here; they must agree for the bookings to appear in the
     * list.
     */
    private static final String PHONE = "13800138024";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    @Test
    public void myReservationsLeadToSigningPayingAndTheDetail() {
        // The two bookings point at the first two seeded houses, so the backend must seed at least
        // two houses.
        JsonArray houses = Backend.fixture("dump?kind=houses").getAsJsonArray();
        JsonObject toSign = Backend.fixture("booking?phone=" + PHONE + "&document_id="
                + houses.get(0).getAsJsonObject().get("document_id").getAsString()).getAsJsonObject();
        // The two bookings differ only in status, so the list is expected to show both the sign
        // and the pay labels.
        JsonObject toPay = Backend.fixture("booking?phone=" + PHONE + "&status=1&document_id="
                + houses.get(1).getAsJsonObject().get("document_id").getAsString()).getAsJsonObject();
        Backend.loginAs(PHONE);
        Activity contracts = AppDriver.openMyContracts();
        assertEquals(MyContractActivity.class, contracts.getClass());

        tap(contracts, "预订合同");
        // The test waits for the second booking's code, then checks the first code and all four
        // labels against one snapshot of the screen's text.
        Backend.until(() -> AppDriver.texts(contracts).contains(toPay.get("receive_code").getAsString()));
        String shown = AppDriver.texts(contracts);
        for (String s : new String[]{toSign.get("receive_code").getAsString(), "待签约", "去签约", "待支付", "去支付"}) {
            assertTrue(s, shown.contains(s));
        }

        tap(contracts, "去签约");
        Activity realName = AppDriver.next(5000);
        assertEquals(MyRealNameCertificationActivity.class, realName.getClass());
        // Each started screen is finished so that the list is back on top before the next tap.
        realName.finish();
        tap(contracts, "去支付");
        Activity cost = AppDriver.next(5000);
        assertEquals(BookingDepositOrderCostDetailsActivity.class, cost.getClass());
        assertEquals(toPay.get("receive_id").getAsString(), cost.getIntent().getStringExtra("receive_id"));
        cost.finish();
        // Tapping the booking's code itself opens the detail screen for that booking's receive_id.
        tap(contracts, toSign.get("receive_code").getAsString());
        Activity detail = AppDriver.next(5000);
        assertEquals(BookingInformationActivity.class, detail.getClass());
        assertEquals(toSign.get("receive_id").getAsString(), detail.getIntent().getStringExtra("receive_id"));
    }

    @Test
    public void noReservationsYet() {
        Activity contracts = openReservations();
        Backend.until(() -> AppDriver.texts(contracts).contains("您暂时还没任何预定记录~"));
    }

    @Test
    public void signingATimedOutReservationIsRefused() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Activity contracts = openReservations();
        Backend.until(() -> AppDriver.texts(contracts).contains(booking.get("receive_code").getAsString()));
        // The backend clock moves 25 hours (25 * 3600 seconds) after the list has loaded. The
        // booking on screen is now stale, so signing it gets a toast and starts no activity.
        Backend.fixture("clock?advance=" + 25 * 3600);

        tap(contracts, "去签约");
        Backend.until(() -> "订单已超时".equals(AppDriver.lastToast()));
        assertNull(AppDriver.nextIntent());
    }

    /** The list opened on its reservations tab, as Me's pending card "更多" opens it. */
    private static Activity openReservations() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        // Page 1 opens the list directly on the reservations tab, without going through the tab
        // bar.
        MyContractActivity.startWithPage(main, 1);
        return AppDriver.next(5000);
    }

    /** Taps the row, tab or button that shows this text. */
    private static void tap(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        // A missing text fails the assertNotNull first. Otherwise the loop climbs until it reaches
        // a view that takes clicks.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
