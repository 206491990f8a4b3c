/*
 * Drives the pending-bills screen reached from the "我的" tab against the test backend. It checks
 * the bills the screen shows, its notification tip, the payment-records screen and the login and
 * real-name gates. Each test starts from setUp's reset, logged-out backend. tenantWithBills then
 * logs in and builds the data, openPendingBills walks the UI to the screen, and page switches its
 * pager tabs. order reads the backend's cost and order tables back, to check the payment order a
 * pay click leaves behind.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDepositOrderCostDetailsActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pending bills and payment records, from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PendingBillJobsTest {
    private static final String PHONE = "13900000045";

    /**
     * Runs before each test in this order: start, reset, log out. Each test therefore builds its
     * own data after the reset and begins with no session.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    /** A tenant whose contract is in force (its rent bills made), with an overdue living-cost bill. */
    private String tenantWithBills() {
        // Logs in first and records the real name as recognized, then makes a contract with status
        // 2 and rent 6500 on the house found by its title. The cost of type 3 with due_days=-2 is
        // the overdue bill that the first page shows as two days late. Returns that cost's id.
        Backend.loginAs(PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        String contract = Backend.fixture("contract?phone=" + PHONE + "&status=2&rent=6500&document_id="
                + Backend.held("houses", "title", "望京花园 3居室-A室").get("document_id").getAsString()).getAsJsonObject().get("contract_id").getAsString();
        return Backend.fixture("cost?contract_id=" + contract + "&type=3&amount=88&due_days=-2").getAsJsonObject().get("cost_id").getAsString();
    }

    /**
     * Opens the screen by the same taps a user makes, and returns it only once its text holds the
     * pending-bill count, so callers always get loaded data.
     */
    private static Activity openPendingBills() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_pending_bill);
        Activity bills = AppDriver.next(5000);
        Backend.until(() -> AppDriver.texts(bills).contains("笔账单待支付"));
        return bills;
    }

    /**
     * Selects a pager tab and lets the UI run for 300 ms so the switch settles. Returns the pager
     * child at the same index, which the tests treat as that tab's page.
     */
    private static View page(Activity bills, int index) {
        ViewPager pager = bills.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        AppDriver.runFor(300);
        return pager.getChildAt(index);
    }

    @Test
    public void pendingBillsShowTheBillsDueNowAndTheRestAndOpenPayment() {
        String cost = tenantWithBills();
        Activity bills = openPendingBills();

        View current = page(bills, 0);
        Backend.until(() -> AppDriver.findText(current, "水电燃气费") != null);
        String shown = AppDriver.texts(bills);
        // The count of 1 and the two days late both come from the single cost made with
        // due_days=-2.
        assertTrue(shown, shown.contains("（共1笔账单待支付）"));
        assertTrue(shown, shown.contains("（已逾期2天）"));
        assertTrue(shown, shown.contains("望京花园 3居室-A室"));
        String totals = AppDriver.texts(current.findViewById(R.id.ll_header));
        // Only the 88 cost is due now, so the header reads 0.00 for rent and 88.00 for other fees.
        assertTrue(totals, totals.contains("租金\n¥\n0.00\n其他费用\n¥\n88.00"));

        // Page 1 holds the bills not yet due, starting with the second rent period. Its pay button
        // must stay disabled.
        View rest = page(bills, 1);
        Backend.until(() -> AppDriver.findText(rest, "第2期租金") != null);
        assertNotNull(AppDriver.findText(rest, "（共3笔账单待支付）"));
        assertFalse("a bill not yet due cannot be paid", AppDriver.findText(rest, "去支付").isEnabled());

        // Switches back to page 0 before the click, because the pay button used is the one inside
        // the view captured from that page.
        page(bills, 0);
        AppDriver.findText(current, "去支付").performClick();
        Activity pay = AppDriver.next(5000);
        assertEquals(ContractDepositOrderCostDetailsActivity.class, pay.getClass());
        Backend.until(() -> AppDriver.texts(pay).contains("88.00"));
        // The click must leave a payment order for the cost on the server, still in status 0 and
        // for the cost's 88.00.
        JsonObject order = order(cost);
        assertEquals("0", order.get("status").getAsString());
        assertEquals("88.00", order.get("order_amount").getAsString());
    }

    @Test
    public void withNotificationsOffTheTipOffersToTurnThemOnUntilClosed() {
        tenantWithBills();
        // Robolectric's notification-manager shadow is set to report notifications as off, the
        // case in which the screen is expected to show the tip.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        Activity bills = openPendingBills();
        assertTrue(AppDriver.shown(bills, "打开通知，及时获取账单、合同等消息"));
        AppDriver.click(bills, "去开启");
        // The 去开启 button must fire the system's app-notification-settings intent. Closing the tip
        // must then hide that button.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, AppDriver.nextIntent().getAction());
        AppDriver.clickId(bills, R.id.ibt_close_tip);
        assertFalse(AppDriver.shown(bills, "去开启"));
    }

    @Test
    public void paymentRecordsListThePaidRentAndOpenItsReceipt() {
        tenantWithBills();
        Activity bills = openPendingBills();
        AppDriver.click(bills, "缴费记录");
        Activity records = AppDriver.next(5000);
        assertEquals(PaymentRecordActivity.class, records.getClass());
        // Waits on the decor view for the first rent period, the one the contract's first payment
        // covered.
        Backend.until(() -> AppDriver.findText(records.getWindow().getDecorView(), "第1期租金") != null);
        String shown = AppDriver.texts(records);
        assertTrue(shown, shown.contains("实付款日："));
        // 19500.00 equals three times the contract's 6500 rent.
        assertTrue(shown, shown.contains("19500.00"));

        AppDriver.click(records, "查看凭证");
        Activity receipt = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, receipt.getClass());
        // the first rent period was paid with the contract's first payment
        Backend.until(() -> AppDriver.texts(receipt).contains("26000.00"));
        // The receipt's 26000.00 equals that 19500.00 plus one more 6500.
        assertTrue(AppDriver.texts(receipt).contains("首付"));
    }

    @Test
    public void pendingBillsNeedLoginAndRealName() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_pending_bill);
        // While logged out, the button starts the captcha login screen.
        assertEquals(CaptchaLoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());

        // Logged in, but nothing in this test records a real name. The same button must now show a
        // dialog and start no screen.
        Backend.loginAs(PHONE);
        AppDriver.clickId(main, R.id.btn_pending_bill);
        Backend.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing());
        assertEquals(null, AppDriver.nextIntent());
    }

    /**
     * Scans the costs dump for the id, follows its payment_order_id into the orders dump and
     * returns the order found there. If the cost is absent, or its order is not found, it fails
     * the test with an AssertionError naming the cost.
     */
    private static JsonObject order(String costId) {
        for (JsonElement c : Backend.fixture("dump?kind=costs").getAsJsonArray()) {
            if (costId.equals(c.getAsJsonObject().get("cost_id").getAsString())) {
                String id = c.getAsJsonObject().get("payment_order_id").getAsString();
                for (JsonElement o : Backend.fixture("dump?kind=orders").getAsJsonArray()) {
                    if (id.equals(o.getAsJsonObject().get("id").getAsString())) {
                        return o.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError("no order for cost " + costId);
    }
}
