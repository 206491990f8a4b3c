package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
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
import org.robolectric.shadows.ShadowDisplay;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Jobs of the personal and account settings: profile (J72), qualification (J73), email (J74), WeChat (J84). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsJobsTest {
    private static final String PHONE = "13900000072";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // FileProvider keeps the file roots it read in a static cache; each test has its own data folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void j72_avatarFromTheCameraNicknameSexBirthdayAndProfession() throws Exception {
        Activity setting = open(userInfo(), "个人信息");
        String before = user().get("avatar_url").getAsString();
        AppDriver.clickId(setting, R.id.ll_avatar);
        tapIn(AppDriver.lastDialog().getWindow().getDecorView(), "拍照");
        deviceAnswers(setting, photo());  // the camera
        deviceAnswers(setting, photo());  // the crop screen
        Backend.until(() -> !before.equals(user().get("avatar_url").getAsString()));
        assertTrue(uploaded(user().get("avatar_url").getAsString()));

        Activity nickname = open(setting, "昵称");
        AppDriver.type(nickname, R.id.edit_input, "小王");
        AppDriver.clickId(nickname, R.id.btn_confirm);
        Backend.until(nickname::isFinishing);

        choose(setting, "性别", "女");
        Backend.until(() -> AppDriver.texts(setting).contains("女"));

        tap(setting, "生日");
        DatePickerDialog birthday = (DatePickerDialog) AppDriver.lastDialog();
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> AppDriver.texts(setting).contains("1990-05-20"));

        choose(setting, "职业", "产品经理");
        Backend.until(() -> AppDriver.texts(setting).contains("产品经理"));

        JsonObject u = user();
        assertEquals("小王", u.get("nick_name").getAsString());
        assertEquals("1", u.get("sex").getAsString());
        assertEquals("1990-05-20", u.get("birthday").getAsString());
        assertEquals("产品经理", u.get("profession").getAsString());
    }

    @Test
    public void j73_qualificationInfoIsSaved() {
        // The company address was picked on an earlier visit (the map search of the stand-in finds no places).
        Backend.fixture("user?phone=" + PHONE + "&company_address=" + enc("科技园一路8号"));
        Activity qualification = open(userInfo(), "资质信息");
        assertTrue(AppDriver.texts(qualification).contains("科技园一路8号"));
        choose(qualification, "职业", "教师");
        typeInto(qualification, R.id.meiv_company_name, "第一中学");
        typeInto(qualification, R.id.meiv_name, "王大");
        typeInto(qualification, R.id.meiv_phone, "13700000001");
        choose(qualification, "关系", "父母");
        keyboard(qualification, true);
        AppDriver.click(qualification, "保存");
        Backend.until(qualification::isFinishing);

        JsonObject u = user();
        assertEquals("教师", u.get("profession").getAsString());
        assertEquals("第一中学", u.get("company_name").getAsString());
        assertEquals("王大", u.get("contacts_name").getAsString());
        assertEquals("13700000001", u.get("contacts_phone").getAsString());
        assertEquals("父母", u.get("contacts_relation").getAsString());
    }

    @Test
    public void j74_emailIsChangedAndShownInAccountSettings() {
        Activity account = open(userInfo(), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("去设置"));
        Activity email = open(account, "邮箱");
        AppDriver.type(email, R.id.edit_input, "wang@example.com");
        AppDriver.clickId(email, R.id.btn_confirm);
        Backend.until(email::isFinishing);
        Backend.until(() -> AppDriver.texts(account).contains("wang@example.com"));
        assertEquals("wang@example.com", user().get("email").getAsString());
    }

    @Test
    public void j84_weChatIsBoundThenUnbound() {
        Activity account = open(userInfo(), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        tap(account, "微信");
        weChatAnswers(authAnswer(BaseResp.ErrCode.ERR_OK, "code8484"));
        Backend.until(() -> AppDriver.texts(account).contains("微信用户8484"));
        assertEquals("wx_code8484", user().getAsJsonObject("wechat_info").get("wx_open_id").getAsString());

        tap(account, "微信");
        tapIn(AppDriver.lastDialog().getWindow().getDecorView(), "解除绑定");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        assertFalse(user().has("wechat_info"));
    }

    // ---- rules and error paths ----

    @Test
    public void blankNicknameAndMalformedEmailAreRefused() {
        Activity info = userInfo();
        Activity nickname = open(open(info, "个人信息"), "昵称");
        AppDriver.type(nickname, R.id.edit_input, "  ");
        AppDriver.clickId(nickname, R.id.btn_confirm);
        assertEquals("昵称不能为空", AppDriver.lastToast());

        Activity email = open(open(info, "账户设置"), "邮箱");
        AppDriver.type(email, R.id.edit_input, "wang@");
        AppDriver.clickId(email, R.id.btn_confirm);
        assertEquals("邮箱格式不正确", AppDriver.lastToast());
        AppDriver.runFor(300);
        assertFalse(email.isFinishing());
        assertEquals("用户0072", user().get("nick_name").getAsString());
        assertEquals("", user().get("email").getAsString());
    }

    @Test
    public void qualificationNeedsAValidContactPhone() {
        Backend.fixture("user?phone=" + PHONE + "&profession=" + enc("教师") + "&company_name=" + enc("第一中学")
                + "&company_address=" + enc("科技园一路8号") + "&contacts_name=" + enc("王大") + "&contacts_relation=" + enc("父母"));
        Activity qualification = open(userInfo(), "资质信息");
        View save = qualification.findViewById(R.id.btn_confirm_info);
        typeInto(qualification, R.id.meiv_phone, "1370000");
        assertFalse(save.isEnabled());
        typeInto(qualification, R.id.meiv_phone, "13700000001");
        assertTrue(save.isEnabled());
    }

    @Test
    public void aWeChatBoundToAnotherAccountOrACancelledAuthBindsNothing() {
        Backend.fixture("user?phone=13900000099");
        Activity account = open(userInfo(), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        tap(account, "微信");
        weChatAnswers(authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("用户取消", AppDriver.lastToast());

        // the same WeChat user already signs in to another account
        String other = Backend.fixture("user?phone=13900000099").getAsJsonObject().get("token").getAsString();
        bindOther(other, "code9999");
        tap(account, "微信");
        weChatAnswers(authAnswer(BaseResp.ErrCode.ERR_OK, "code9999"));
        Backend.until(() -> "该微信已绑定其他账号".equals(AppDriver.lastToast()));
        assertTrue(AppDriver.texts(account).contains("未绑定"));
        assertFalse(user().has("wechat_info"));
    }

    // ---- helpers ----

    /** "个人设置" on the Me tab of a logged-in tenant. */
    private static Activity userInfo() {
        Activity main = AppDriver.mainScreen();
        Backend.loginAs(PHONE);
        AppDriver.click(main, "我的");
        AppDriver.runFor(300);
        AppDriver.click(main, "个人设置");
        return AppDriver.next(5000);
    }

    /** Taps the row showing the text and gives the screen it opens. */
    private static Activity open(Activity screen, String row) {
        tap(screen, row);
        return AppDriver.next(5000);
    }

    /** Taps the row showing this text, as a finger does: the nearest view that takes clicks gets it. */
    private static void tap(Activity screen, String text) {
        tapIn(screen.getWindow().getDecorView(), text);
    }

    private static void tapIn(View root, String text) {
        View v = AppDriver.findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts (some start once an answer arrives), not launched. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        Backend.until(() -> (next[0] = AppDriver.nextIntent()) != null);
        return next[0];
    }

    /** Opens the chooser of a row and picks the item. */
    private static void choose(Activity screen, String row, String item) {
        tap(screen, row);
        Intent started = started();
        Activity chooser = AppDriver.launch(started);
        Backend.until(() -> AppDriver.findText(chooser.getWindow().getDecorView(), item) != null);
        tap(chooser, item);
        if (!chooser.isFinishing()) {
            AppDriver.clickId(chooser, R.id.btn_commit);
        }
        // a chooser opened for a result answers so; the others answer on the bus
        if (shadowOf(chooser).getResultIntent() != null) {
            shadowOf(screen).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void typeInto(Activity screen, int itemId, String text) {
        for (View v : AppDriver.views(screen.findViewById(itemId))) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no field");
    }

    /** The soft keyboard comes up over the lower half of the screen, or goes away. */
    private static void keyboard(Activity screen, boolean shown) {
        View decor = screen.getWindow().getDecorView();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(shown ? decor.getHeight() / 2 : decor.getHeight());
        decor.requestLayout();
        AppDriver.runFor(200);
    }

    /** A photo as a device camera writes it: a small JPEG. */
    private static byte[] photo() throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.ORANGE);
        g.fillOval(8, 4, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** The device's camera or crop app: writes the picture to the output the screen gave it and answers OK. */
    private static void deviceAnswers(Activity screen, byte[] picture) throws Exception {
        Intent request = started();
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(fileOf(out).toPath(), picture);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file an output Uri stands for, as the app's FileProvider opens it for the other app. */
    private static File fileOf(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        java.lang.reflect.Method m = androidx.core.content.FileProvider.class.getDeclaredMethod("getPathStrategy",
                Context.class, String.class);
        m.setAccessible(true);
        Object strategy = m.invoke(null, RuntimeEnvironment.getApplication(), uri.getAuthority());
        java.lang.reflect.Method f = strategy.getClass().getMethod("getFileForUri", Uri.class);
        f.setAccessible(true);
        return (File) f.invoke(strategy, uri);
    }

    private static SendAuth.Resp authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "randomxxx";
        return resp;
    }

    /** WeChat's answer to the auth request, sent as the WeChat app sends it, then opened by the host. */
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
        AppDriver.launch(delivered);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another account binds this WeChat user, through the backend as its own app would. */
    private static void bindOther(String token, String code) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Backend.start().baseUrl()
                    + "Wechatformoveterminal/getWechatUserInfo?c_t=" + token + "&code=" + code).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject user() {
        for (JsonElement e : Backend.fixture("dump?kind=users").getAsJsonArray()) {
            if (PHONE.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + PHONE);
    }

    private static boolean uploaded(String url) {
        return url.startsWith(Backend.start().baseUrl() + "files/");
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
