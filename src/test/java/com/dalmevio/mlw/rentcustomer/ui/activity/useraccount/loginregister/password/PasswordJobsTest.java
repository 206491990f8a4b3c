/*
 * Tests the password reset and password change flows under Robolectric, using the same Backend
 * fixtures and AppDriver screen steps as the login tests. Forgotten passwords are reset either
 * through an SMS code or through the last six characters of the ID card. Success is judged by a
 * valid token and by the MD5 hash the backend stores. The change flow starts from an account
 * already logged in with Backend.loginAs. One test builds a UserService on Retrofit with a call
 * factory that captures each request and fails it, then checks that no password appears in any
 * URL.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.api.UserService;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.LoginActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten login password reset by SMS code or by the ID document (from "忘记密码" of
 * the password login), and the login password changed in the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    @Before
    public void setUp() {
        // Each test starts from a reset backend with nobody logged in; start comes first so that
        // the fixtures reach a running backend.
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // The account's current password is seeded as its MD5 hash.
        Backend.fixture("user?phone=13800000066&password=" + StringUtil.md5("old12345"));
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity forget = openForgetPassword(login);
        AppDriver.type(forget, R.id.et_input, "13800000066");
        AppDriver.clickId(forget, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        assertEquals(ForgetPasswordCaptchaActivity.class, captcha.getClass());
        AppDriver.typeCode(captcha, Backend.sentCode("13800000066"));
        // A correct code leads to the reset screen, and a successful reset also logs the user in.
        Activity reset = AppDriver.next(5000);
        assertEquals(ResetPasswordByCaptchaActivity.class, reset.getClass());
        AppDriver.type(reset, R.id.et_password, "new12345");
        AppDriver.clickId(reset, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        assertEquals(StringUtil.md5("new12345"), Backend.user("13800000066").get("_password").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheIdDocument() {
        Backend.fixture("user?phone=13800000067&password=" + StringUtil.md5("old12345"));
        Backend.fixture("realname?phone=13800000067&card_number=11010519491231002X");
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity forget = openForgetPassword(login);
        AppDriver.type(forget, R.id.et_input, "13800000067");
        // With the phone typed, the tv_function link takes the ID-document path instead of sending
        // a code.
        AppDriver.clickLink((TextView) forget.findViewById(R.id.tv_function));
        Activity check = AppDriver.next(5000);
        assertEquals(ForgetPasswordCheckAuthActivity.class, check.getClass());
        // The last six characters of the seeded card number 11010519491231002X.
        AppDriver.type(check, R.id.et_input, "31002X");
        AppDriver.clickId(check, R.id.btn_submit);
        Activity reset = AppDriver.next(5000);
        assertEquals(ResetPasswordByAuthActivity.class, reset.getClass());
        AppDriver.type(reset, R.id.et_password, "new12345");
        AppDriver.clickId(reset, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        assertEquals(StringUtil.md5("new12345"), Backend.user("13800000067").get("_password").getAsString());
    }

    @Test
    public void loginPasswordIsChangedInTheAccountSettings() {
        Backend.fixture("user?phone=13800000068&password=" + StringUtil.md5("old12345"));
        // Logged in directly, so the settings path starts from the main screen without any login
        // flow.
        Backend.loginAs("13800000068");
        Activity change = openChangePassword(AppDriver.mainScreen());
        AppDriver.type(change, R.id.et_password_1, "old12345");
        AppDriver.type(change, R.id.et_password_2, "new12345");
        AppDriver.clickId(change, R.id.btn_submit);
        // On success the screen finishes, and only then is the toast checked.
        Backend.until(change::isFinishing);
        assertEquals("密码更改成功", AppDriver.lastToast());
        assertEquals(StringUtil.md5("new12345"), Backend.user("13800000068").get("_password").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void smsResetNeedsARegisteredPhoneAndTheRightCode() {
        Backend.fixture("user?phone=13800000069");
        Activity forget = openForgetPassword(AppDriver.openLogin(AppDriver.mainScreen()));
        // Ten digits keep the button disabled.
        AppDriver.type(forget, R.id.et_input, "1380000006");
        assertFalse(forget.findViewById(R.id.btn_submit).isEnabled());
        // 13800000099 has no fixture, so the request is refused with the "该手机号尚未注册" dialog.
        AppDriver.type(forget, R.id.et_input, "13800000099");
        AppDriver.clickId(forget, R.id.btn_submit);
        Backend.until(() -> AppDriver.dialogTexts().contains("该手机号尚未注册"));

        // The same screen is reused after the dialog, with the registered number typed over.
        AppDriver.type(forget, R.id.et_input, "13800000069");
        AppDriver.clickId(forget, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        // Picks a code that differs from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        AppDriver.typeCode(captcha, Backend.sentCode("13800000069").equals("0000") ? "1111" : "0000");
        Backend.until(() -> "验证码不正确，请重新输入".equals(AppDriver.lastToast()));
        // A wrong code starts no reset screen.
        assertEquals(null, AppDriver.nextIntent());
    }

    @Test
    public void idResetAsksForThePhoneFirstAndCountsWrongNumbers() {
        Backend.fixture("user?phone=13800000070");
        Backend.fixture("realname?phone=13800000070&card_number=11010519491231002X");
        Activity forget = openForgetPassword(AppDriver.openLogin(AppDriver.mainScreen()));
        // With the phone field empty, the link shows a dialog asking for the phone and opens
        // nothing.
        AppDriver.clickLink((TextView) forget.findViewById(R.id.tv_function));
        assertTrue(AppDriver.dialogTexts().contains("请输入手机号"));
        assertEquals(null, AppDriver.nextIntent());

        AppDriver.type(forget, R.id.et_input, "13800000070");
        AppDriver.clickLink((TextView) forget.findViewById(R.id.tv_function));
        Activity check = AppDriver.next(5000);
        AppDriver.type(check, R.id.et_input, "123456");
        AppDriver.clickId(check, R.id.btn_submit);
        // The first wrong number leaves 4 tries, the same count the login ID check starts from.
        Backend.until(() -> "证件号码不正确，还可尝试4次".equals(AppDriver.lastToast()));
        assertEquals(null, AppDriver.nextIntent());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndAValidNewOne() {
        Backend.fixture("user?phone=13800000071&password=" + StringUtil.md5("old12345"));
        Backend.loginAs("13800000071");
        Activity change = openChangePassword(AppDriver.mainScreen());
        // A 5-character old password keeps submit disabled.
        AppDriver.type(change, R.id.et_password_1, "old12");
        AppDriver.type(change, R.id.et_password_2, "new12345");
        assertFalse(change.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.type(change, R.id.et_password_1, "old12399");
        AppDriver.type(change, R.id.et_password_2, "newnewnew");
        AppDriver.clickId(change, R.id.btn_submit);
        // The new password "newnewnew" breaks the mix rule; the toast is asserted with no wait, so
        // the check happens on the screen before any request.
        assertEquals("密码必须为8-16位数字+字母/符号的组合", AppDriver.lastToast());
        AppDriver.type(change, R.id.et_password_2, "new12345");
        AppDriver.clickId(change, R.id.btn_submit);
        // A valid new password sends the request, and the server refuses the old one; the screen
        // stays open and the stored hash stays the old one.
        Backend.until(() -> "原密码错误".equals(AppDriver.lastToast()));
        assertFalse(change.isFinishing());
        assertEquals(StringUtil.md5("old12345"), Backend.user("13800000071").get("_password").getAsString());
    }

    /** Passwords go in the request body, never in a URL that servers, proxies and logs keep. */
    @Test
    public void passwordsTravelInTheRequestBodyNotInTheUrl() {
        // Collects every request Retrofit asks the call factory to run.
        java.util.List<okhttp3.Request> sent = new java.util.ArrayList<>();
        UserService api = new retrofit2.Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .callFactory(request -> {
                    sent.add(request);
                    throw new IllegalStateException("not sent");
                }).build().create(UserService.class);
        rx.functions.Action1<Throwable> ignore = e -> { };
        api.loginByPwd("13800000072", "pw1").subscribe(r -> { }, ignore);
        api.changPassword("pw2", "pw3").subscribe(r -> { }, ignore);
        api.createUser("pw4", "key", null).subscribe(r -> { }, ignore);
        api.forgotPasswordByCard("13800000072", "pw5").subscribe(r -> { }, ignore);
        api.resetPassword("13800000072", "pw6", "key", "1234").subscribe(r -> { }, ignore);
        api.verifyCardNumOrPassword(4, "pw7").subscribe(r -> { }, ignore);
        // One request for each of the six calls, so each of them built its URL before the throw.
        assertEquals(6, sent.size());
        for (okhttp3.Request request : sent) {
            // Every password argument starts with "pw" and no other argument contains it, so "pw"
            // in a URL would mean a password had gone into the path or query.
            assertFalse(request.url().toString(), request.url().toString().contains("pw"));
        }
    }

    // ---- helpers ----

    /** "密码登录", then "忘记密码". */
    private static Activity openForgetPassword(Activity login) {
        // tv_function on the SMS login screen opens the password login, whose "忘记密码" leads to the
        // reset screen.
        AppDriver.clickId(login, R.id.tv_function);
        Activity byPassword = AppDriver.next(5000);
        assertEquals(LoginActivity.class, byPassword.getClass());
        AppDriver.click(byPassword, "忘记密码");
        Activity forget = AppDriver.next(5000);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        return forget;
    }

    /** Me, "个人设置", "账户设置", "登录密码". */
    private static Activity openChangePassword(Activity main) {
        // AppDriver.openAccountSettings gives the account settings screen, where the
        // login-password item opens the change screen.
        AppDriver.clickId(AppDriver.openAccountSettings(main), R.id.miv_password);
        Activity change = AppDriver.next(5000);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        return change;
    }
}
