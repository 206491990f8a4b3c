/*
 * Robolectric tests for the coupon list, the coupon history and picking a coupon while paying.
 * setUp resets the backend and logs the user in before each test. The coupon helper seeds coupons
 * through the backend fixture, and tests reach the list either from the Me tab or by launching
 * CouponListActivity in picking mode. When a coupon is picked for a bill, returnResult carries it
 * back to the payment screen, and the test checks the discount both on screen and on the stored
 * order.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** My coupons and picking one for a payment, coupon history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CouponJobsTest {
    private static final String PHONE = "13900000047";

    @Before
    public void setUp() {
        Backend.start();
        AppDriver.device();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.loginAs(PHONE);
    }

    /**
     * The name is URL-encoded because it goes into a query string as Chinese text. The helper
     * returns the backend's id for the new coupon. days sets how long the coupon stays valid, as
     * the history test's two-day clock jump shows.
     */
    private static String coupon(String name, int type, int amount, int condition, int days) {
        return Backend.fixture("coupon?phone=" + PHONE + "&name=" + Uri.encode(name)
                + "&type=" + type + "&amount=" + amount + "&condition=" + condition + "&days=" + days)
                .getAsJsonObject().get("id").getAsString();
    }

    private static Activity openMyCoupons() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_coupon);
        return AppDriver.next(5000);
    }

    /** Taps a text the way a finger does: the tap lands on the clickable row around it. */
    private static void tap(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        // Climbs to the first ancestor that has a click listener, then runs the looper for 100 ms
        // so the selection shows before the next action.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.runFor(100);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        // The finished screen must already be finishing. Its result code and intent are passed to
        // the caller against the original request intent, as the caller's onActivityResult would
        // get them.
        ShadowActivity done = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, done.getResultCode(), done.getResultIntent());
        AppDriver.runFor(100);
    }

    @Test
    public void myCouponsShowEveryUnusedCouponAndTheUsageNotes() {
        coupon("租金立减券", 2, 100, 0, 30);
        coupon("满三千减五十", 1, 50, 3000, 30);
        Activity coupons = openMyCoupons();
        assertEquals(CouponListActivity.class, coupons.getClass());
        Backend.until(() -> AppDriver.texts(coupons).contains("满三千减五十"));
        String shown = AppDriver.texts(coupons);
        assertTrue(shown, shown.contains("租金立减券"));
        assertTrue(shown, shown.contains("¥100"));
        // Outside a payment the list is not in picking mode, so it has no confirm button.
        assertNull("no picking outside a payment", AppDriver.findText(coupons.getWindow().getDecorView(), "确定"));

        AppDriver.click(coupons, "使用说明");
        Intent notes = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), notes.getComponent().getClassName());
        assertTrue(notes.getStringExtra("url").endsWith("/app/uintroduction"));
    }

    @Test
    public void aCouponPickedForABillLowersWhatIsLeftToPay() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        String contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        // The bill is a cost of 88 on the contract, with type=3.
        Backend.fixture("cost?contract_id=" + contract + "&type=3&amount=88");
        String couponId = coupon("生活费立减券", 2, 20, 0, 30);

        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_pending_bill);
        Activity bills = AppDriver.next(5000);
        Backend.until(() -> AppDriver.findText(bills.getWindow().getDecorView(), "去支付") != null);
        AppDriver.click(bills, "去支付");
        Activity pay = AppDriver.next(5000);
        // The payment screen must first count one usable coupon for this bill.
        Backend.until(() -> AppDriver.texts(pay).contains("1张优惠券可用"));

        AppDriver.clickId(pay, R.id.miv_coupon);
        // The picker is launched from the exact intent the payment screen started, so that the
        // same intent can be used to return the result.
        Intent request = AppDriver.nextIntent();
        Activity pick = AppDriver.launch(request);
        Backend.until(() -> AppDriver.texts(pick).contains("生活费立减券"));
        tap(pick, "生活费立减券");
        AppDriver.click(pick, "确定");
        // The picker's result carries the coupon id under selected_item.
        assertEquals(couponId, shadowOf(pick).getResultIntent().getStringExtra("selected_item"));
        returnResult(pay, request, pick);

        // -20.00 is the coupon's 20 taken off the 88 bill.
        Backend.until(() -> AppDriver.texts(pay).contains("-20.00"));
        JsonObject order = null;
        // The loop keeps the order whose product_type is 4; if several match, the last one wins.
        for (JsonElement o : Backend.fixture("dump?kind=orders").getAsJsonArray()) {
            if ("4".equals(o.getAsJsonObject().get("product_type").getAsString())) {
                order = o.getAsJsonObject();
            }
        }
        assertNotNull(order);
        assertEquals("20.00", order.get("discount_amount").getAsString());
        // The discount is stored on the order, but the order stays unpaid.
        assertEquals("unpaid until the provider reports it", "0", order.get("status").getAsString());
    }

    @Test
    public void couponHistoryShowsTheExpiredCoupons() {
        coupon("过期券", 2, 30, 0, 1);
        coupon("有效券", 2, 30, 0, 30);
        // Two days later the one-day coupon has expired and the thirty-day one has not.
        Backend.fixture("clock?advance=" + 2 * 86400);
        Activity coupons = openMyCoupons();
        Backend.until(() -> AppDriver.texts(coupons).contains("有效券"));
        assertTrue(!AppDriver.texts(coupons).contains("过期券"));

        AppDriver.click(coupons, "历史优惠券");
        Activity history = AppDriver.next(5000);
        assertEquals(CouponHistoryListActivity.class, history.getClass());
        Backend.until(() -> AppDriver.texts(history).contains("过期券"));
        assertTrue(!AppDriver.texts(history).contains("有效券"));
    }

    @Test
    public void aCouponWhoseConditionIsNotMetCannotBePicked() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        // The first order in the dump is the one created with the contract fixture, and its id is
        // taken as the payment order.
        String orderId = Backend.fixture("dump?kind=orders").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        coupon("满三万减五百", 1, 500, 30000, 30);
        // These extras open the list in picking mode for that order, as the payment screen would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)
                .putExtra("IS_FROM_SELECT_COUPON", true).putExtra("payment_order_id", orderId);
        Activity pick = AppDriver.launch(intent);
        Backend.until(() -> AppDriver.texts(pick).contains("满三万减五百"));
        tap(pick, "满三万减五百");
        AppDriver.click(pick, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // A coupon whose threshold of 30000 is not reached is not selected. The result code is
        // still OK, but it carries no intent.
        assertNull("nothing picked", shadowOf(pick).getResultIntent());
    }
}
