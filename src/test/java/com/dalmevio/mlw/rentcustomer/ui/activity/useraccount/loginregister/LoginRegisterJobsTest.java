package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.password.SetLoginPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat.WechatLoginBindPhoneCaptchaActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J60-J65: register and log in by SMS code, confirm an existing account, set the password of a
 * new account, log in with a password, bind a new phone at login, log in with WeChat; each from
 * the Me tab's "登录/注册".
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void j60_registeredTenantLogsInWithTheSmsCode() {
        Backend.fixture("user?phone=13800000060&nick_name=" + enc("小六"));
        Activity main = AppDriver.mainScreen();
        Activity login = openLogin(main);
        Activity captcha = askCode(login, "13800000060");
        assertEquals("138 0000 0060", ((TextView) captcha.findViewById(R.id.tv_phone)).getText().toString());
        typeCode(captcha, code("13800000060"));
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "小六"));
    }

    @Test
    public void j61_numberWithAnEarlierAccountIsConfirmedByTheIdNumber() {
        Backend.fixture("user?phone=13800000061&nick_name=" + enc("老六") + "&login_check=1");
        Backend.fixture("realname?phone=13800000061&card_number=11010519491231002X");
        Activity login = openLogin(AppDriver.mainScreen());
        Activity captcha = askCode(login, "13800000061");
        typeCode(captcha, code("13800000061"));
        Activity confirm = AppDriver.next(5000);
        assertEquals(CaptchaLoginConfirmAccountActivity.class, confirm.getClass());
        String shown = AppDriver.texts(confirm);
        assertTrue(shown, shown.contains("老六") && shown.contains("该手机号已注册，请确认是否为您本人的账号"));

        AppDriver.click(confirm, "是我，登录");
        Activity check = AppDriver.next(5000);
        assertEquals(RegistLoginCheckAuthActivity.class, check.getClass());
        AppDriver.type(check, R.id.et_input, "31002X");
        AppDriver.clickId(check, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
        assertFalse(serverUser("13800000061").has("_login_check"));
    }

    @Test
    public void j62_newNumberSetsItsPasswordAndIsRegistered() {
        Activity login = openLogin(AppDriver.mainScreen());
        Activity captcha = askCode(login, "13800000062");
        typeCode(captcha, code("13800000062"));
        Activity password = AppDriver.next(5000);
        assertEquals(SetLoginPasswordActivity.class, password.getClass());
        AppDriver.type(password, R.id.et_password, "abc12345");
        AppDriver.clickId(password, R.id.btn_submit);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
        assertEquals(StringUtil.md5("abc12345"), serverUser("13800000062").get("_password").getAsString());
    }

    @Test
    public void j63_passwordLoginAndAWrongPasswordIsRefused() {
        Backend.fixture("user?phone=13800000063&password=" + StringUtil.md5("abc12345"));
        Activity login = openLogin(AppDriver.mainScreen());
        Activity byPassword = openPasswordLogin(login);
        AppDriver.type(byPassword, R.id.et_phone, "13800000063");
        AppDriver.type(byPassword, R.id.et_password, "abc12399");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Backend.until(() -> "手机号或密码错误".equals(AppDriver.lastToast()));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());

        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.runFor(50);
        AppDriver.clickId(byPassword, R.id.btn_login);
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
    }

    @Test
    public void j64_resoldNumberIsReplacedByANewOneAtLogin() {
        Backend.fixture("user?phone=13800000064&login_check=5&password=" + StringUtil.md5("abc12345"));
        Activity login = openLogin(AppDriver.mainScreen());
        Activity byPassword = openPasswordLogin(login);
        AppDriver.type(byPassword, R.id.et_phone, "13800000064");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Activity bind = AppDriver.next(5000);
        assertEquals(LoginBindNewPhoneActivity.class, bind.getClass());
        assertTrue(AppDriver.texts(bind).contains("138****0064"));
        AppDriver.type(bind, R.id.et_input, "13900000064");
        AppDriver.find(bind, CheckBox.class).setChecked(true);
        AppDriver.clickId(bind, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        codeSent(captcha);
        typeCode(captcha, code("13900000064"));
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
        assertNotNull(serverUser("13900000064"));
    }

    @Test
    public void j65_weChatLoginBindsThePhoneOfAnAccount() {
        Backend.fixture("user?phone=13800000065");
        Activity login = openLogin(AppDriver.mainScreen());
        AppDriver.click(login, "微信登录");
        weChatAnswers(authAnswer(BaseResp.ErrCode.ERR_OK, "wxcode65"));
        Activity bindPhone = AppDriver.next(5000);
        assertEquals(WechatLoginBindPhoneActivity.class, bindPhone.getClass());
        AppDriver.type(bindPhone, R.id.et_input, "13800000065");
        AppDriver.clickId(bindPhone, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        assertEquals(WechatLoginBindPhoneCaptchaActivity.class, captcha.getClass());
        codeSent(captcha);
        typeCode(captcha, code("13800000065"));
        Backend.until(() -> RequestParamKeeper.getInstance().isTokenValid());
        finishLogin(login);
        assertEquals("wx_wxcode65", serverUser("13800000065").getAsJsonObject("wechat_info").get("wx_open_id").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void smsCodeNeedsAnElevenDigitPhoneCountsDownAndChecksTheCode() {
        Activity login = openLogin(AppDriver.mainScreen());
        AppDriver.type(login, R.id.et_input, "1380000006");
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        Activity captcha = askCode(login, "13800000066");
        TextView resend = captcha.findViewById(R.id.btn_get_captcha);
        Backend.until(() -> resend.getText().toString().endsWith("秒后重新获取"));
        assertFalse(resend.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("重新获取", resend.getText().toString());
        assertTrue(resend.isEnabled());

        String wrong = code("13800000066").equals("0000") ? "1111" : "0000";
        typeCode(captcha, wrong);
        Backend.until(() -> "验证码不正确，请重新输入".equals(AppDriver.lastToast()));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    @Test
    public void idCheckTakesSixCharactersAndEndsAfterTheLastAttempt() {
        Backend.fixture("user?phone=13800000067&login_check=1");
        Backend.fixture("realname?phone=13800000067&card_number=11010519491231002X");
        Activity captcha = askCode(openLogin(AppDriver.mainScreen()), "13800000067");
        typeCode(captcha, code("13800000067"));
        Activity confirm = AppDriver.next(5000);
        AppDriver.click(confirm, "是我，登录");
        Activity check = AppDriver.next(5000);
        AppDriver.type(check, R.id.et_input, "31002");
        assertFalse(check.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.type(check, R.id.et_input, "123456");
        for (int left = 4; left >= 1; left--) {
            AppDriver.clickId(check, R.id.btn_submit);
            String tip = "证件号码不正确，还可尝试" + left + "次";
            Backend.until(() -> tip.equals(AppDriver.lastToast()));
            AppDriver.runFor(50);
        }
        AppDriver.clickId(check, R.id.btn_submit);
        Backend.until(() -> dialogTexts().contains("账号校验失败"));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    @Test
    public void newPasswordMustMixDigitsAndLettersWithoutSpacesOrChinese() {
        Activity captcha = askCode(openLogin(AppDriver.mainScreen()), "13800000068");
        typeCode(captcha, code("13800000068"));
        Activity password = AppDriver.next(5000);
        AppDriver.type(password, R.id.et_password, "abcdefgh");
        AppDriver.clickId(password, R.id.btn_submit);
        assertEquals("密码必须为8-16位数字+字母/符号的组合", AppDriver.lastToast());
        AppDriver.type(password, R.id.et_password, "密码abc12345");
        AppDriver.runFor(50);
        AppDriver.clickId(password, R.id.btn_submit);
        assertEquals("密码不能含中文或者空格", AppDriver.lastToast());
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());

        Activity noKey = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SetLoginPasswordActivity.class));
        assertEquals("参数错误", AppDriver.lastToast());
        assertTrue(noKey.isFinishing());
    }

    @Test
    public void passwordLoginIsEnabledOnlyForAValidPhoneAndPassword() {
        Activity byPassword = openPasswordLogin(openLogin(AppDriver.mainScreen()));
        AppDriver.type(byPassword, R.id.et_phone, "1380000006");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        assertFalse(byPassword.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(byPassword, R.id.et_phone, "13800000069");
        AppDriver.type(byPassword, R.id.et_password, "abc12");
        assertFalse(byPassword.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(byPassword, R.id.et_password, "abc123");
        assertTrue(byPassword.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void newPhoneNeedsTheAgreementAndMustDifferFromTheOldOne() {
        Backend.fixture("user?phone=13800000070&login_check=5&password=" + StringUtil.md5("abc12345"));
        Activity byPassword = openPasswordLogin(openLogin(AppDriver.mainScreen()));
        AppDriver.type(byPassword, R.id.et_phone, "13800000070");
        AppDriver.type(byPassword, R.id.et_password, "abc12345");
        AppDriver.clickId(byPassword, R.id.btn_login);
        Activity bind = AppDriver.next(5000);
        AppDriver.type(bind, R.id.et_input, "13800000070");
        assertFalse(bind.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.find(bind, CheckBox.class).setChecked(true);
        AppDriver.clickId(bind, R.id.btn_submit);
        assertEquals("新手机号不能与原手机号相同", AppDriver.lastToast());
        assertEquals(null, AppDriver.nextIntent());
    }

    @Test
    public void weChatAuthCancelledIsShown() {
        Activity login = openLogin(AppDriver.mainScreen());
        AppDriver.click(login, "微信登录");
        weChatAnswers(authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("用户取消", AppDriver.lastToast());
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    // ---- helpers ----

    private static String enc(String s) {
        return android.net.Uri.encode(s);
    }

    private static Activity openLogin(Activity main) {
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.ll_login_register);
        Activity login = AppDriver.next(5000);
        assertEquals(CaptchaLoginActivity.class, login.getClass());
        return login;
    }

    private static Activity openPasswordLogin(Activity login) {
        AppDriver.clickId(login, R.id.tv_function);
        Activity byPassword = AppDriver.next(5000);
        assertEquals(LoginActivity.class, byPassword.getClass());
        return byPassword;
    }

    /** Phone typed, "获取验证码": the code screen opens and the code is sent. */
    private static Activity askCode(Activity login, String phone) {
        AppDriver.type(login, R.id.et_input, phone);
        assertTrue(login.findViewById(R.id.btn_submit).isEnabled());
        AppDriver.clickId(login, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        assertEquals(CaptchaLoginCaptchaActivity.class, captcha.getClass());
        codeSent(captcha);
        return captcha;
    }

    /** Waits until the screen holds the key of the code it asked for: its resend countdown runs. */
    private static void codeSent(Activity captcha) {
        Backend.until(() -> !captcha.findViewById(R.id.btn_get_captcha).isEnabled());
    }

    private static String code(String phone) {
        return Backend.fixture("sms?phone=" + phone).getAsJsonObject().get("code").getAsString();
    }

    private static JsonObject serverUser(String phone) {
        for (JsonElement u : Backend.fixture("dump?kind=users").getAsJsonArray()) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Types the code into the row of boxes as a user does, digit by digit. */
    private static void typeCode(Activity screen, String code) {
        CaptchaView view = AppDriver.find(screen, CaptchaView.class);
        for (int i = 0; i < code.length(); i++) {
            view.getItem(i).getmEtCaptcha().setText(code.substring(i, i + 1));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs on screen. */
    private static String dialogTexts() {
        StringBuilder b = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                for (android.view.View v : AppDriver.views(d.getWindow().getDecorView())) {
                    if (v instanceof TextView) {
                        b.append(((TextView) v).getText()).append('\n');
                    }
                }
            }
        }
        return b.toString();
    }

    /**
     * The screen that ends the login brings the login screen back to the top (CLEAR_TOP and
     * SINGLE_TOP): the host hands it the intent, and it closes with RESULT_OK.
     */
    private static void finishLogin(Activity login) {
        Intent back = AppDriver.nextIntent();
        assertEquals(CaptchaLoginActivity.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, back);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    private static SendAuth.Resp authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "randomxxx";
        return resp;
    }

    /**
     * WeChat's part: its answer to the auth request, sent the way the WeChat app sends it (the
     * SDK's message channel, from WeChat's package, to the app's .wxapi.WXEntryActivity alias),
     * then opened by the host.
     */
    private static void weChatAnswers(SendAuth.Resp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(weChat, args));
        Intent delivered = AppDriver.nextIntent();
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(delivered.getComponent(), 0);
            delivered.setClassName(app, info.targetActivity != null ? info.targetActivity : info.name);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity entry = AppDriver.launch(delivered);
        assertTrue(entry.isFinishing());
    }
}
