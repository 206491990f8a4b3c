package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J27: pay the reservation deposit (cost details, then the cashier). */
@RunWith(RobolectricTestRunner.class)
public class BookingDepositJobsTest {
    private static final String PHONE = "13800138027";

    private JsonObject booking;

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Backend.fixture("booking?phone=" + PHONE + "&status=1");
        booking = Backend.fixture("dump?kind=bookings").getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void payTheDepositAtTheCashier() throws Exception {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity contracts = AppDriver.next(5000);
        tap(contracts, "预订合同");
        Backend.until(() -> AppDriver.findText(contracts.getWindow().getDecorView(), "去支付") != null);
        tap(contracts, "去支付");
        Activity cost = AppDriver.next(5000);
        assertEquals(BookingDepositOrderCostDetailsActivity.class, cost.getClass());
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));
        assertTrue(AppDriver.texts(cost).contains("1000.00"));

        tap(cost, "去支付");
        Activity cashier = AppDriver.next(5000);
        assertEquals(WebPayActivity.class, cashier.getClass());
        WebView page = AppDriver.find(cashier, WebView.class);
        String order = booking.get("payment_order_id").getAsString();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("pay/cashier?id=" + order));
        assertEquals("0", order(order).get("status").getAsString());

        Backend.fixture("pay?id=" + order);
        Object mlw = shadowOf(page).getJavascriptInterface("mlw");
        mlw.getClass().getMethod("payStatus", String.class).invoke(mlw, "1");
        Activity result = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, result.getClass());
        Backend.until(() -> AppDriver.texts(result).contains("定金"));
        assertTrue(AppDriver.texts(result).contains("1000.00"));
        assertEquals("2", Backend.fixture("dump?kind=bookings").getAsJsonArray().get(0).getAsJsonObject()
                .get("receive_status").getAsString());
    }

    @Test
    public void leavingDuringTheCountdownAsksFirst() {
        Activity cost = openCost(0);
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));

        cost.onBackPressed();
        Dialog leave = dialogWithText("确定要离开吗？");
        assertNotNull(leave);
        tapIn(leave, "暂时离开");
        Intent next = AppDriver.nextIntent();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrderPaidMeanwhileShowsTheCashiersAnswer() {
        Activity cost = openCost(0);
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));
        Backend.fixture("pay?id=" + booking.get("payment_order_id").getAsString());

        tap(cost, "去支付");
        Backend.until(() -> "订单已支付".equals(AppDriver.lastToast()));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void countdownEndShowsTimedOutAndLeadsToMe() {
        Activity cost = openCost(3);
        Backend.until(() -> dialogWithText("订单已超时") != null);

        tapIn(dialogWithText("订单已超时"), "我知道了");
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
            Backend.fixture("clock?set=" + (booking.get("payment_end_time").getAsLong() - secondsLeft));
        }
        BookingDepositOrderCostDetailsActivity.start(main, booking.get("receive_id").getAsString(), "0");
        return AppDriver.next(5000);
    }

    private static JsonObject order(String id) {
        for (com.google.gson.JsonElement o : Backend.fixture("dump?kind=orders").getAsJsonArray()) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** Taps the row, tab or button that shows this text. */
    private static void tap(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapIn(Dialog dialog, String text) {
        AppDriver.findText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWithText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }
}
