package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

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

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The checkout statement (J39), the refund bank card (J39b) and the termination with its
 * settlement (J40), from the contract list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CheckoutJobsTest {
    private static final String PHONE = "13800138006";
    private String contractId;

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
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
    public void j39StatementToPayIsConfirmedAndGoesToItsBill() {
        statement("身份证", 300);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> shown(exit, "300.00"));
        assertTrue(shown(exit, "需支付金额："));
        AppDriver.click(exit, "确认支付");
        confirmWithCode();
        Activity pay = AppDriver.next(5000);
        assertEquals("ContractDepositOrderCostDetailsActivity", pay.getClass().getSimpleName());
        Backend.until(() -> shown(pay, "退房结算费用"));
        assertEquals("confirmed", only("checkouts").get("_state").getAsString());
        assertEquals(6, only("contracts").get("button_status").getAsInt());
    }

    @Test
    public void j39bRefundGoesToTheBankCardTyped() {
        statement("护照", -500);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> shown(exit, "退款金额："));
        assertTrue(shown(exit, "500.00"));
        AppDriver.click(exit, "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> shown(bank, "添加银行卡") && shown(bank, "13800138006"));
        List<MlwEditTextItemView> f = fields(bank);
        type(f.get(1), "6222020200112233445");
        type(f.get(2), "工商银行");
        type(f.get(3), "北京分行");
        AppDriver.clickId(bank, R.id.btn_confirm_info);
        confirmWithCode();
        Activity main = AppDriver.next(5000);
        assertEquals(MainActivity.class, main.getClass());
        JsonObject checkout = only("checkouts");
        assertEquals("confirmed", checkout.get("_state").getAsString());
        assertEquals("6222020200112233445", checkout.get("bank_card_number").getAsString());
        assertEquals("工商银行", checkout.getAsJsonObject("_bank").get("bank_name").getAsString());
    }

    @Test
    public void j40TerminationShowsItsSettlementAndStatement() {
        statement("身份证", 300);
        AppDriver.click(fromList("确认退房单"), "确认支付");
        confirmWithCode();
        AppDriver.next(5000);

        Activity dismissal = fromList("查看解除合同");
        Backend.until(() -> shown(dismissal, "张三"));
        row(dismissal, "结算费用");
        Activity fee = AppDriver.next(5000);
        assertTrue(shown(fee, "需支付金额："));
        assertTrue(shown(fee, "300.00"));
        AppDriver.click(fee, "去支付");
        Activity pay = AppDriver.next(5000);
        assertEquals(only("checkouts").get("cost_id").getAsString(), pay.getIntent().getStringExtra("cost_id"));

        row(dismissal, "查看");
        Activity web = AppDriver.next(5000);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(only("checkouts").get("pdf_url").getAsString(),
                shadowOf((WebView) AppDriver.find(web, WebView.class)).getLastLoadedUrl());
    }

    // ---- rules and error paths ----

    @Test
    public void aStatementWithNothingToPayEndsOnTheMainScreen() {
        statement("身份证", 0);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> shown(exit, "确认退租"));
        AppDriver.click(exit, "确认退租");
        confirmWithCode();
        assertEquals(MainActivity.class, AppDriver.next(5000).getClass());
        assertEquals(-1, only("contracts").get("contract_status").getAsInt());
    }

    @Test
    public void aWrongSmsCodeConfirmsNothing() {
        statement("身份证", 0);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> shown(exit, "确认退租"));
        AppDriver.click(exit, "确认退租");
        Dialog code = shownDialog(SigningDialog.class);
        ((EditText) code.findViewById(R.id.et_captcha_input)).setText("0000");
        code.findViewById(R.id.btn_next).performClick();
        Backend.until(() -> toasted("验证码不正确，请重新输入"));
        assertEquals("statement", only("checkouts").get("_state").getAsString());
    }

    @Test
    public void theRefundCardFormNeedsAFullCardNumber() {
        statement("护照", -500);
        AppDriver.click(fromList("确认退房单"), "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> shown(bank, "添加银行卡") && shown(bank, "13800138006"));
        List<MlwEditTextItemView> f = fields(bank);
        type(f.get(1), "6222");
        type(f.get(2), "工商银行");
        type(f.get(3), "北京分行");
        assertFalse(bank.findViewById(R.id.btn_confirm_info).isEnabled());
    }

    @Test
    public void anIdCardHolderPicksASavedCard() {
        statement("身份证", -500);
        AppDriver.click(fromList("确认退房单"), "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> shown(bank, "选择银行卡"));
        assertFalse(bank.findViewById(R.id.btn_confirm_info).isEnabled());
        AppDriver.clickId(bank, R.id.mtv_bank_card_num);
        assertEquals("BankCardListActivity", AppDriver.next(5000).getClass().getSimpleName());
    }

    // ---- helpers ----

    /** The tenant (recognized with this card type) moved out; the housekeeper's statement has this total. */
    private void statement(String cardType, int total) {
        try {
            Backend.fixture("realname?phone=" + PHONE + "&state=recognized&card_type=" + URLEncoder.encode(cardType, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        contractId = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        Backend.fixture("statement?contract_id=" + contractId + "&total=" + total);
    }

    /** Me tab, "我的合同", the contract's action: the screen it opens. */
    private static Activity fromList(String action) {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> shown(list, action));
        AppDriver.click(list, action);
        return AppDriver.next(5000);
    }

    /** The SMS code dialog: code sent, typed and confirmed. */
    private static void confirmWithCode() {
        Dialog code = shownDialog(SigningDialog.class);
        code.findViewById(R.id.cdtv_get_captcha).performClick();
        Backend.until(() -> {
            try {
                Backend.fixture("sms?phone=" + PHONE + "&type=delivery");
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        ((EditText) code.findViewById(R.id.et_captcha_input)).setText(
                Backend.fixture("sms?phone=" + PHONE + "&type=delivery").getAsJsonObject().get("code").getAsString());
        code.findViewById(R.id.btn_next).performClick();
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

    private static JsonObject only(String kind) {
        JsonArray all = Backend.fixture("dump?kind=" + kind).getAsJsonArray();
        assertEquals(kind, 1, all.size());
        return all.get(0).getAsJsonObject();
    }

    private static boolean shown(Activity screen, String text) {
        return AppDriver.findText(screen.getWindow().getDecorView(), text) != null;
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

    private static List<MlwEditTextItemView> fields(Activity screen) {
        List<MlwEditTextItemView> out = new ArrayList<>();
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof MlwEditTextItemView) {
                out.add((MlwEditTextItemView) v);
            }
        }
        return out;
    }

    private static void type(MlwEditTextItemView field, String text) {
        for (View v : AppDriver.views(field)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
