package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * The contract detail (J30) and what it leads to: fee bills (J34), the property hand-over (J35),
 * cash-back records (J36), the contract documents (J43) and sending the contract by email (J44).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ContractDetailJobsTest {
    private static final String PHONE = "13800138003";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE + "&email=zhang@example.com");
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
    public void j30DetailShowsTheContractItsTenantAndItsActions() {
        contract("&status=2");
        Activity detail = detail();
        String texts = AppDriver.texts(detail);
        for (String s : new String[]{"望京花园 2室1厅", "6500.00", "押一付三", "张三", "11010519491231002X", "下载合同", "变更合同",
                "待交割", "费用账单", "租房合同", "退款记录"}) {
            assertTrue(s, texts.contains(s));
        }
        row(detail, "物业交割");
        assertTrue(dialogShows("该房源暂未交割，管家提交交割申请后我们会及时通知您！"));
    }

    @Test
    public void j34FeeBillsOpenThePaidReceiptOrThePayPage() throws Exception {
        String id = contract("&status=2");
        Backend.fixture("cost?contract_id=" + id + "&amount=300&title=" + URLEncoder.encode("水电费", "UTF-8"));
        Activity detail = detail();
        row(detail, "费用账单");
        Activity bills = AppDriver.next(5000);
        Backend.until(() -> shown(bills, "水电费"));
        assertTrue(shown(bills, "第1期租金"));
        assertTrue(shown(bills, "已支付"));
        assertTrue(shown(bills, "未支付"));

        AppDriver.click(bills, "去支付");
        Activity pay = AppDriver.next(5000);
        assertEquals("ContractDepositOrderCostDetailsActivity", pay.getClass().getSimpleName());
        Backend.until(() -> shown(pay, "300.00") && shown(pay, "立即支付"));

        AppDriver.click(bills, "查看凭证");
        Activity receipt = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, receipt.getClass());
        Backend.until(() -> shown(receipt, "首付"));
    }

    @Test
    public void j35HandOverIsConfirmedWithTheSmsCode() {
        String id = contract("&status=2");
        Backend.fixture("handover?contract_id=" + id);
        Activity detail = detail();
        assertTrue(shown(detail, "待确认"));
        row(detail, "物业交割");
        Activity handover = AppDriver.next(5000);
        for (String s : new String[]{"物品信息", "钥匙凭证", "水电燃信息", "家具", "电表"}) {
            assertTrue(s, shown(handover, s));
        }
        AppDriver.clickId(handover, R.id.btn_confirmation_info);
        Dialog code = shownDialog(SigningDialog.class);
        code.findViewById(R.id.cdtv_get_captcha).performClick();
        Backend.until(() -> sent("delivery"));
        ((EditText) code.findViewById(R.id.et_captcha_input)).setText(sms("delivery"));
        code.findViewById(R.id.btn_next).performClick();
        Backend.until(handover::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handover).getResultCode());
        assertEquals(2, held(id).get("property_delivery_status").getAsInt());

        shadowOf(detail).receiveResult(handover.getIntent(), Activity.RESULT_OK, null);
        Backend.until(() -> shown(detail, "已确认"));
    }

    @Test
    public void j36CashBackRecordsListEachStage() {
        String id = contract("&status=2");
        Backend.fixture("cashback?contract_id=" + id + "&amount=200&paid=1");
        Backend.fixture("cashback?contract_id=" + id + "&amount=300");
        Activity detail = detail();
        row(detail, "退款记录");
        Activity records = AppDriver.next(5000);
        Backend.until(() -> AppDriver.find(records, RecyclerView.class).getChildCount() == 2);
        String texts = AppDriver.texts(records);
        for (String s : new String[]{"¥200.00", "返现成功", "到账时间", "¥300.00", "未返现", "预计返现日期"}) {
            assertTrue(s, texts.contains(s));
        }
    }

    @Test
    public void j43ContractDocumentsOpenInTheWebPage() {
        String signed = contract("&status=2");
        Activity detail = detail();
        row(detail, "租房合同");
        Activity web = AppDriver.next(5000);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(held(signed).get("contract_url").getAsString(), loaded(web));

        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        contract("");
        Activity pending = detail();
        row(pending, "租房合同");
        String url = loaded(AppDriver.next(5000));
        assertTrue(url, url.startsWith("http://m.rentapp.example/app/document?"));
        for (String s : new String[]{"documentType=rentContract", "contractCode=HT", "isPreview=true", "ifLianyou=0"}) {
            assertTrue(s, url.contains(s));
        }
    }

    @Test
    public void j44ContractIsSentToTheEmailTyped() {
        String id = contract("&status=2");
        Activity detail = detail();
        AppDriver.click(detail, "下载合同");
        Dialog dialog = AppDriver.lastDialog();
        EditText email = (EditText) firstOf(dialog, EditText.class);
        assertEquals("zhang@example.com", email.getText().toString());
        email.setText("li@example.com");
        clickIn(dialog, "确认发送");
        Backend.until(() -> toasted("已发送"));
        JsonObject mail = (JsonObject) Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().get(0);
        assertEquals("li@example.com", mail.get("to").getAsString());
        assertEquals(id, mail.get("contract_id").getAsString());
        assertEquals("li@example.com", user().get("email").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void anInvalidEmailSendsNothing() {
        contract("&status=2");
        Activity detail = detail();
        AppDriver.click(detail, "下载合同");
        Dialog dialog = AppDriver.lastDialog();
        ((EditText) firstOf(dialog, EditText.class)).setText("not-an-email");
        clickIn(dialog, "确认发送");
        AppDriver.runFor(500);
        assertFalse(dialog.isShowing());
        assertEquals(0, Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().size());
    }

    @Test
    public void aCancelledContractClosesTheDetail() {
        String id = contract("");
        Activity list = list("立即签约");
        Backend.fixture("clock?advance=" + 49 * 3600);
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> dialogShows("当前合同已被取消"));
        clickIn(AppDriver.lastDialog(), "确认并返回");
        assertTrue(detail.isFinishing());
        assertEquals(3, held(id).get("contract_status").getAsInt());
    }

    @Test
    public void cancellingAPendingContractGoesBackToMe() {
        String id = contract("");
        Activity detail = detail();
        AppDriver.click(detail, "取消合同");
        clickIn(AppDriver.lastDialog(), "确认取消");
        Activity main = AppDriver.next(5000);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals(3, held(id).get("contract_status").getAsInt());
    }

    // ---- helpers ----

    private static String contract(String params) {
        return Backend.fixture("contract?phone=" + PHONE + "&wx_show=0" + params).getAsJsonObject().get("contract_id").getAsString();
    }

    private static JsonObject held(String id) {
        for (JsonElement e : Backend.fixture("dump?kind=contracts").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("contract_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + id);
    }

    private static JsonObject user() {
        for (JsonElement e : Backend.fixture("dump?kind=users").getAsJsonArray()) {
            if (PHONE.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user");
    }

    private static boolean sent(String type) {
        try {
            Backend.fixture("sms?phone=" + PHONE + "&type=" + type);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    private static String sms(String type) {
        return Backend.fixture("sms?phone=" + PHONE + "&type=" + type).getAsJsonObject().get("code").getAsString();
    }

    /** Me tab, "我的合同": the list once it shows the text. */
    private static Activity list(String text) {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> AppDriver.find(list, RecyclerView.class).getChildCount() > 0 && shown(list, text));
        return list;
    }

    /** The first contract of the list, tapped: its detail once loaded. */
    private static Activity detail() {
        Activity list = list("HT");
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> shown(detail, "房屋地址") && shown(detail, "张三"));
        return detail;
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) AppDriver.find(web, WebView.class)).getLastLoadedUrl();
    }

    private static boolean shown(Activity screen, String text) {
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && v.isShown()
                    && ((android.widget.TextView) v).getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean dialogShows(String text) {
        Dialog d = AppDriver.lastDialog();
        return d != null && d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), text) != null;
    }

    private static <T extends Dialog> T shownDialog(Class<T> type) {
        Object[] found = new Object[1];
        Backend.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static View firstOf(Dialog dialog, Class<? extends View> type) {
        for (View v : AppDriver.views(dialog.getWindow().getDecorView())) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void clickIn(Dialog dialog, String text) {
        AppDriver.findText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row (its nearest clickable parent) that shows the text. */
    private static void row(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean toasted(String text) {
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) {
            return true;
        }
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) {
                for (View v : AppDriver.views(t.getView())) {
                    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
