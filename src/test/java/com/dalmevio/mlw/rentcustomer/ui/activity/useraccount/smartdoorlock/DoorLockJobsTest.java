/*
 * Robolectric tests of the door lock screen, each reached through openDoorLocks: it seeds a
 * secondary password on the server with a direct POST, logs in, taps the Me entry and passes the
 * verify screen. The tests vary the tenant's contracts: one contract of status 2, two of them on
 * different houses, or only one of status 1. They check what the screen lists and how its lock
 * page, instructions link and custom lock password behave. contract() reads a stored contract back
 * from the server dump to confirm what was saved.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.LockPasswordDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.ui.view.doorlock.SmartDoorLockItem;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The door locks of the tenant's contracts in force and a custom lock password, reached from
 * Me through the secondary password.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockJobsTest {
    private static final String PHONE = "13800000089";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        // No contract is made here; each test adds its own before opening the screen, because the
        // lock list is loaded when the screen opens.
        Backend.fixture("user?phone=" + PHONE);
    }

    @Test
    public void oneLockShowsItsPageAndTakesASixDigitCustomPassword() throws Exception {
        // The fixture's reply supplies the title, "_doc" and "contract_id" that the checks below
        // compare against.
        JsonObject contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject();
        Activity locks = openDoorLocks();
        // The battery text is awaited as the sign that the lock's details have arrived from the
        // server.
        Backend.until(() -> AppDriver.texts(locks).contains("电池电量：80%"));
        String texts = AppDriver.texts(locks);
        assertTrue(texts, texts.contains(contract.get("title").getAsString()));
        assertTrue(texts, texts.contains("在线"));
        assertTrue(texts, texts.contains("：入户门锁"));

        AppDriver.clickId(locks, R.id.btn_show_instructions);
        // The instructions button is checked through the started intent alone: WebActivity with
        // the page address in its "url" extra.
        Intent page = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.apartment.example/rent/intelligentlockintroduce", page.getStringExtra("url"));

        AppDriver.clickId(locks, R.id.btn_up_pwd);
        // Changing the password first shows a notice; its negative button leads on to the password
        // dialog, and idling the main looper lets that dialog show before lastDialog reads it.
        AlertDialog notice = (AlertDialog) AppDriver.lastDialog();
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LockPasswordDialog dialog = (LockPasswordDialog) AppDriver.lastDialog();
        assertTrue(dialog.isShowing());
        // The dialog title embeds "R" followed by the contract's "_doc" value.
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), "自定义R" + contract.get("_doc").getAsString() + "密码"));
        CaptchaView digits = dialog.findViewById(R.id.et_captcha);
        // Five digits are refused with a toast and the dialog stays open; adding "6" in the sixth
        // box makes six, and the saved value "123456" shows the first five landed in boxes 0 to 4.
        digits.getItem(0).getmEtCaptcha().setText("12345");
        dialog.findViewById(R.id.btn_determine).performClick();
        assertEquals("请输入正确的6位数字密码", AppDriver.lastToast());
        assertTrue(dialog.isShowing());

        digits.getItem(5).getmEtCaptcha().setText("6");
        dialog.findViewById(R.id.btn_determine).performClick();
        assertFalse(dialog.isShowing());
        Backend.until(() -> "自定义密码已生效".equals(AppDriver.lastToast()));
        assertEquals("123456", contract(contract.get("contract_id").getAsString()).get("_lock_pwd").getAsString());
    }

    @Test
    public void severalLocksAreListedAndEachOpensItsOwnPage() throws Exception {
        // Two status-2 contracts: the second is tied to a new house through its document_id, so
        // its lock and title come from that house.
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        String house = Backend.fixture("house?city_id=12&title=" + android.net.Uri.encode("朝阳公寓 1室1厅"))
                .getAsJsonObject().get("document_id").getAsString();
        Backend.fixture("contract?phone=" + PHONE + "&status=2&document_id=" + house);
        Activity locks = openDoorLocks();
        List<SmartDoorLockItem> rooms = new ArrayList<>();
        // Items are gathered across polls and duplicates skipped, and the wait ends once exactly
        // two distinct lock items are found.
        Backend.until(() -> {
            for (View v : AppDriver.views(locks.getWindow().getDecorView())) {
                if (v instanceof SmartDoorLockItem && !rooms.contains(v)) {
                    rooms.add((SmartDoorLockItem) v);
                }
            }
            return rooms.size() == 2;
        });
        SmartDoorLockItem second = null;
        assertNotNull(AppDriver.findText(locks.getWindow().getDecorView(), "智能门锁"));
        // The item whose text is the new house's title plus "整租" is the one picked.
        for (SmartDoorLockItem room : rooms) {
            if (AppDriver.findText(room, "朝阳公寓 1室1厅 整租") != null) {
                second = room;
            }
        }
        second.performClick();
        // Idling the main looper lets the click's page switch render before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppDriver.findText(locks.getWindow().getDecorView(), "朝阳公寓 1室1厅"));
        // The lock is named "R" plus the house's document id, as in the single-lock case.
        assertTrue(AppDriver.texts(locks).contains("R" + house + "：入户门锁"));

        // The title bar's back leaves the lock page for the list, then closes the screen.
        AppDriver.clickId(locks, R.id.iv_bar_back);
        assertNotNull(AppDriver.findText(locks.getWindow().getDecorView(), "智能门锁"));
        assertFalse(locks.isFinishing());
        AppDriver.clickId(locks, R.id.iv_bar_back);
        assertTrue(locks.isFinishing());
    }

    @Test
    public void withoutAContractInForceThereIsNoLock() throws Exception {
        // A contract with status 1 yields the empty-state text and no "修改密码" control.
        Backend.fixture("contract?phone=" + PHONE + "&status=1");
        Activity locks = openDoorLocks();
        Backend.until(() -> AppDriver.findText(locks.getWindow().getDecorView(), "您暂时没有智能门锁") != null);
        assertNull(AppDriver.findText(locks.getWindow().getDecorView(), "修改密码"));
    }

    /** Me, "智能门锁", the secondary password the user set earlier, then the door lock screen. */
    private static Activity openDoorLocks() throws Exception {
        // The password is always "abc12345", sent as its MD5, so the verify step below can type it
        // in plain text.
        String token = Backend.fixture("user?phone=" + PHONE).getAsJsonObject().get("token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "customer/setSecondStagePassword?c_t="
                + token + "&second_stage_password=" + StringUtil.md5("abc12345")).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            assertTrue(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"code\":0"));
        }
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "智能门锁");
        // The "智能门锁" label is not itself clickable; the loop climbs to the ancestor that takes the
        // tap.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Activity verify = AppDriver.next(3000);
        AppDriver.type(verify, R.id.et_password, "abc12345");
        AppDriver.clickId(verify, R.id.btn_submit);
        Activity locks = AppDriver.next(5000);
        assertEquals(DoorLockActivity.class, locks.getClass());
        return locks;
    }

    private static JsonObject contract(String id) {
        // A contract id missing from the dump fails the test instead of returning null.
        for (com.google.gson.JsonElement c : Backend.fixture("dump?kind=contracts").getAsJsonArray()) {
            if (id.equals(c.getAsJsonObject().get("contract_id").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + id);
    }
}
