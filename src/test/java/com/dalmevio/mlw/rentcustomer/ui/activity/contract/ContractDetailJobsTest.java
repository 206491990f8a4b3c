/*
 * Tests the contract detail screen and each screen it leads to against the test backend. It also
 * covers the rules for the email dialog and for contracts cancelled by the clock or by the user.
 * setUp stores a user with an email and a recognized real name. contract() adds a contract
 * fixture: a status=2 one for the signed cases, and one with no status for the pending ones.
 * detail() and list() reach the screens through 我的合同, and most checks use startsShown, which
 * matches visible texts by prefix, or formRows, which flattens the hand-over forms into strings.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MLWFormView;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The contract detail and what it leads to: fee bills, the property hand-over,
 * cash-back records, the contract documents and sending the contract by email.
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
        // The email stored here is the one the send dialog must come prefilled with.
        Backend.fixture("user?phone=" + PHONE + "&email=zhang@example.com");
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    @Test
    public void detailShowsTheContractItsTenantAndItsActions() {
        contract("&status=2");
        Activity detail = detail();
        String texts = AppDriver.texts(detail);
        for (String s : new String[]{"望京花园 2室1厅", "6500.00", "押一付三", "张三", "11010519491231002X", "下载合同", "变更合同",
                "待交割", "费用账单", "租房合同", "退款记录", "免押金"}) {
            assertTrue(s, texts.contains(s));
        }
        // With no hand-over fixture, 物业交割 only shows a notice dialog.
        AppDriver.click(detail, "物业交割");
        assertNotNull(AppDriver.dialog("该房源暂未交割，管家提交交割申请后我们会及时通知您！"));
    }

    @Test
    public void feeBillsOpenThePaidReceiptOrThePayPage() {
        String id = contract("&status=2");
        // Adds an unpaid 300 cost beside the first rent period, which the contract already shows
        // as paid.
        Backend.fixture("cost?contract_id=" + id + "&amount=300&title=" + Backend.enc("水电费"));
        Activity detail = detail();
        Activity bills = AppDriver.open(detail, "费用账单");
        Backend.until(() -> startsShown(bills, "水电费"));
        assertTrue(startsShown(bills, "第1期租金"));
        assertTrue(startsShown(bills, "已支付"));
        assertTrue(startsShown(bills, "未支付"));

        AppDriver.click(bills, "去支付");
        Activity pay = AppDriver.next(5000);
        assertEquals("ContractDepositOrderCostDetailsActivity", pay.getClass().getSimpleName());
        Backend.until(() -> startsShown(pay, "300.00") && startsShown(pay, "立即支付"));

        // The bills screen is still beneath the pay page, so 查看凭证 there opens the receipt of the
        // first payment, marked 首付.
        AppDriver.click(bills, "查看凭证");
        Activity receipt = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, receipt.getClass());
        Backend.until(() -> startsShown(receipt, "首付"));
    }

    @Test
    public void handOverIsConfirmedWithTheSmsCode() {
        String id = contract("&status=2");
        // The hand-over fixture marks 空调 as damaged, which is why that row reads 损坏 while the
        // others read 正常.
        Backend.fixture("handover?contract_id=" + id + "&damaged=" + Backend.enc("空调"));
        Activity detail = detail();
        // An unconfirmed hand-over shows 待确认 on the detail before it is opened.
        assertTrue(startsShown(detail, "待确认"));
        Activity handover = AppDriver.open(detail, "物业交割");
        for (String s : new String[]{"物品信息", "钥匙凭证", "水电燃信息", "家具", "电表"}) {
            assertTrue(s, startsShown(handover, s));
        }
        // name | number | brand or handed over | state, of each goods and key row
        List<String> rows = formRows(handover);
        for (String s : new String[]{"床|1|品牌1|正常", "衣柜|1|品牌2|正常", "空调|1|品牌3|损坏", "洗衣机|1|品牌4|正常",
                "入户门钥匙|2|是|正常", "门禁卡|1|是|正常"}) {
            assertTrue(s + " in " + rows, rows.contains(s));
        }
        // Confirming with the SMS code finishes the hand-over screen with RESULT_OK and sets
        // property_delivery_status to 2. The result is then handed back to the detail explicitly,
        // and the detail reloads to 已确认.
        AppDriver.clickId(handover, R.id.btn_confirmation_info);
        AppDriver.confirmWithCode(PHONE);
        Backend.until(handover::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handover).getResultCode());
        assertEquals(2, Backend.held("contracts", "contract_id", id).get("property_delivery_status").getAsInt());

        AppDriver.returnResult(detail, handover);
        Backend.until(() -> startsShown(detail, "已确认"));
    }

    @Test
    public void cashBackRecordsListEachStage() {
        String id = contract("&status=2");
        // Makes one paid and one unpaid cash-back. The wait for two list rows ensures both are
        // bound before the texts are read.
        Backend.fixture("cashback?contract_id=" + id + "&amount=200&paid=1");
        Backend.fixture("cashback?contract_id=" + id + "&amount=300");
        Activity detail = detail();
        Activity records = AppDriver.open(detail, "退款记录");
        Backend.until(() -> AppDriver.find(records, RecyclerView.class).getChildCount() == 2);
        String texts = AppDriver.texts(records);
        for (String s : new String[]{"¥200.00", "返现成功", "到账时间", "¥300.00", "未返现", "预计返现日期"}) {
            assertTrue(s, texts.contains(s));
        }
    }

    @Test
    public void contractDocumentsOpenInTheWebPage() {
        // A signed contract opens its stored contract_url in WebActivity.
        String signed = contract("&status=2");
        Activity detail = detail();
        Activity web = AppDriver.open(detail, "租房合同");
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(Backend.held("contracts", "contract_id", signed).get("contract_url").getAsString(), loaded(web));

        // Reset again and rebuilt without the email, then given a pending contract. That
        // contract's detail has no hand-over or bills, and its document is a built preview url
        // rather than a stored one.
        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        contract("");
        Activity pending = detail();
        assertFalse(AppDriver.texts(pending).contains("物业交割") || AppDriver.texts(pending).contains("费用账单"));
        AppDriver.click(pending, "租房合同");
        String url = loaded(AppDriver.next(5000));
        assertTrue(url, url.startsWith("http://m.rentapp.example/app/document?"));
        for (String s : new String[]{"documentType=rentContract", "contractCode=HT", "isPreview=true", "ifLianyou=0"}) {
            assertTrue(s, url.contains(s));
        }
    }

    @Test
    public void contractIsSentToTheEmailTyped() {
        String id = contract("&status=2");
        Activity detail = detail();
        AppDriver.click(detail, "下载合同");
        Dialog dialog = AppDriver.lastDialog();
        EditText email = AppDriver.find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("zhang@example.com", email.getText().toString());
        // The typed address replaces the prefilled one. The mail row must go to it for this
        // contract, and the user's stored email becomes it too.
        email.setText("li@example.com");
        AppDriver.click(dialog, "确认发送");
        Backend.until(() -> AppDriver.toasted("已发送"));
        JsonObject mail = Backend.only("feedback_and_mail");
        assertEquals("li@example.com", mail.get("to").getAsString());
        assertEquals(id, mail.get("contract_id").getAsString());
        assertEquals("li@example.com", Backend.user(PHONE).get("email").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void anInvalidEmailSendsNothing() {
        contract("&status=2");
        Activity detail = detail();
        AppDriver.click(detail, "下载合同");
        Dialog dialog = AppDriver.lastDialog();
        // An invalid address still closes the dialog, but once the backend settles no mail row
        // exists.
        AppDriver.find(dialog.getWindow().getDecorView(), EditText.class).setText("not-an-email");
        AppDriver.click(dialog, "确认发送");
        Backend.quiet();
        assertFalse(dialog.isShowing());
        assertEquals(0, Backend.dump("feedback_and_mail").size());
    }

    @Test
    public void aCancelledContractClosesTheDetail() {
        String id = contract("");
        Activity list = list("立即签约");
        // The pending contract appears in the list first. The clock then moves on 49 × 3600 =
        // 176400 seconds, 49 hours, before its row is tapped, so the detail opens on a contract
        // stored as contract_status 3.
        Backend.fixture("clock?advance=" + 49 * 3600);
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> AppDriver.dialog("当前合同已被取消") != null);
        AppDriver.clickInDialog("确认并返回");
        assertTrue(detail.isFinishing());
        assertEquals(3, Backend.held("contracts", "contract_id", id).get("contract_status").getAsInt());
    }

    @Test
    public void cancellingAPendingContractGoesBackToMeAndTheListKeepsTheOther() {
        // Two pending contracts. The test expects the list's first row to be the one made second,
        // id. After that one is cancelled, the list must hold a single row, the other, whose code
        // starts with HT followed by its id.
        String other = contract("");
        String id = contract("");
        Activity detail = detail();
        AppDriver.click(detail, "取消合同");
        AppDriver.clickInDialog("确认取消");
        Activity main = AppDriver.next(5000);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals(3, Backend.held("contracts", "contract_id", id).get("contract_status").getAsInt());
        Activity again = list("HT" + other);
        assertEquals(1, AppDriver.find(again, RecyclerView.class).getChildCount());
    }

    // ---- helpers ----

    private static String contract(String params) {
        // The params are appended to the query as they stand, so they must start with & or be
        // empty. Returns the new contract_id.
        return Backend.fixture("contract?phone=" + PHONE + "&wx_show=0" + params).getAsJsonObject().get("contract_id").getAsString();
    }

    /** Me tab, "我的合同": the list once it shows the text. */
    private static Activity list(String text) {
        // Needs both at least one row and a visible text with that prefix before it returns.
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        Backend.until(() -> AppDriver.find(list, RecyclerView.class).getChildCount() > 0 && startsShown(list, text));
        return list;
    }

    /** The first contract of the list, tapped: its detail once loaded. */
    private static Activity detail() {
        // Waits for a code starting with HT before tapping row 0, and returns the detail only once
        // its address label and the tenant's name show.
        Activity list = list("HT");
        AppDriver.find(list, RecyclerView.class).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        Backend.until(() -> startsShown(detail, "房屋地址") && startsShown(detail, "张三"));
        return detail;
    }

    private static String loaded(Activity web) {
        // The url last loaded by the screen's WebView, read from its Robolectric shadow.
        return shadowOf((WebView) AppDriver.find(web, WebView.class)).getLastLoadedUrl();
    }

    /** The rows of the screen's forms, the first line of each cell joined by "|". */
    private static List<String> formRows(Activity screen) {
        // Each MLWFormView on the screen adds its rows in order. Every cell goes through
        // String.valueOf, so a null cell reads "null"; a goods row becomes, for example,
        // 床|1|品牌1|正常.
        List<String> rows = new ArrayList<>();
        for (MLWFormView form : AppDriver.all(screen, MLWFormView.class)) {
            MLWFormView.MLWFormViewAdapter adapter = form.getAdapter();
            for (int r = 0; r < adapter.getRowCount(form); r++) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < adapter.getColumnCount(form); c++) {
                    cells.add(String.valueOf(adapter.getCellText(form, r, c, 0)));
                }
                rows.add(String.join("|", cells));
            }
        }
        return rows;
    }

    /** Whether a visible text of the screen starts with this text. */
    private static boolean startsShown(Activity screen, String text) {
        // Only TextViews that are shown, with all their ancestors visible, count. The prefix match
        // lets a label such as 待确认 match a text that goes on after it.
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && v.isShown()
                    && ((android.widget.TextView) v).getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
