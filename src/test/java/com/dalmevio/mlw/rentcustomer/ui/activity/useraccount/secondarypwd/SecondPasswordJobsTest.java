/*
 * Robolectric tests that drive the app through AppDriver against the local Backend test server,
 * following the Me tab's "智能门锁" entry into the secondary-password screens. Each test resets the
 * server and creates one user with a contract of status 2. Helpers can also seed a password on the
 * server directly and read the stored user back. Depending on login state and whether the server
 * reports a secondary password, the entry leads to login, to setting a password or to entering it.
 * The forgotten-password path goes through the phone, SMS code and reset screens and returns to
 * the verify screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.ResetSecondPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock.DoorLockActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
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

/**
 * The smart door lock entry on Me, setting and verifying the secondary password and
 * resetting a forgotten one by SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondPasswordJobsTest {
    /**
     * Every test and helper works on this one phone; user() finds the stored record by it, and the
     * seeding helper takes the token of this user.
     */
    private static final String PHONE = "13800000085";

    @Before
    public void setUp() {
        // The user and contract fixtures are created after the reset call, so each test starts
        // with just this tenant and one contract of status 2.
        Backend.start();
        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
    }

    @Test
    public void smartDoorLockOnMeAsksToSetOrToEnterTheSecondaryPassword() throws Exception {
        // With no secondary password seeded, the entry must lead to the set screen; seeding one
        // afterwards and reopening from Me must lead to the verify screen, carrying the phone as
        // an extra.
        Backend.loginAs(PHONE);
        assertEquals(SetSecondPasswordActivity.class, openFromMe().getClass());

        secondPasswordSetOnTheServer("abc12345");
        Activity verify = openFromMe();
        assertEquals(SecondPasswordActivity.class, verify.getClass());
        assertEquals(PHONE, verify.getIntent().getStringExtra("phone"));
    }

    @Test
    public void loggedOutTheEntryOpensLogin() {
        Backend.loggedOut();
        assertEquals(CaptchaLoginActivity.class, openFromMe().getClass());
    }

    @Test
    public void settingTheSecondaryPasswordNeedsTwoEqualValidInputsThenOpensTheLocks() {
        Backend.loginAs(PHONE);
        Activity set = openFromMe();
        assertTrue(AppDriver.texts(set).contains("智能门锁"));
        View submit = set.findViewById(R.id.btn_submit);
        // Worked case: "abc1234" is 7 characters, so two equal inputs still leave submit disabled;
        // then "abc12345" against "abc1234" is 8 characters but unequal, so it stays disabled.
        AppDriver.type(set, R.id.et_password_1, "abc1234");
        AppDriver.type(set, R.id.et_password_2, "abc1234");
        assertFalse(submit.isEnabled());
        AppDriver.type(set, R.id.et_password_1, "abc12345");
        assertFalse(submit.isEnabled());

        // "abcdefgh" is eight equal characters, which enables the button, but letters alone are
        // refused on submit with a toast and the server flag stays "0".
        AppDriver.type(set, R.id.et_password_1, "abcdefgh");
        AppDriver.type(set, R.id.et_password_2, "abcdefgh");
        assertTrue(submit.isEnabled());
        AppDriver.clickId(set, R.id.btn_submit);
        assertEquals("密码必须为8-16位数字+字母/符号的组合", AppDriver.lastToast());
        assertEquals("0", user().get("has_second_stage_password").getAsString());

        AppDriver.type(set, R.id.et_password_1, "abc12345");
        AppDriver.type(set, R.id.et_password_2, "abc12345");
        AppDriver.clickId(set, R.id.btn_submit);
        Activity locks = AppDriver.next(5000);
        assertEquals(DoorLockActivity.class, locks.getClass());
        assertTrue(set.isFinishing());
        assertEquals("1", user().get("has_second_stage_password").getAsString());
        // The server keeps the MD5 of the password, the same digest the seeding helper sends, so
        // both paths can be compared.
        assertEquals(StringUtil.md5("abc12345"), user().get("_second_pwd").getAsString());

        // From now on the entry asks for the password instead.
        assertEquals(SecondPasswordActivity.class, openFromMe().getClass());
    }

    @Test
    public void theSecondaryPasswordIsCheckedByTheServerBeforeTheLocksOpen() throws Exception {
        secondPasswordSetOnTheServer("abc12345");
        Activity verify = openFromMe();
        View submit = verify.findViewById(R.id.btn_submit);
        // The verify screen's limit differs from the set screen: empty and 5 characters ("abc12")
        // keep submit disabled, while 6 characters ("abc123") enable it.
        assertFalse(submit.isEnabled());
        AppDriver.type(verify, R.id.et_password, "abc12");
        assertFalse(submit.isEnabled());

        AppDriver.type(verify, R.id.et_password, "abc123");
        assertTrue(submit.isEnabled());
        AppDriver.clickId(verify, R.id.btn_submit);
        // A wrong password is rejected by the server with a toast, and the verify screen must stay
        // open for another try.
        Backend.until(() -> "二次密码错误".equals(AppDriver.lastToast()));
        assertFalse(verify.isFinishing());

        AppDriver.type(verify, R.id.et_password, "abc12345");
        AppDriver.clickId(verify, R.id.btn_submit);
        assertEquals(DoorLockActivity.class, AppDriver.next(5000).getClass());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aForgottenSecondaryPasswordIsResetWithAnSmsCodeAndThenOpensTheLocks() throws Exception {
        secondPasswordSetOnTheServer("abc12345");
        Activity verify = openFromMe();
        // The forget screen shows the logged-in phone prefilled and not focusable, so submit goes
        // straight on to the code screen.
        AppDriver.clickId(verify, R.id.tv_forget_pwd);
        Activity forget = AppDriver.next(3000);
        assertEquals(ForgetSecondPasswordActivity.class, forget.getClass());
        TextView phoneField = forget.findViewById(R.id.et_input);
        assertEquals(PHONE, phoneField.getText().toString());
        assertFalse(phoneField.isFocusable());
        AppDriver.clickId(forget, R.id.btn_submit);

        Activity captcha = AppDriver.next(3000);
        assertEquals(ForgetSecondPasswordCaptchaActivity.class, captcha.getClass());
        // The get-code button turning disabled is taken as the sign that the code was requested;
        // the code is then read from the server's SMS fixture.
        Backend.until(() -> !captcha.findViewById(R.id.btn_get_captcha).isEnabled());
        String code = Backend.fixture("sms?phone=" + PHONE + "&type=sms").getAsJsonObject().get("code").getAsString();
        CaptchaView boxes = captcha.findViewById(R.id.cv_captcha);
        // The wrong code is "0000" unless the real code happens to be "0000", in which case it is
        // "1111", so it can never match.
        boxes.getItem(0).getmEtCaptcha().setText(code.equals("0000") ? "1111" : "0000");
        Backend.until(() -> "验证码不正确，请重新输入".equals(AppDriver.lastToast()));
        // The boxes are cleared so the right code is entered into empty boxes after the rejected
        // one.
        boxes.clearAll();
        boxes.getItem(0).getmEtCaptcha().setText(code);

        Activity reset = AppDriver.next(5000);
        assertEquals(ResetSecondPasswordActivity.class, reset.getClass());
        assertTrue(AppDriver.texts(reset).contains("重置二级密码"));
        // A password containing Chinese characters and a space is refused on submit with a toast
        // before anything is sent.
        AppDriver.type(reset, R.id.et_password, "新密码 12345");
        AppDriver.clickId(reset, R.id.btn_submit);
        assertEquals("密码不能含中文或者空格", AppDriver.lastToast());
        AppDriver.type(reset, R.id.et_password, "xyz98765");
        AppDriver.clickId(reset, R.id.btn_submit);

        // Back on the password screen: the screens of the reset are closed.
        Backend.until(reset::isFinishing);
        // Only the reset chain closes; the verify screen underneath stays, and the new password
        // (its MD5 on the server) must then open the locks.
        assertTrue(captcha.isFinishing() && forget.isFinishing());
        assertFalse(verify.isFinishing());
        assertEquals(StringUtil.md5("xyz98765"), user().get("_second_pwd").getAsString());
        AppDriver.type(verify, R.id.et_password, "xyz98765");
        AppDriver.clickId(verify, R.id.btn_submit);
        assertEquals(DoorLockActivity.class, AppDriver.next(5000).getClass());
    }

    /** Me, then "智能门锁"; gives the screen it opens. */
    private static Activity openFromMe() {
        // Each call returns to the main screen, so it can be repeated within one test after the
        // state changes.
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        Backend.quiet(); // the Me tab's user info tells whether a secondary password is set
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "智能门锁");
        assertNotNull(entry);
        // The found view is the text label; the loop climbs to the first clickable ancestor, which
        // is the view that handles the tap.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        return AppDriver.next(3000);
    }

    /** The user set a secondary password earlier (on the server), then logged in here. */
    private static void secondPasswordSetOnTheServer(String password) throws Exception {
        // Seeds the password behind the app's back: it POSTs the MD5 with the user's token to the
        // server endpoint and asserts the reply contains "code":0. The Scanner with the "\A"
        // delimiter reads the whole body as one token.
        String token = Backend.fixture("user?phone=" + PHONE).getAsJsonObject().get("token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "customer/setSecondStagePassword?c_t="
                + token + "&second_stage_password=" + StringUtil.md5(password)).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            assertTrue(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"code\":0"));
        }
        // Login comes after seeding, so the user info the app loads already reports a secondary
        // password.
        Backend.loginAs(PHONE);
    }

    private static JsonObject user() {
        // This is a linear scan of the server's user dump; a missing phone fails the test with an
        // AssertionError rather than returning null.
        for (com.google.gson.JsonElement u : Backend.fixture("dump?kind=users").getAsJsonArray()) {
            if (PHONE.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + PHONE);
    }
}
