/*
 * Pays a reservation deposit through the cost-details screen and the web cashier. It also checks
 * the cost screen's leave prompt, its answer to an order paid in the meantime and its countdown
 * timeout. setUp stores a user with a recognized real name and a booking of status 1 on a house
 * found by its title. It keeps the single stored booking row, whose payment_order_id,
 * payment_end_time and receive_id the tests read. openCost launches the cost screen directly and
 * can move the server clock so the countdown ends within a few seconds.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay the reservation deposit (cost details, then the cashier). */
@RunWith(RobolectricTestRunner.class)
public class BookingDepositJobsTest {
    private static final String PHONE = "13800138027";

    /**
     * JUnit makes a new instance for each test, so this is always the row stored by that test's
     * own setUp.
     */
    private JsonObject booking;

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Backend.fixture("booking?phone=" + PHONE + "&status=1&document_id="
                + Backend.held("houses", "title", "望京花园 3居室-A室").get("document_id").getAsString());
        booking = Backend.only("bookings");
    }

    @Test
    public void payTheDepositAtTheCashier() {
        Backend.loginAs(PHONE);
        Activity contracts = AppDriver.openMyContracts();
        AppDriver.click(contracts, "预订合同");
        Activity cost = AppDriver.open(contracts, "去支付");
        assertEquals(BookingDepositOrderCostDetailsActivity.class, cost.getClass());
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));
        assertTrue(AppDriver.texts(cost).contains("1000.00"));
        assertTrue(AppDriver.texts(cost), AppDriver.texts(cost).contains("望京花园 3居室-A室\n"));

        // Pay must open the web cashier on this booking's payment order, which is still in status
        // 0 before paying.
        Activity cashier = AppDriver.open(cost, "去支付");
        assertEquals(WebPayActivity.class, cashier.getClass());
        WebView page = AppDriver.find(cashier, WebView.class);
        String order = booking.get("payment_order_id").getAsString();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("pay/cashier?id=" + order));
        assertEquals("0", Backend.held("orders", "id", order).get("status").getAsString());

        // The order is marked paid on the server before the page's bridge call reports status 1.
        // The result screen therefore loads an order already paid, showing the 1000.00 deposit,
        // and the booking moves to receive_status 2.
        Backend.fixture("pay?id=" + order);
        AppDriver.bridge(page, "mlw", "payStatus", "1");
        Activity result = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, result.getClass());
        Backend.until(() -> AppDriver.texts(result).contains("定金"));
        assertTrue(AppDriver.texts(result).contains("1000.00"));
        assertEquals("2", Backend.only("bookings").get("receive_status").getAsString());
    }

    @Test
    public void leavingDuringTheCountdownAsksFirst() {
        Activity cost = openCost(0);
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));

        // Pressing back while the countdown runs asks for confirmation, and 暂时离开 then leads to
        // MainActivity.
        cost.onBackPressed();
        assertNotNull(AppDriver.dialog("确定要离开吗？"));
        AppDriver.clickInDialog("暂时离开");
        Intent next = AppDriver.nextIntent();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrderPaidMeanwhileShowsTheCashiersAnswer() {
        Activity cost = openCost(0);
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));
        // The order is paid on the server after the screen has loaded. The pay click must then get
        // the 订单已支付 toast and open nothing.
        Backend.fixture("pay?id=" + booking.get("payment_order_id").getAsString());

        AppDriver.click(cost, "去支付");
        Backend.until(() -> "订单已支付".equals(AppDriver.lastToast()));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void countdownEndShowsTimedOutAndLeadsToMe() {
        // With three seconds left, the timeout dialog comes up during the wait. Its button goes to
        // MainActivity with the page extra set to 3.
        Activity cost = openCost(3);
        Backend.until(() -> AppDriver.dialog("订单已超时") != null);

        AppDriver.clickInDialog("我知道了");
        Intent next = AppDriver.nextIntent();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("page", -1));
    }

    /**
     * The cost page opened directly (as the detail's pay button opens it); when secondsLeft is
     * above 0 the server's clock is moved on first so that paying ends in secondsLeft.
     */
    private Activity openCost(long secondsLeft) {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        if (secondsLeft > 0) {
            // Sets the clock to the deadline minus secondsLeft. For example, a payment_end_time of
            // 1000 with secondsLeft 3 sets the clock to 997, leaving three seconds. With 0, the
            // clock is left alone.
            Backend.fixture("clock?set=" + (booking.get("payment_end_time").getAsLong() - secondsLeft));
        }
        BookingDepositOrderCostDetailsActivity.start(main, booking.get("receive_id").getAsString(), "0");
        return AppDriver.next(5000);
    }
}
