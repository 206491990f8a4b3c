/*
 * Tests changing the bound phone number from the account settings screen. There are two routes:
 * SMS codes sent to the current and then the new number, or manual review with identity details
 * and photos. Refusals on the way are tested too. setUp seeds a user with the password
 * StringUtil.md5 of abc12345 and no login. accountSettings logs in and reaches the settings
 * screen, and user reads back the single user record. Each test checks the toasts and texts shown
 * as well as the phone the backend holds.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the bound phone: with SMS codes to the old and new numbers, or by manual review. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneJobsTest {
    /**
     * The two numbers share their last four digits, 0083, so their masked forms 139****0083 and
     * 137****0083 differ only in the prefix.
     */
    private static final String PHONE = "13900000083";
    private static final String NEW_PHONE = "13700000083";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE + "&password=" + StringUtil.md5("abc12345"));
    }

    @Test
    public void phoneIsChangedWithCodesToTheOldAndTheNewNumber() {
        Activity account = accountSettings();
        Activity change = AppDriver.open(account, "手机号");
        assertEquals(ChangePhoneActivity.class, change.getClass());
        // The first step needs the current number and the code sent to it before the screen moves
        // on to setting the new number.
        AppDriver.type(change, R.id.et_input, PHONE);
        AppDriver.click(change, "获取短信验证码");
        AppDriver.typeCode(change, Backend.sentCode(PHONE));
        Backend.until(() -> AppDriver.texts(change).contains("设置绑定手机号"));
        AppDriver.type(change, R.id.et_input, NEW_PHONE);
        AppDriver.click(change, "获取短信验证码");
        AppDriver.typeCode(change, Backend.sentCode(NEW_PHONE));
        Backend.until(() -> "修改成功".equals(AppDriver.lastToast()));
        // The account screen must show the new number masked, the change screen must finish, and
        // the backend user must now hold it.
        Backend.until(() -> AppDriver.texts(account).contains("137****0083"));
        Backend.until(change::isFinishing);
        assertEquals(NEW_PHONE, user().get("phone").getAsString());
    }

    @Test
    public void phoneIsChangedByManualReview() {
        Activity change = AppDriver.open(accountSettings(), "手机号");
        // 其它方式 leads to the password check, and from there 人工审核 opens the identity form.
        AppDriver.clickLink(change, "其它方式");
        Backend.until(() -> AppDriver.texts(change).contains("登录密码校验"));
        AppDriver.clickLink(change, "人工审核");
        Backend.until(() -> AppDriver.texts(change).contains("证件类型"));
        // Answering 否 is stored as _if_rent 0, as checked below.
        AppDriver.choose(change, "是否租住过示例租房房源", "否");
        AppDriver.typeInto(change, "姓名", "张三");
        AppDriver.typeInto(change, "证件号码", "11010519491231002X");
        // Both photo slots, the front and the hand-held one, get a photo.
        AppDriver.shootSlot(change, R.id.ll_front, AppDriver.photo(""));
        AppDriver.shootSlot(change, R.id.ll_hold_front, AppDriver.photo(""));
        AppDriver.click(change, "提交");
        Backend.until(() -> AppDriver.texts(change).contains("设置绑定手机号"));
        AppDriver.type(change, R.id.et_input, NEW_PHONE);
        AppDriver.click(change, "获取短信验证码");
        AppDriver.typeCode(change, Backend.sentCode(NEW_PHONE));
        // Submitting only files an application. The screen shows the pending review and the new
        // number, but the user keeps the old phone until staff approve.
        Backend.until(() -> "提交成功".equals(AppDriver.lastToast()));
        Backend.until(() -> AppDriver.texts(change).contains("新手机号：" + NEW_PHONE));
        assertTrue(AppDriver.texts(change).contains("人工审核中"));
        assertEquals(PHONE, user().get("phone").getAsString());

        JsonObject apply = Backend.only("change_phone");
        assertEquals("0", apply.get("_if_rent").getAsString());
        assertEquals("11010519491231002X", apply.get("card_number").getAsString());
        // The hand-held photo is uploaded to the backend's files path, and the application keeps
        // that url.
        assertTrue(apply.get("_hold").getAsString().startsWith(Backend.start().baseUrl() + "files/"));
        // staff pass the review
        Backend.fixture("change_phone?phone=" + PHONE + "&status=1");
        // Setting the application's status to 1 moves the user to the new number.
        assertEquals(NEW_PHONE, user().get("phone").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void aWrongOldNumberIsRefusedAndWrongPasswordsLeadToManualReview() {
        Activity change = AppDriver.open(accountSettings(), "手机号");
        // A number other than the bound one is refused with a toast.
        AppDriver.type(change, R.id.et_input, "13700000001");
        AppDriver.click(change, "获取短信验证码");
        Backend.until(() -> "请输入当前账号绑定的手机号".equals(AppDriver.lastToast()));

        AppDriver.clickLink(change, "其它方式");
        Backend.until(() -> AppDriver.texts(change).contains("登录密码校验"));
        // Four wrong passwords count the tries left down from 4 to 1. The fifth brings the limit
        // dialog, which offers manual review.
        for (int left = 4; left >= 1; left--) {
            AppDriver.type(change, R.id.et_input, "wrong123");
            AppDriver.click(change, "绑定新手机号");
            String tip = "密码不正确，还可尝试" + left + "次";
            Backend.until(() -> tip.equals(AppDriver.lastToast()));
        }
        AppDriver.type(change, R.id.et_input, "wrong123");
        AppDriver.click(change, "绑定新手机号");
        Backend.until(() -> AppDriver.dialogTexts().contains("超过限制次数"));
        AppDriver.click(AppDriver.dialog("人工审核"), "人工审核");
        Backend.until(() -> AppDriver.texts(change).contains("证件类型"));
    }

    // ---- helpers ----

    /** "账户设置" under "个人设置" on the Me tab, once the phone and its change status have loaded. */
    private static Activity accountSettings() {
        Activity main = AppDriver.mainScreen();
        // The login happens after the main screen exists, and the Me tab is opened afterwards.
        Backend.loginAs(PHONE);
        AppDriver.click(main, "我的");
        Backend.quiet();
        Activity account = AppDriver.open(AppDriver.open(main, "个人设置"), "账户设置");
        // Waits for the masked phone, so the screen's data has loaded before the caller acts.
        Backend.until(() -> AppDriver.texts(account).contains("139****0083"));
        Backend.quiet();
        return account;
    }

    /** The tenant as the backend holds it (the only user). */
    private static JsonObject user() {
        // Backend.only is used because setUp seeds a single user after the reset.
        return Backend.only("users");
    }
}
