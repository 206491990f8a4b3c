/*
 * Drives the login and registration screens end to end under Robolectric, against the Backend fake
 * that each test seeds through fixture queries. Every test starts from a reset backend with nobody
 * logged in. It moves from screen to screen by taking the next started activity with
 * AppDriver.next and asserting its class. Success is judged by RequestParamKeeper holding a valid
 * token and by the user record the backend then stores. The helpers askCode and openPasswordLogin
 * do the first steps that several flows share, and assert the screen each one reaches.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.SetLoginPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneCaptchaActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Register and log in by SMS code, confirm an existing account, set the password of a
 * new account, log in with a password, bind a new phone at login, log in with WeChat; each from
 * the Me tab's "登录/注册".
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterJobsTest {

    @Before
    public void setUp() {
        // The backend is started before any fixture is sent, then reset and logged out, so no
        // account, token or code from an earlier test carries over.
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void registeredTenantLogsInWithTheSmsCode() {
        // Makes the number an existing account with this nick name; non-ASCII fixture values go
        // through Backend.enc, as they do everywhere in these tests.
        Backend.fixture("user?phone=13800000060&nick_name=" + Backend.enc("小六"));
        Activity main = AppDriver.mainScreen();
        Activity login = AppDriver.openLogin(main);
        Activity captcha = askCode(login, "13800000060");
        // The 11 digits are shown in 3-4-4 groups: "13800000060" becomes "138 0000 0060".
        assertEquals("138 0000 0060", ((TextView) captcha.findViewById(R.id.tv_phone)).getText().toString());
        // The code is read back from the backend for this number, so the test never has to know it
        // in advance.
        AppDriver.typeCode(captcha, Backend.sentCode("13800000060"));
        // A valid token is the sign that the login finished; only then is AppDriver.loginEnds
        // given the first login screen.
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        // The nick name from the fixture must now show somewhere in the main screen's view tree.
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "小六"));
    }

    @Test
    public void numberWithAnEarlierAccountIsConfirmedByTheIdNumber() {
        // login_check=1 on the account sends a correct SMS code to a confirm screen instead of a
        // finished login; the realname fixture supplies the name and card number that confirmation
        // relies on.
        Backend.fixture("user?phone=13800000061&nick_name=" + Backend.enc("老六") + "&login_check=1");
        Backend.fixture("realname?phone=13800000061&card_number=11010519491231002X&name=" + Backend.enc("周小海"));
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity captcha = askCode(login, "13800000061");
        AppDriver.typeCode(captcha, Backend.sentCode("13800000061"));
        Activity confirm = AppDriver.next(5000);
        assertEquals(CaptchaLoginConfirmAccountActivity.class, confirm.getClass());
        String shown = AppDriver.texts(confirm);
        assertTrue(shown, shown.contains("老六") && shown.contains("该手机号已注册，请确认是否为您本人的账号"));
        // The real name is masked in the middle: "周小海" is shown as "周*海".
        assertEquals("周*海", ((TextView) confirm.findViewById(R.id.tv_real_name)).getText().toString());

        AppDriver.click(confirm, "是我，登录");
        Activity check = AppDriver.next(5000);
        assertEquals(RegistLoginCheckAuthActivity.class, check.getClass());
        // "31002X" is the last six characters of the fixture's card number 11010519491231002X.
        AppDriver.type(check, R.id.et_input, "31002X");
        AppDriver.clickId(check, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        // Passing the ID check clears the account's stored login-check mark.
        assertFalse(Backend.user("13800000061").has("_login_check"));
    }

    @Test
    public void newNumberSetsItsPasswordAndIsRegistered() {
        // No fixture for 13800000062, so the number is unknown and a correct code leads to setting
        // a password.
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity captcha = askCode(login, "13800000062");
        AppDriver.typeCode(captcha, Backend.sentCode("13800000062"));
        Activity password = AppDriver.next(5000);
        assertEquals(SetLoginPasswordActivity.class, password.getClass());
        AppDriver.type(password, R.id.et_password, "abc12345");
        AppDriver.clickId(password, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        // The backend keeps the MD5 of the password, so the stored value is compared with
        // StringUtil.md5 of what was typed.
        assertEquals(StringUtil.md5("abc12345"), Backend.user("13800000062").get("_password").getAsString());
    }

    @Test
    public void passwordLoginAndAWrongPasswordIsRefused() {
        // The password is seeded as an MD5 hash, the same form in which the backend stores a newly
        // set one.
        Backend.fixture("user?phone=13800000063&password=" + StringUtil.md5("abc12345"));
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity byPassword = openPasswordLogin(login);
        AppDriver.type(byPassword, R.id.et_phone, "13800000063");
        // "abc12399" differs from the stored "abc12345" only in its last two digits.
        AppDriver.type(byPassword, R.id.et_password, "abc12399");
        AppDriver.clickId(byPassword, R.id.btn_login);
        // The refusal comes back as a toast and must leave no token behind.
        Backend.until(() -> "手机号或密码错误".equals(AppDriver.lastToast()));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());

        // The same screen stays open after the refusal, so the password field is simply typed
        // over.
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
    }

    @Test
    public void resoldNumberIsReplacedByANewOneAtLogin() {
        // login_check=5 sends a correct password login to the bind-new-phone screen instead of
        // finishing the login.
        Backend.fixture("user?phone=13800000064&login_check=5&password=" + StringUtil.md5("abc12345"));
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        Activity byPassword = openPasswordLogin(login);
        AppDriver.type(byPassword, R.id.et_phone, "13800000064");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Activity bind = AppDriver.next(5000);
        assertEquals(LoginBindNewPhoneActivity.class, bind.getClass());
        // The old number is shown with its middle four digits hidden: "13800000064" becomes
        // "138****0064".
        assertTrue(AppDriver.texts(bind).contains("138****0064"));
        AppDriver.type(bind, R.id.et_input, "13900000064");
        // The agreement box must be ticked; the newPhoneNeedsTheAgreement test shows that the
        // submit button stays disabled without it.
        AppDriver.find(bind, CheckBox.class).setChecked(true);
        AppDriver.clickId(bind, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        // The code goes to the new number, not to the old one.
        AppDriver.typeCode(captcha, Backend.sentCode("13900000064"));
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        // After the login the account is found under the new number.
        assertNotNull(Backend.user("13900000064"));
    }

    @Test
    public void weChatLoginBindsThePhoneOfAnAccount() {
        // A plain account with no login check, so after the code the WeChat binding goes straight
        // to a finished login.
        Backend.fixture("user?phone=13800000065");
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        AppDriver.click(login, "微信登录");
        // Simulates WeChat answering the auth request with ERR_OK and the auth code "wxcode65".
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode65");
        Activity bindPhone = AppDriver.next(5000);
        assertEquals(WechatLoginBindPhoneActivity.class, bindPhone.getClass());
        AppDriver.type(bindPhone, R.id.et_input, "13800000065");
        AppDriver.clickId(bindPhone, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        assertEquals(WechatLoginBindPhoneCaptchaActivity.class, captcha.getClass());
        AppDriver.typeCode(captcha, Backend.sentCode("13800000065"));
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        AppDriver.loginEnds(login);
        // The stored open id is "wx_" followed by the auth code ("wx_wxcode65"), which shows that
        // the code from this login reached the account.
        assertEquals("wx_wxcode65", Backend.user("13800000065").getAsJsonObject("wechat_info").get("wx_open_id").getAsString());
    }

    @Test
    public void weChatLoginBindingThePhoneOfAnEarlierAccountConfirmsItFirst() {
        // The same earlier-account setup as the SMS confirm test, but this time the number is
        // reached through the WeChat bind.
        Backend.fixture("user?phone=13800000066&nick_name=" + Backend.enc("老六") + "&login_check=1");
        Backend.fixture("realname?phone=13800000066&card_number=11010519491231002X&name=" + Backend.enc("周小海"));
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        AppDriver.click(login, "微信登录");
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode66");
        Activity bindPhone = AppDriver.next(5000);
        AppDriver.type(bindPhone, R.id.et_input, "13800000066");
        AppDriver.clickId(bindPhone, R.id.btn_submit);
        // The code screen's class is not checked here, since weChatLoginBindsThePhoneOfAnAccount
        // already checks it.
        AppDriver.typeCode(AppDriver.next(5000), Backend.sentCode("13800000066"));
        Activity confirm = AppDriver.next(5000);
        assertEquals(CaptchaLoginConfirmAccountActivity.class, confirm.getClass());
        assertTrue(AppDriver.texts(confirm).contains("老六"));

        AppDriver.click(confirm, "是我，登录");
        Activity check = AppDriver.next(5000);
        AppDriver.type(check, R.id.et_input, "31002X");
        AppDriver.clickId(check, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        assertEquals("wx_wxcode66", Backend.user("13800000066").getAsJsonObject("wechat_info").get("wx_open_id").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void smsCodeNeedsAnElevenDigitPhoneCountsDownAndChecksTheCode() {
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        // Ten digits ("1380000006") leave the button disabled; askCode then types 11 and asserts
        // that it is enabled.
        AppDriver.type(login, R.id.et_input, "1380000006");
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        Activity captcha = askCode(login, "13800000066");
        TextView resend = captcha.findViewById(R.id.btn_get_captcha);
        // While the countdown runs, the label ends in "秒后重新获取" and the button is disabled.
        Backend.until(() -> resend.getText().toString().endsWith("秒后重新获取"));
        assertFalse(resend.isEnabled());
        // Moving the clock on 61 seconds must end the countdown, after which the label reads
        // "重新获取" and the button works again.
        AppDriver.advance(61000);
        assertEquals("重新获取", resend.getText().toString());
        assertTrue(resend.isEnabled());

        // Picks a code that cannot match: "1111" if the sent code is "0000", otherwise "0000".
        String wrong = Backend.sentCode("13800000066").equals("0000") ? "1111" : "0000";
        AppDriver.typeCode(captcha, wrong);
        Backend.until(() -> "验证码不正确，请重新输入".equals(AppDriver.lastToast()));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    @Test
    public void idCheckTakesSixCharactersAndEndsAfterTheLastAttempt() {
        // An account that needs the login check, with a card number but no name on record.
        Backend.fixture("user?phone=13800000067&login_check=1");
        Backend.fixture("realname?phone=13800000067&card_number=11010519491231002X");
        Activity captcha = askCode(AppDriver.openLogin(AppDriver.mainScreen()), "13800000067");
        AppDriver.typeCode(captcha, Backend.sentCode("13800000067"));
        Activity confirm = AppDriver.next(5000);
        AppDriver.click(confirm, "是我，登录");
        Activity check = AppDriver.next(5000);
        // Five characters keep submit disabled, and six enable it.
        AppDriver.type(check, R.id.et_input, "31002");
        assertFalse(check.findViewById(R.id.btn_submit).isEnabled());
        // "123456" has the right length but is not the last six characters "31002X".
        AppDriver.type(check, R.id.et_input, "123456");
        // Four wrong submits give toasts counting down 4, 3, 2, 1 tries left; the fifth wrong
        // submit ends the check with the "账号校验失败" dialog, so five attempts in all.
        for (int left = 4; left >= 1; left--) {
            AppDriver.clickId(check, R.id.btn_submit);
            String tip = "证件号码不正确，还可尝试" + left + "次";
            Backend.until(() -> tip.equals(AppDriver.lastToast()));
        }
        AppDriver.clickId(check, R.id.btn_submit);
        Backend.until(() -> AppDriver.dialogTexts().contains("账号校验失败"));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    @Test
    public void newPasswordMustMixDigitsAndLettersWithoutSpacesOrChinese() {
        Activity captcha = askCode(AppDriver.openLogin(AppDriver.mainScreen()), "13800000068");
        AppDriver.typeCode(captcha, Backend.sentCode("13800000068"));
        Activity password = AppDriver.next(5000);
        // "abcdefgh" is 8 letters with no digit, which breaks the digits-plus-letters rule.
        AppDriver.type(password, R.id.et_password, "abcdefgh");
        AppDriver.clickId(password, R.id.btn_submit);
        // The toast is asserted with no wait, so this rule is checked on the screen before any
        // request is made.
        assertEquals("密码必须为8-16位数字+字母/符号的组合", AppDriver.lastToast());
        // Chinese characters are reported with their own message, separate from the mix rule.
        AppDriver.type(password, R.id.et_password, "密码abc12345");
        AppDriver.clickId(password, R.id.btn_submit);
        assertEquals("密码不能含中文或者空格", AppDriver.lastToast());
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());

        // Opened with a bare intent and no extras, the screen shows "参数错误" and finishes right
        // away.
        Activity noKey = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SetLoginPasswordActivity.class));
        assertEquals("参数错误", AppDriver.lastToast());
        assertTrue(noKey.isFinishing());
    }

    @Test
    public void passwordLoginIsEnabledOnlyForAValidPhoneAndPassword() {
        Activity byPassword = openPasswordLogin(AppDriver.openLogin(AppDriver.mainScreen()));
        // A 10-digit phone keeps login disabled even with a valid password.
        AppDriver.type(byPassword, R.id.et_phone, "1380000006");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        assertFalse(byPassword.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(byPassword, R.id.et_phone, "13800000069");
        // With an 11-digit phone, "abc12" (5 characters) keeps it disabled and "abc123" (6
        // characters) enables it.
        AppDriver.type(byPassword, R.id.et_password, "abc12");
        assertFalse(byPassword.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(byPassword, R.id.et_password, "abc123");
        assertTrue(byPassword.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void newPhoneNeedsTheAgreementAndMustDifferFromTheOldOne() {
        // The same login_check=5 setup as resoldNumberIsReplacedByANewOneAtLogin, which leads to
        // the bind screen.
        Backend.fixture("user?phone=13800000070&login_check=5&password=" + StringUtil.md5("abc12345"));
        Activity byPassword = openPasswordLogin(AppDriver.openLogin(AppDriver.mainScreen()));
        AppDriver.type(byPassword, R.id.et_phone, "13800000070");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Activity bind = AppDriver.next(5000);
        // The old number is typed as the new one on purpose.
        AppDriver.type(bind, R.id.et_input, "13800000070");
        assertFalse(bind.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.find(bind, CheckBox.class).setChecked(true);
        AppDriver.clickId(bind, R.id.btn_submit);
        assertEquals("新手机号不能与原手机号相同", AppDriver.lastToast());
        // After the refusal no further activity has been started.
        assertEquals(null, AppDriver.nextIntent());
    }

    @Test
    public void weChatAuthCancelledIsShown() {
        Activity login = AppDriver.openLogin(AppDriver.mainScreen());
        AppDriver.click(login, "微信登录");
        // A cancelled auth gets no code and shows the "用户取消" toast.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", AppDriver.lastToast());
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    // ---- helpers ----

    private static Activity openPasswordLogin(Activity login) {
        // tv_function on the SMS login screen leads to the password login, which is also
        // LoginActivity.
        AppDriver.clickId(login, R.id.tv_function);
        Activity byPassword = AppDriver.next(5000);
        assertEquals(LoginActivity.class, byPassword.getClass());
        return byPassword;
    }

    /** Phone typed, "获取验证码": the code screen opens and asks for the code. */
    private static Activity askCode(Activity login, String phone) {
        AppDriver.type(login, R.id.et_input, phone);
        // The button must already be enabled for an 11-digit phone before it is clicked.
        assertTrue(login.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.clickId(login, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        assertEquals(CaptchaLoginCaptchaActivity.class, captcha.getClass());
        return captcha;
    }
}
