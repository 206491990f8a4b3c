package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Changing the bound phone (J83): with SMS codes to the old and new numbers, or by manual review. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneJobsTest {
    private static final String PHONE = "13900000083";
    private static final String NEW_PHONE = "13700000083";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE + "&password=" + StringUtil.md5("abc12345"));
        // FileProvider keeps the file roots it read in a static cache; each test has its own data folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void j83_phoneIsChangedWithCodesToTheOldAndTheNewNumber() {
        Activity account = accountSettings();
        Activity change = open(account, "手机号");
        assertEquals(ChangePhoneActivity.class, change.getClass());
        typeShown(change, R.id.et_input, PHONE);
        AppDriver.click(change, "获取短信验证码");
        typeCode(change, code(PHONE, "change1"));
        Backend.until(() -> AppDriver.texts(change).contains("设置绑定手机号"));
        typeShown(change, R.id.et_input, NEW_PHONE);
        AppDriver.click(change, "获取短信验证码");
        typeCode(change, code(NEW_PHONE, "change2"));
        Backend.until(() -> "修改成功".equals(AppDriver.lastToast()));
        Backend.until(() -> AppDriver.texts(account).contains("137****0083"));
        AppDriver.runFor(1100);
        assertTrue(change.isFinishing());
        assertEquals(NEW_PHONE, user().get("phone").getAsString());
    }

    @Test
    public void j83_phoneIsChangedByManualReview() throws Exception {
        Activity change = open(accountSettings(), "手机号");
        clickLink(change, "其它方式");
        Backend.until(() -> AppDriver.texts(change).contains("登录密码校验"));
        clickLink(change, "人工审核");
        Backend.until(() -> AppDriver.texts(change).contains("证件类型"));
        choose(change, "是否租住过示例租房房源", "否");
        typeInto(change, "姓名", "张三");
        typeInto(change, "证件号码", "11010519491231002X");
        shootSlot(change, R.id.ll_front);
        shootSlot(change, R.id.ll_hold_front);
        AppDriver.click(change, "提交");
        Backend.until(() -> AppDriver.texts(change).contains("设置绑定手机号"));
        typeShown(change, R.id.et_input, NEW_PHONE);
        AppDriver.click(change, "获取短信验证码");
        typeCode(change, code(NEW_PHONE, "change3"));
        Backend.until(() -> "提交成功".equals(AppDriver.lastToast()));
        AppDriver.runFor(1100);
        Backend.until(() -> AppDriver.texts(change).contains("新手机号：" + NEW_PHONE));
        assertTrue(AppDriver.texts(change).contains("人工审核中"));
        assertEquals(PHONE, user().get("phone").getAsString());

        JsonObject apply = Backend.fixture("dump?kind=change_phone").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("0", apply.get("_if_rent").getAsString());
        assertEquals("11010519491231002X", apply.get("card_number").getAsString());
        assertTrue(apply.get("_hold").getAsString().startsWith(Backend.start().baseUrl() + "files/"));
        // staff pass the review
        Backend.fixture("change_phone?phone=" + PHONE + "&status=1");
        assertEquals(NEW_PHONE, user().get("phone").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void aWrongOldNumberIsRefusedAndWrongPasswordsLeadToManualReview() {
        Activity change = open(accountSettings(), "手机号");
        typeShown(change, R.id.et_input, "13700000001");
        AppDriver.click(change, "获取短信验证码");
        Backend.until(() -> "请输入当前账号绑定的手机号".equals(AppDriver.lastToast()));

        clickLink(change, "其它方式");
        Backend.until(() -> AppDriver.texts(change).contains("登录密码校验"));
        for (int left = 4; left >= 1; left--) {
            typeShown(change, R.id.et_input, "wrong123");
            AppDriver.click(change, "绑定新手机号");
            String tip = "密码不正确，还可尝试" + left + "次";
            Backend.until(() -> tip.equals(AppDriver.lastToast()));
        }
        typeShown(change, R.id.et_input, "wrong123");
        AppDriver.click(change, "绑定新手机号");
        Backend.until(() -> dialogTexts().contains("超过限制次数"));
        dialogTap("人工审核");
        Backend.until(() -> AppDriver.texts(change).contains("证件类型"));
    }

    // ---- helpers ----

    /** "账户设置" under "个人设置" on the Me tab, once the phone and its change status have loaded. */
    private static Activity accountSettings() {
        Activity main = AppDriver.mainScreen();
        Backend.loginAs(PHONE);
        AppDriver.click(main, "我的");
        AppDriver.runFor(300);
        AppDriver.click(main, "个人设置");
        Activity account = open(AppDriver.next(5000), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("139****0083"));
        AppDriver.runFor(300);
        return account;
    }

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

    private static void dialogTap(String text) {
        tapIn(AppDriver.lastDialog().getWindow().getDecorView(), text);
    }

    private static String dialogTexts() {
        StringBuilder b = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                for (View v : AppDriver.views(d.getWindow().getDecorView())) {
                    if (v instanceof TextView) {
                        b.append(((TextView) v).getText()).append('\n');
                    }
                }
            }
        }
        return b.toString();
    }

    /** Taps the link part of the shown text that contains it. */
    private static void clickLink(Activity screen, String link) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText() instanceof Spanned
                    && ((TextView) v).getText().toString().contains(link)) {
                Spanned text = (Spanned) ((TextView) v).getText();
                ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(v);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no link " + link);
    }

    /** The shown view with this id (the steps before stay in the activity, hidden). */
    private static View shown(Activity screen, int id) {
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + screen.getResources().getResourceEntryName(id));
    }

    private static void typeShown(Activity screen, int id, String text) {
        ((TextView) shown(screen, id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeInto(Activity screen, String title, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), title);
        while (v != null) {
            for (View c : AppDriver.views(v)) {
                if (c instanceof EditText) {
                    ((EditText) c).setText(text);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("no field " + title);
    }

    /** The next activity the app starts (some start once an answer arrives), not launched. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        Backend.until(() -> (next[0] = AppDriver.nextIntent()) != null);
        return next[0];
    }

    /** Opens the chooser of a row and picks the item; the choice comes back on the bus. */
    private static void choose(Activity screen, String row, String item) {
        tap(screen, row);
        Activity chooser = AppDriver.launch(started());
        tap(chooser, item);
        AppDriver.clickId(chooser, R.id.btn_commit);
    }

    /** Types the code into the shown row of boxes as a user does, digit by digit. */
    private static void typeCode(Activity screen, String code) {
        Backend.until(() -> {
            for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
                if (v instanceof CaptchaView && v.isShown()) {
                    return true;
                }
            }
            return false;
        });
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof CaptchaView && v.isShown()) {
                CaptchaView boxes = (CaptchaView) v;
                for (int i = 0; i < code.length(); i++) {
                    boxes.getItem(i).getmEtCaptcha().setText(code.substring(i, i + 1));
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** The code the backend last sent to this phone for this step. */
    private static String code(String phone, String type) {
        String[] code = new String[1];
        Backend.until(() -> {
            try {
                code[0] = Backend.fixture("sms?phone=" + phone + "&type=" + type).getAsJsonObject().get("code").getAsString();
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return code[0];
    }

    /** Taps a photo slot, picks the camera and shoots with it. */
    private static void shootSlot(Activity screen, int slot) throws Exception {
        shown(screen, slot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogTap("拍照");
        Intent cameraScreen = started();
        Activity camera = AppDriver.launch(cameraScreen);
        AppDriver.click(camera, "拍照");
        Intent capture = started();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(fileOf(out).toPath(), photo());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(cameraScreen, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo as a device camera writes it: a small JPEG. */
    private static byte[] photo() throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(86, 54, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(4, 4, 78, 46);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** The file an output Uri stands for, as the app's FileProvider opens it for the camera app. */
    private static File fileOf(Uri uri) throws Exception {
        java.lang.reflect.Method m = androidx.core.content.FileProvider.class.getDeclaredMethod("getPathStrategy",
                Context.class, String.class);
        m.setAccessible(true);
        Object strategy = m.invoke(null, RuntimeEnvironment.getApplication(), uri.getAuthority());
        java.lang.reflect.Method f = strategy.getClass().getMethod("getFileForUri", Uri.class);
        f.setAccessible(true);
        return (File) f.invoke(strategy, uri);
    }

    /** The tenant as the backend holds it (the only user). */
    private static JsonObject user() {
        return Backend.fixture("dump?kind=users").getAsJsonArray().get(0).getAsJsonObject();
    }
}
