/*
 * Exercises the online cashier web page and the payment result screen against the fake backend.
 * Each test seeds a user with a recognised real-name state and a contract, and the first test also
 * seeds a cost. It then reaches WebPayActivity and plays the page's side: it posts messages to the
 * JavaScript bridge and hands payment URLs to the WebView client. Results are checked both on
 * screen and in the backend's held records, so the result must show what the server holds,
 * whatever the page claims. fromList and post are the shared steps for reaching a contract and
 * speaking as the page.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The online cashier page and the payment result with its receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PayJobsTest {
    private static final String PHONE = "13800138004";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // The user exists but is not logged in yet; each test logs in itself after seeding its
        // contract.
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    @Test
    public void cashierPaysNothingWithoutAWalletAndShowsWhatTheServerHolds() {
        // A status 2 contract gets a cost of 300 titled 水电费. The returned ids tie what is shown to
        // the backend records.
        String contract = Backend.fixture("contract?phone=" + PHONE + "&wx_show=0&status=2").getAsJsonObject().get("contract_id").getAsString();
        String cost = Backend.fixture("cost?contract_id=" + contract + "&amount=300&title=" + Backend.enc("水电费"))
                .getAsJsonObject().get("cost_id").getAsString();
        Activity detail = fromList();
        Activity bills = AppDriver.open(detail, "费用账单");
        Activity costPage = AppDriver.open(bills, "去支付");
        Activity cashier = AppDriver.open(costPage, "立即支付");
        assertEquals(WebPayActivity.class, cashier.getClass());
        WebView web = cashier.findViewById(R.id.wv);
        // The payment order belongs to the cost. Its id is read back from the cost record and must
        // appear in the cashier URL the WebView loaded.
        String order = Backend.held("costs", "cost_id", cost).get("payment_order_id").getAsString();
        assertEquals(Backend.start().baseUrl() + "pay/cashier?id=" + order + "&x=1", shadowOf(web).getLastLoadedUrl());

        // the page asks for WeChat pay: there is no WeChat on the device
        post(cashier, "hzfApp", "{\"handler\":\"weixinPay\",\"parameters\":{\"order\":\"" + order + "\"}}");
        // With no WeChat installed, the WeChat request only toasts.
        assertTrue(AppDriver.toasted("未安装微信"));
        // the page goes to Alipay's H5 cashier: the served Alipay SDK takes it over, no Alipay app answers
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://mclient.alipay.com/cashier/mobilepay.htm?out_trade_no=" + order));
        // WeChat's H5 cashier is loaded with the Referer it asks for
        String wx = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx" + order;
        // Returning true means the client takes the WeChat URL itself and reloads it with the
        // Referer header checked below.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, wx));
        assertEquals(wx, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://pay.example/", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // None of the steps above paid the order, so its status is still 0.
        assertEquals("0", Backend.held("orders", "id", order).get("status").getAsString());

        // the page asks for the pay status: the result shows the unpaid order as the server holds it
        AppDriver.bridge(web, "mlw", "payStatus", "unknown");
        // The page reports an unknown status. The result screen shows 0.00 for the unpaid order,
        // not the 300.00 of the cost.
        Activity unpaid = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, unpaid.getClass());
        Backend.until(() -> AppDriver.shown(unpaid, "生活费用"));
        assertTrue(AppDriver.shown(unpaid, "0.00"));
        assertFalse(AppDriver.shown(unpaid, "300.00"));

        // the payment provider reports the order paid; the page asks again
        Backend.fixture("pay?id=" + order);
        // Once the backend marks the order paid, a second payStatus call opens a new result
        // showing 300.00, and the order's status is 1.
        AppDriver.bridge(web, "mlw", "payStatus", "success");
        Activity paid = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(paid, "300.00"));
        assertEquals("1", Backend.held("orders", "id", order).get("status").getAsString());
    }

    @Test
    public void paidFirstPaymentShowsItsReceiptAndBackGoesHome() {
        // A status 1 contract's payment is reached straight from the contract list through 去支付.
        String contract = Backend.fixture("contract?phone=" + PHONE + "&wx_show=0&status=1").getAsJsonObject().get("contract_id").getAsString();
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        Activity costPage = AppDriver.open(list, "去支付");
        Activity cashier = AppDriver.open(costPage, "立即支付");
        // The contract record names its payment order under _order.
        String order = Backend.held("contracts", "contract_id", contract).get("_order").getAsString();
        // The order is paid in the backend before the page posts success, so the result screen
        // finds it paid.
        Backend.fixture("pay?id=" + order);
        post(cashier, "mlw", "{\"handler\":\"success\",\"parameters\":{}}");

        Activity result = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(result, "首付"));
        // Each string must appear on the result: the type label, the amount, HT followed by the
        // contract id, the house and the receipt link. The string is the assertion message, so a
        // failure names what is missing.
        for (String s : new String[]{"支付类型", "26000.00", "HT" + contract, "望京花园 2室1厅", "查看凭证"}) {
            assertTrue(s, AppDriver.shown(result, s));
        }
        Activity receipt = AppDriver.open(result, "查看凭证");
        assertEquals(WebActivity.class, receipt.getClass());
        assertEquals(Backend.held("orders", "id", order).get("receipt_url").getAsString(),
                shadowOf((WebView) AppDriver.find(receipt, WebView.class)).getLastLoadedUrl());
        // After the payment, the contract's status has gone from 1 to 2.
        assertEquals(2, Backend.held("contracts", "contract_id", contract).get("contract_status").getAsInt());

        // Back from the result leads to MainActivity.
        result.onBackPressed();
        assertEquals(MainActivity.class, AppDriver.next(5000).getClass());
    }

    // ---- helpers ----

    /** Me tab, "我的合同", the first contract: its detail. */
    private static Activity fromList() {
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        // Contracts load after the screen opens, so the test waits for a first row before clicking
        // it.
        Backend.until(() -> AppDriver.find(list, RecyclerView.class).getChildCount() > 0);
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(detail, "费用账单"));
        return detail;
    }

    /** The cashier page's script posting a message to the app's bridge. */
    private static void post(Activity cashier, String name, String message) {
        // The object registered under name is the WebPayActivity itself, so postMessage is called
        // on it as the page script would. idle then runs what it posts.
        Object bridge = shadowOf((WebView) cashier.findViewById(R.id.wv)).getJavascriptInterface(name);
        ((WebPayActivity) bridge).postMessage(message);
        AppDriver.idle();
    }
}
