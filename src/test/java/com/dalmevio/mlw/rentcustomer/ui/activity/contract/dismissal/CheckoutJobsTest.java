/*
 * Robolectric tests of moving out of a contract. Each test seeds a recognized tenant, a status 2
 * contract on a named house and a checkout statement with a signed total, then opens the
 * contract's action from the list. A positive total leads to confirming and paying the settlement
 * bill, a negative one to the refund bank card screen, and zero to a plain termination. The
 * confirm paths go through the SMS code dialog. Each test ends by checking the server checkout or
 * contract record.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The checkout statement, the refund bank card and the termination with its
 * settlement, from the contract list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CheckoutJobsTest {
    /**
     * Tenant phone for every fixture and login; the refund bank screen is expected to show it.
     */
    private static final String PHONE = "13800138006";
    /**
     * Set by statement and used there to attach the statement to the contract it created.
     */
    private String contractId;

    /**
     * The real-name record is left to statement, because the tests need different card types.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
    }

    @Test
    public void statementToPayIsConfirmedAndGoesToItsBill() {
        statement("身份证", 300);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> AppDriver.shown(exit, "300.00"));
        assertTrue(AppDriver.shown(exit, "需支付金额："));
        assertTrue(AppDriver.shown(exit, "望京花园 3居室-A室"));
        AppDriver.click(exit, "确认支付");
        AppDriver.confirmWithCode(PHONE);
        Activity pay = AppDriver.next(5000);
        assertEquals("ContractDepositOrderCostDetailsActivity", pay.getClass().getSimpleName());
        Backend.until(() -> AppDriver.shown(pay, "退房结算费用"));
        assertEquals("confirmed", Backend.only("checkouts").get("_state").getAsString());
        assertEquals(6, Backend.only("contracts").get("button_status").getAsInt());
    }

    @Test
    public void refundGoesToTheBankCardTyped() {
        statement("护照", -500);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> AppDriver.shown(exit, "退款金额："));
        assertTrue(AppDriver.shown(exit, "500.00"));
        AppDriver.click(exit, "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(bank, "添加银行卡") && AppDriver.shown(bank, "13800138006"));
        List<MlwEditTextItemView> f = AppDriver.all(bank, MlwEditTextItemView.class);
        AppDriver.typeIn(f.get(1), "6222020200112233445");
        AppDriver.typeIn(f.get(2), "工商银行");
        AppDriver.typeIn(f.get(3), "北京分行");
        AppDriver.clickId(bank, R.id.btn_confirm_info);
        AppDriver.confirmWithCode(PHONE);
        Activity main = AppDriver.next(5000);
        assertEquals(MainActivity.class, main.getClass());
        JsonObject checkout = Backend.only("checkouts");
        assertEquals("confirmed", checkout.get("_state").getAsString());
        assertEquals("6222020200112233445", checkout.get("bank_card_number").getAsString());
        assertEquals("工商银行", checkout.getAsJsonObject("_bank").get("bank_name").getAsString());
    }

    @Test
    public void terminationShowsItsSettlementAndStatement() {
        statement("身份证", 300);
        AppDriver.click(fromList("确认退房单"), "确认支付");
        AppDriver.confirmWithCode(PHONE);
        // Only waits for the next screen; its content is not checked here.
        AppDriver.next(5000);

        Activity dismissal = fromList("查看解除合同");
        Backend.until(() -> AppDriver.shown(dismissal, "张三"));
        assertTrue(AppDriver.shown(dismissal, "望京花园 3居室-A室"));
        Activity fee = AppDriver.open(dismissal, "结算费用");
        assertTrue(AppDriver.shown(fee, "需支付金额："));
        assertTrue(AppDriver.shown(fee, "300.00"));
        AppDriver.click(fee, "去支付");
        Activity pay = AppDriver.next(5000);
        assertEquals(Backend.only("checkouts").get("cost_id").getAsString(), pay.getIntent().getStringExtra("cost_id"));

        Activity web = AppDriver.open(dismissal, "查看");
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(Backend.only("checkouts").get("pdf_url").getAsString(),
                shadowOf((WebView) AppDriver.find(web, WebView.class)).getLastLoadedUrl());
    }

    // ---- rules and error paths ----

    @Test
    public void aStatementWithNothingToPayEndsOnTheMainScreen() {
        // A zero total offers 确认退租 instead of payment. After the code the app returns to
        // MainActivity, and the contract's status is -1.
        statement("身份证", 0);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> AppDriver.shown(exit, "确认退租"));
        AppDriver.click(exit, "确认退租");
        AppDriver.confirmWithCode(PHONE);
        assertEquals(MainActivity.class, AppDriver.next(5000).getClass());
        assertEquals(-1, Backend.only("contracts").get("contract_status").getAsInt());
    }

    @Test
    public void aWrongSmsCodeConfirmsNothing() {
        statement("身份证", 0);
        Activity exit = fromList("确认退房单");
        Backend.until(() -> AppDriver.shown(exit, "确认退租"));
        AppDriver.click(exit, "确认退租");
        Dialog code = AppDriver.dialog(SigningDialog.class);
        ((EditText) code.findViewById(R.id.et_captcha_input)).setText("0000");
        code.findViewById(R.id.btn_next).performClick();
        Backend.until(() -> AppDriver.toasted("验证码不正确，请重新输入"));
        assertEquals("statement", Backend.only("checkouts").get("_state").getAsString());
    }

    @Test
    public void theRefundCardFormNeedsAFullCardNumber() {
        statement("护照", -500);
        AppDriver.click(fromList("确认退房单"), "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(bank, "添加银行卡") && AppDriver.shown(bank, "13800138006"));
        List<MlwEditTextItemView> f = AppDriver.all(bank, MlwEditTextItemView.class);
        AppDriver.typeIn(f.get(1), "6222");
        AppDriver.typeIn(f.get(2), "工商银行");
        AppDriver.typeIn(f.get(3), "北京分行");
        assertFalse(bank.findViewById(R.id.btn_confirm_info).isEnabled());
    }

    @Test
    public void anIdCardHolderPicksASavedCard() {
        statement("身份证", -500);
        AppDriver.click(fromList("确认退房单"), "下一步");
        Activity bank = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(bank, "选择银行卡"));
        assertFalse(bank.findViewById(R.id.btn_confirm_info).isEnabled());
        AppDriver.clickId(bank, R.id.mtv_bank_card_num);
        assertEquals("BankCardListActivity", AppDriver.next(5000).getClass().getSimpleName());
    }

    // ---- helpers ----

    /** The tenant (recognized with this card type) moved out; the housekeeper's statement has this total. */
    private void statement(String cardType, int total) {
        // The card type is Chinese text in a query string, so it goes through Backend.enc. The
        // contract is tied to the named house's document_id, which the statement screens show.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized&card_type=" + Backend.enc(cardType));
        contractId = Backend.fixture("contract?phone=" + PHONE + "&status=2&document_id="
                + Backend.held("houses", "title", "望京花园 3居室-A室").get("document_id").getAsString()).getAsJsonObject().get("contract_id").getAsString();
        // The total's sign picks the path the tests follow: positive to pay, negative to refund,
        // zero to plain termination.
        Backend.fixture("statement?contract_id=" + contractId + "&total=" + total);
    }

    /** Me tab, "我的合同", the contract's action: the screen it opens. */
    private static Activity fromList(String action) {
        // Logs in, opens the list, waits for the action text and taps it, returning the screen
        // that opens.
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        Backend.until(() -> AppDriver.shown(list, action));
        return AppDriver.open(list, action);
    }
}
