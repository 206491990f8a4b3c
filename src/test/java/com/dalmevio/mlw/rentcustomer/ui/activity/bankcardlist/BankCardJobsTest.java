package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInputBankCardActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

/** J49 my bank cards (list, unbind, pick one in select mode) and J50 adding a bank card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BankCardJobsTest {
    private static final String PHONE = "13900000049";
    private static final String DEBIT = "6222021234567890128";
    private static final String CREDIT = "6225751234567893";
    private static final String SHOWN_DEBIT = "**** **** **** ***0 128";
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        AppDriver.device();
        Backend.fixture("reset");
        Backend.loggedOut();
        token = Backend.loginAs(PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    /** The tenant added this card earlier (on another phone), through the app's own endpoint. */
    private void cardAddedBefore(String number) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "Bankcard/addCustomerBank?c_t=" + token
                    + "&card_number=" + number + "&bank_tel=" + PHONE).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray cards() {
        return Backend.fixture("dump?kind=bank_cards").getAsJsonArray();
    }

    /** Taps a text the way a finger does: the tap lands on the clickable view around it. */
    private static void tap(View root, String text) {
        View v = AppDriver.findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.runFor(100);
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static String dialogText(Dialog dialog) {
        StringBuilder b = new StringBuilder();
        for (View v : AppDriver.views(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView) {
                b.append(((TextView) v).getText()).append('\n');
            }
        }
        return b.toString();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.runFor(100);
    }

    /** The text field of the form row with this title. */
    private static EditText field(Activity screen, String title) {
        View row = AppDriver.findText(screen.getWindow().getDecorView(), title);
        while (!(row instanceof MlwEditTextItemView)) {
            row = (View) row.getParent();
        }
        for (View v : AppDriver.views(row)) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no field " + title);
    }

    /** Types key by key at the cursor. */
    private static void typeKeys(EditText field, String keys) {
        field.requestFocus();
        for (char c : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        AppDriver.runFor(50);
    }

    private static Activity openMyBankCards() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_personal_settings);
        Activity info = AppDriver.next(5000);
        AppDriver.clickId(info, R.id.miv_bank_card);
        Activity cards = AppDriver.next(5000);
        assertEquals(BankCardListActivity.class, cards.getClass());
        return cards;
    }

    @Test
    public void myBankCardsListTheCardsAndUnbindOne() {
        cardAddedBefore(DEBIT);
        Activity cards = openMyBankCards();
        Backend.until(() -> AppDriver.texts(cards).contains(SHOWN_DEBIT));
        assertTrue(AppDriver.texts(cards).contains("中国工商银行"));

        tap(cards, "解绑");
        Dialog confirm = AppDriver.lastDialog();
        assertTrue(dialogText(confirm).contains("解绑将影响您款项到账时间"));
        tap(confirm.getWindow().getDecorView(), "确定解绑");
        Backend.until(() -> "解绑成功".equals(AppDriver.lastToast()));
        assertFalse(AppDriver.texts(cards).contains(SHOWN_DEBIT));
        assertEquals(1, cards().get(0).getAsJsonObject().get("if_deleted").getAsInt());
    }

    @Test
    public void aCardPickedInSelectModeBecomesTheRefundCard() {
        cardAddedBefore(DEBIT);
        String contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        Backend.fixture("statement?contract_id=" + contract + "&total=-500");
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        Backend.until(() -> AppDriver.findText(main.getWindow().getDecorView(), "办理退房") != null);
        tap(main, "办理退房");
        Activity statement = AppDriver.next(5000);
        Backend.until(() -> AppDriver.texts(statement).contains("500.00"));
        AppDriver.click(statement, statement.getString(R.string.confirm_next));
        Activity refund = AppDriver.next(5000);
        assertEquals(ExitHomeInputBankCardActivity.class, refund.getClass());
        Backend.until(() -> AppDriver.texts(refund).contains("张三"));

        AppDriver.clickId(refund, R.id.mtv_bank_card_num);
        Intent request = AppDriver.nextIntent();
        Activity pick = AppDriver.launch(request);
        Backend.until(() -> AppDriver.texts(pick).contains(SHOWN_DEBIT));
        tap(pick, SHOWN_DEBIT);
        returnResult(refund, request, pick);
        assertTrue(AppDriver.texts(refund).contains(SHOWN_DEBIT));
    }

    @Test
    public void aBankCardIsAddedWithItsNumberGroupedInFours() {
        Activity cards = openMyBankCards();
        Backend.until(() -> AppDriver.findText(cards.getWindow().getDecorView(), "添加银行卡") != null);
        tap(cards, "添加银行卡");
        Intent request = AppDriver.nextIntent();
        Activity add = AppDriver.launch(request);
        assertEquals(AddBankCardActivity.class, add.getClass());
        Backend.until(() -> AppDriver.texts(add).contains("11010519491231002X"));
        assertTrue("name prefilled from the real-name record", AppDriver.texts(add).contains("张三"));

        EditText number = field(add, "银行卡号");
        typeKeys(number, DEBIT);
        assertEquals("6222 0212 3456 7890 128", number.getText().toString());
        typeKeys(field(add, "开户支行"), "望京支行");
        Backend.until(() -> "中国工商银行".equals(field(add, "开户银行").getText().toString()));
        typeKeys(field(add, "预留手机号"), PHONE);
        assertTrue(add.findViewById(R.id.bt_next).isEnabled());

        AppDriver.clickId(add, R.id.bt_next);
        Backend.until(add::isFinishing);
        assertEquals("添加成功", AppDriver.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals(DEBIT, card.get("bank_card_no").getAsString());
        assertEquals("望京支行", card.get("bank_address").getAsString());
        assertEquals("张三", card.get("bank_username").getAsString());

        returnResult(cards, request, add);
        Backend.until(() -> AppDriver.texts(cards).contains(SHOWN_DEBIT));
    }

    @Test
    public void addingACardNeedsRealNameWithAnIdCard() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class);
        Backend.fixture("realname?phone=" + PHONE + "&state=none");
        Activity cards = AppDriver.launch(list);
        AppDriver.runFor(500);
        tap(cards, "添加银行卡");
        Backend.until(() -> AppDriver.lastDialog() != null && dialogText(AppDriver.lastDialog()).contains("您还未完成实名认证"));
        assertNull(AppDriver.nextIntent());

        Backend.fixture("realname?phone=" + PHONE + "&state=recognized&card_type=" + Uri.encode("护照"));
        Activity passport = AppDriver.launch(list);
        AppDriver.runFor(500);
        tap(passport, "添加银行卡");
        assertEquals("仅支持身份证实名认证的用户添加银行卡", AppDriver.lastToast());
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void theCardChecksRefuseACreditCardAndCountTheAttemptsLeft() {
        Activity add = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class));
        Backend.until(() -> AppDriver.texts(add).contains("张三"));
        typeKeys(field(add, "银行卡号"), CREDIT);
        typeKeys(field(add, "开户支行"), "望京支行");
        Backend.until(() -> "请输入承租合同签约人的储蓄卡".equals(AppDriver.lastToast()));
        assertEquals("", field(add, "开户银行").getText().toString());
        typeKeys(field(add, "预留手机号"), PHONE);
        assertFalse("the bank is still missing", add.findViewById(R.id.bt_next).isEnabled());

        EditText number = field(add, "银行卡号");
        number.setText("");
        typeKeys(number, "6222021234567890120");
        typeKeys(field(add, "开户支行"), "");
        Backend.until(() -> "中国工商银行".equals(field(add, "开户银行").getText().toString()));
        AppDriver.clickId(add, R.id.bt_next);
        Backend.until(() -> AppDriver.lastDialog() != null && dialogText(AppDriver.lastDialog()).contains("还有4次验证机会"));
        assertTrue(cards().size() == 0);

        add.onBackPressed();
        Dialog leave = AppDriver.lastDialog();
        assertTrue(dialogText(leave).contains("仅差一步即可添加银行卡确认放弃吗"));
        tap(leave.getWindow().getDecorView(), "确认放弃");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }
}
