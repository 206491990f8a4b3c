/*
 * Covers the bank card list (unbinding, picking a card in select mode), adding a card, and the
 * checks that refuse one. setUp logs the tenant in and marks the real-name record recognized. Some
 * cards are added through the backend endpoint before a screen opens. The tests drive the screens
 * through AppDriver and read the stored bank_cards records back from Backend to confirm what was
 * saved or flagged.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.dismissal.ExitHomeInputBankCardActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My bank cards (list, unbind, pick one in select mode) and adding a bank card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BankCardJobsTest {
    private static final String PHONE = "13900000049";
    private static final String DEBIT = "6222021234567890128";
    private static final String CREDIT = "6225751234567893";
    /**
     * Masked form of DEBIT: 19 digits grouped by fours from the left, with only the last four,
     * 0128, shown, so the final group holds three.
     */
    private static final String SHOWN_DEBIT = "**** **** **** ***0 128";
    /**
     * Sixteen digits make four whole groups, shown as **** **** **** 1194.
     */
    private static final String DEBIT_16 = "6222021234561194";
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        AppDriver.device();
        Backend.fixture("reset");
        Backend.loggedOut();
        token = Backend.loginAs(PHONE);
        // Adding a card needs a recognized real-name record; one test overrides this state.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    /** The tenant added this card earlier (on another phone), through the app's own endpoint. */
    private void cardAddedBefore(String number) {
        // Posts to the app's own add endpoint before any screen opens, so the list finds the card
        // on its first load.
        Backend.post("Bankcard/addCustomerBank?c_t=" + token + "&card_number=" + number + "&bank_tel=" + PHONE);
    }

    /** Types key by key at the cursor. */
    private static void typeKeys(EditText field, String keys) {
        field.requestFocus();
        for (char c : keys.toCharArray()) {
            // Inserting one character at a time at the selection end lets the field's formatting
            // run after each key, giving 6222 0212 3456 7890 128 for DEBIT.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        AppDriver.idle();
    }

    private static Activity openMyBankCards() {
        AppDriver.clickId(AppDriver.openUserInfo(AppDriver.mainScreen()), R.id.miv_bank_card);
        Activity cards = AppDriver.next(5000);
        assertEquals(BankCardListActivity.class, cards.getClass());
        Backend.quiet();  // its add button waits for the real-name check
        return cards;
    }

    @Test
    public void myBankCardsListTheCardsAndUnbindOne() {
        cardAddedBefore(DEBIT);
        Activity cards = openMyBankCards();
        Backend.until(() -> AppDriver.texts(cards).contains(SHOWN_DEBIT));
        assertTrue(AppDriver.texts(cards).contains("中国工商银行"));

        AppDriver.click(cards, "解绑");
        // Unbinding asks for confirmation before anything is sent.
        assertTrue(AppDriver.dialogTexts().contains("解绑将影响您款项到账时间"));
        AppDriver.clickInDialog("确定解绑");
        Backend.until(() -> "解绑成功".equals(AppDriver.lastToast()));
        assertFalse(AppDriver.texts(cards).contains(SHOWN_DEBIT));
        // Unbinding flags the stored card with if_deleted 1 instead of removing it, so
        // Backend.only still finds a single record.
        assertEquals(1, Backend.only("bank_cards").get("if_deleted").getAsInt());
    }

    @Test
    public void aCardPickedInSelectModeBecomesTheRefundCard() {
        cardAddedBefore(DEBIT);
        cardAddedBefore(DEBIT_16);
        String contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        // A statement total of -500 shows as 500.00, and the next step opens the refund card
        // screen.
        Backend.fixture("statement?contract_id=" + contract + "&total=-500");
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        Activity statement = AppDriver.open(main, "办理退房");
        Backend.until(() -> AppDriver.texts(statement).contains("500.00"));
        AppDriver.click(statement, statement.getString(R.string.confirm_next));
        Activity refund = AppDriver.next(5000);
        assertEquals(ExitHomeInputBankCardActivity.class, refund.getClass());
        Backend.until(() -> AppDriver.texts(refund).contains("张三"));

        AppDriver.clickId(refund, R.id.mtv_bank_card_num);
        // The picker is launched from the captured intent, and returnResult hands its result back
        // to the refund screen.
        Activity pick = AppDriver.launch(AppDriver.nextIntent());
        Backend.until(() -> AppDriver.shown(pick, SHOWN_DEBIT));
        assertTrue("sixteen digits: four whole groups", AppDriver.shown(pick, "**** **** **** 1194"));
        AppDriver.click(pick, SHOWN_DEBIT);
        AppDriver.returnResult(refund, pick);
        assertTrue(AppDriver.texts(refund).contains(SHOWN_DEBIT));
    }

    @Test
    public void aBankCardIsAddedWithItsNumberGroupedInFours() {
        Activity cards = openMyBankCards();
        AppDriver.click(cards, "添加银行卡");
        Activity add = AppDriver.launch(AppDriver.nextIntent());
        assertEquals(AddBankCardActivity.class, add.getClass());
        Backend.until(() -> AppDriver.texts(add).contains("11010519491231002X"));
        // The identity number marks the real-name answer as arrived; quiet follows only then.
        Backend.quiet();
        assertTrue("name prefilled from the real-name record", AppDriver.texts(add).contains("张三"));

        EditText number = AppDriver.field(add, "银行卡号");
        typeKeys(number, DEBIT);
        assertEquals("6222 0212 3456 7890 128", number.getText().toString());
        typeKeys(AppDriver.field(add, "开户支行"), "望京支行");
        // The bank name is filled in asynchronously from the card number, so the test waits for
        // it.
        Backend.until(() -> "中国工商银行".equals(AppDriver.field(add, "开户银行").getText().toString()));
        typeKeys(AppDriver.field(add, "预留手机号"), PHONE);
        assertTrue(add.findViewById(R.id.bt_next).isEnabled());

        AppDriver.clickId(add, R.id.bt_next);
        Backend.until(add::isFinishing);
        assertEquals("添加成功", AppDriver.lastToast());
        // RESULT_OK is what the list receives on return, after which it shows the new card.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject card = Backend.only("bank_cards");
        assertEquals(DEBIT, card.get("bank_card_no").getAsString());
        assertEquals("望京支行", card.get("bank_address").getAsString());
        assertEquals("张三", card.get("bank_username").getAsString());

        AppDriver.returnResult(cards, add);
        Backend.until(() -> AppDriver.texts(cards).contains(SHOWN_DEBIT));
    }

    @Test
    public void addingACardNeedsRealNameWithAnIdCard() {
        // The same intent is reused for both launches; each launch sees the real-name fixture that
        // is current at that moment.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class);
        Backend.fixture("realname?phone=" + PHONE + "&state=none");
        Activity cards = AppDriver.launch(list);
        Backend.quiet();
        AppDriver.click(cards, "添加银行卡");
        Backend.until(() -> AppDriver.dialogTexts().contains("您还未完成实名认证"));
        // No intent means the add screen was not opened.
        assertNull(AppDriver.nextIntent());

        // A recognized record whose card type is 护照 is refused with a toast instead of a dialog.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized&card_type=" + Backend.enc("护照"));
        Activity passport = AppDriver.launch(list);
        Backend.quiet();
        AppDriver.click(passport, "添加银行卡");
        assertEquals("仅支持身份证实名认证的用户添加银行卡", AppDriver.lastToast());
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void theCardNumberTipTappedBeforeTheRecognitionArrivesShowsNothingYet() {
        // created only: the recognition is asked for, its answer waits for the main looper to run
        ActivityController<AddBankCardActivity> screen = Robolectric.buildActivity(AddBankCardActivity.class).create();
        View row = screen.get().findViewById(R.id.meiv_bank_card_num);
        DataBindingUtil.findBinding(row).executePendingBindings();  // the tip icon's listener, as the first frame sets it
        row.findViewById(R.id.iv_drawable_right).performClick();
        // An empty dialog text means no dialog was shown while the recognition was still pending.
        assertEquals("", AppDriver.dialogTexts());

        // Running the rest of the lifecycle lets the recognition answer arrive, after which the
        // tip shows its dialog.
        Activity add = screen.start().postCreate(null).resume().visible().get();
        Backend.until(() -> AppDriver.texts(add).contains("张三"));
        row.findViewById(R.id.iv_drawable_right).performClick();
        assertTrue(AppDriver.dialogTexts().contains("仅支持储蓄卡"));
    }

    @Test
    public void theCardChecksRefuseACreditCardAndCountTheAttemptsLeft() {
        Activity add = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class));
        Backend.until(() -> AppDriver.texts(add).contains("张三"));
        typeKeys(AppDriver.field(add, "银行卡号"), CREDIT);
        typeKeys(AppDriver.field(add, "开户支行"), "望京支行");
        // A credit card is refused with a toast and the bank stays empty, which keeps the next
        // button disabled.
        Backend.until(() -> "请输入承租合同签约人的储蓄卡".equals(AppDriver.lastToast()));
        assertEquals("", AppDriver.field(add, "开户银行").getText().toString());
        typeKeys(AppDriver.field(add, "预留手机号"), PHONE);
        assertFalse("the bank is still missing", add.findViewById(R.id.bt_next).isEnabled());

        EditText number = AppDriver.field(add, "银行卡号");
        number.setText("");
        typeKeys(number, "6222021234567890120");
        // An empty string types nothing; it only focuses the branch field and idles.
        typeKeys(AppDriver.field(add, "开户支行"), "");
        Backend.until(() -> "中国工商银行".equals(AppDriver.field(add, "开户银行").getText().toString()));
        AppDriver.clickId(add, R.id.bt_next);
        // A refused check reports the attempts left and stores no card.
        Backend.until(() -> AppDriver.dialogTexts().contains("还有4次验证机会"));
        assertEquals(0, Backend.dump("bank_cards").size());

        add.onBackPressed();
        // Back on a half-filled form asks first; confirming finishes the screen with
        // RESULT_CANCELED.
        assertTrue(AppDriver.dialogTexts().contains("仅差一步即可添加银行卡确认放弃吗"));
        AppDriver.clickInDialog("确认放弃");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }
}
