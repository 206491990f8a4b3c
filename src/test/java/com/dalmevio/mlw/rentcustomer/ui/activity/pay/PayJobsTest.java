package com.dalmevio.mlw.rentcustomer.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/** The online cashier page (J41) and the payment result with its receipt (J42). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PayJobsTest {
    private static final String PHONE = "13800138004";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    /** Screens left open would go on hearing the app's event bus in the next tests. */
    @After
    public void closeScreens() {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage != Stage.DESTROYED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
                }
            }
        }
    }

    @Test
    public void j41CashierPaysNothingWithoutAWalletAndShowsWhatTheServerHolds() throws Exception {
        String contract = Backend.fixture("contract?phone=" + PHONE + "&wx_show=0&status=2").getAsJsonObject().get("contract_id").getAsString();
        String cost = Backend.fixture("cost?contract_id=" + contract + "&amount=300&title=" + URLEncoder.encode("水电费", "UTF-8"))
                .getAsJsonObject().get("cost_id").getAsString();
        Activity detail = fromList();
        row(detail, "费用账单");
        Activity bills = AppDriver.next(5000);
        Backend.until(() -> shown(bills, "去支付"));
        AppDriver.click(bills, "去支付");
        Activity costPage = AppDriver.next(5000);
        Backend.until(() -> shown(costPage, "立即支付"));
        AppDriver.click(costPage, "立即支付");
        Activity cashier = AppDriver.next(5000);
        assertEquals(WebPayActivity.class, cashier.getClass());
        WebView web = cashier.findViewById(R.id.wv);
        String order = orderOf(cost);
        assertEquals(Backend.start().baseUrl() + "pay/cashier?id=" + order + "&x=1", shadowOf(web).getLastLoadedUrl());

        // the page asks for WeChat pay: there is no WeChat on the device
        post(cashier, "hzfApp", "{\"handler\":\"weixinPay\",\"parameters\":{\"order\":\"" + order + "\"}}");
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("未安装微信"));
        // the page goes to Alipay's H5 cashier: the served Alipay SDK takes it over, no Alipay app answers
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://mclient.alipay.com/cashier/mobilepay.htm?out_trade_no=" + order));
        AppDriver.runFor(1000);
        // WeChat's H5 cashier is loaded with the Referer it asks for
        String wx = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx" + order;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, wx));
        assertEquals(wx, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://pay.example/", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("0", order(order).get("status").getAsString());

        // the page asks for the pay status: the result shows the unpaid order as the server holds it
        bridge(cashier, "payStatus", "unknown");
        Activity unpaid = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, unpaid.getClass());
        Backend.until(() -> shown(unpaid, "生活费用"));
        assertTrue(shown(unpaid, "0.00"));
        assertFalse(shown(unpaid, "300.00"));

        // the payment provider reports the order paid; the page asks again
        Backend.fixture("pay?id=" + order);
        bridge(cashier, "payStatus", "success");
        Activity paid = AppDriver.next(5000);
        Backend.until(() -> shown(paid, "300.00"));
        assertEquals("1", order(order).get("status").getAsString());
    }

    @Test
    public void j42PaidFirstPaymentShowsItsReceiptAndBackGoesHome() {
        String contract = Backend.fixture("contract?phone=" + PHONE + "&wx_show=0&status=1").getAsJsonObject().get("contract_id").getAsString();
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> shown(list, "去支付"));
        AppDriver.click(list, "去支付");
        Activity costPage = AppDriver.next(5000);
        Backend.until(() -> shown(costPage, "立即支付"));
        AppDriver.click(costPage, "立即支付");
        Activity cashier = AppDriver.next(5000);
        String order = contractHeld(contract).get("_order").getAsString();
        Backend.fixture("pay?id=" + order);
        post(cashier, "mlw", "{\"handler\":\"success\",\"parameters\":{}}");

        Activity result = AppDriver.next(5000);
        Backend.until(() -> shown(result, "首付"));
        for (String s : new String[]{"支付类型", "26000.00", "HT" + contract, "望京花园 2室1厅", "查看凭证"}) {
            assertTrue(s, shown(result, s));
        }
        AppDriver.click(result, "查看凭证");
        Activity receipt = AppDriver.next(5000);
        assertEquals(WebActivity.class, receipt.getClass());
        assertEquals(order(order).get("receipt_url").getAsString(),
                shadowOf((WebView) AppDriver.find(receipt, WebView.class)).getLastLoadedUrl());
        assertEquals(2, contractHeld(contract).get("contract_status").getAsInt());

        result.onBackPressed();
        assertEquals(MainActivity.class, AppDriver.next(5000).getClass());
    }

    // ---- helpers ----

    /** Me tab, "我的合同", the first contract: its detail. */
    private static Activity fromList() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> AppDriver.find(list, RecyclerView.class).getChildCount() > 0);
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> shown(detail, "费用账单"));
        return detail;
    }

    /** The cashier page's script posting a message to the app's bridge. */
    private static void post(Activity cashier, String name, String message) {
        Object bridge = shadowOf((WebView) cashier.findViewById(R.id.wv)).getJavascriptInterface(name);
        ((WebPayActivity) bridge).postMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cashier page's script calling a bridge method. */
    private static void bridge(Activity cashier, String method, String arg) throws Exception {
        Object bridge = shadowOf((WebView) cashier.findViewById(R.id.wv)).getJavascriptInterface("mlw");
        bridge.getClass().getMethod(method, String.class).invoke(bridge, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String orderOf(String costId) {
        for (JsonElement e : Backend.fixture("dump?kind=costs").getAsJsonArray()) {
            if (costId.equals(e.getAsJsonObject().get("cost_id").getAsString())) {
                return e.getAsJsonObject().get("payment_order_id").getAsString();
            }
        }
        throw new AssertionError("no cost " + costId);
    }

    private static JsonObject order(String id) {
        for (JsonElement e : Backend.fixture("dump?kind=orders").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static JsonObject contractHeld(String id) {
        for (JsonElement e : Backend.fixture("dump?kind=contracts").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("contract_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + id);
    }

    private static boolean shown(Activity screen, String text) {
        return AppDriver.findText(screen.getWindow().getDecorView(), text) != null;
    }

    private static void row(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
