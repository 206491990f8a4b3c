package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.dalmevio.mlw.rentcustomer.ui.view.captchaview.CaptchaView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Real-name authentication from "个人设置": ID card (J75), other documents (J76), hand-held photo
 * review (J77), bank card (J78), merging with an old account (J79), the auth info screen (J80),
 * the result screen (J81) and cancelling the authentication (J82). The identity SDK's face check
 * is a host service that answers "not available" here.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {
    private static final String PHONE = "13900000075";
    private static final String ID = "11010519491231002X";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
        // the app's own stack of open screens outlives a test: start each with none
        java.lang.reflect.Field screens = Class.forName("com.dalmevio.mlw.rentcustomer.util.activityutils.AppActivityManager")
                .getDeclaredField("activities");
        screens.setAccessible(true);
        ((java.util.List<?>) screens.get(IAppActivityManager.instance)).clear();
        // FileProvider keeps the file roots it read in a static cache; each test has its own data folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void j75_idCardShotOnBothSidesIsConfirmedAndPassesTheTwoElementCheck() throws Exception {
        Activity shooting = open(startAuth(userInfo(), "未认证"), "中国居民身份证");
        assertEquals(ShootingIDCardActivity.class, shooting.getClass());
        shoot(shooting, "点击拍摄身份证人像面", photo(card("张三", ID, "男")));
        shoot(shooting, "点击拍摄身份证国徽面", photo(""));
        Activity confirm = AppDriver.next(8000);
        assertTrue(AppDriver.texts(confirm).contains("张三\n"));
        assertTrue(AppDriver.texts(confirm).contains(ID));
        AppDriver.click(confirm, "下一步");
        assertTrue(dialogTexts().contains("姓名：张三"));
        dialogTap("确认");
        // the face check that follows is the identity SDK's, which is not available here
        Backend.until(() -> "not available".equals(AppDriver.lastToast()));
        JsonObject idn = user().getAsJsonObject("_idn");
        assertEquals("two", idn.get("state").getAsString());
        assertEquals(ID, idn.get("card_number").getAsString());
        assertTrue(uploaded(idn.get("card_front_url").getAsString()));
        assertTrue(uploaded(idn.get("card_back_url").getAsString()));
    }

    @Test
    public void j76_passportGoesToManualReviewWhichStaffPass() throws Exception {
        submitPassport("E12345678");
        Activity result = AppDriver.next(8000);
        assertEquals(AuthenticationResultActivity.class, result.getClass());
        assertTrue(AppDriver.texts(result).contains("人工审核中"));
        JsonObject idn = user().getAsJsonObject("_idn");
        assertEquals("manual", idn.get("state").getAsString());
        assertEquals("护照", idn.get("card_type").getAsString());
        assertEquals("德国", idn.get("nationality").getAsString());
        assertTrue(uploaded(idn.get("hold_card_url").getAsString()));

        Backend.fixture("realname?phone=" + PHONE + "&state=manual_pass");
        Activity again = userInfo();
        Backend.until(() -> AppDriver.texts(again).contains("已认证"));
    }

    @Test
    public void j77_handHeldIdPhotoGoesToManualReview() throws Exception {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        assertEquals(AuthInfoActivity.class, authInfo.getClass());
        Activity hold = guideThenScreen(open(authInfo, "人工认证"));
        assertEquals(HoldIdCardActvity.class, hold.getClass());
        Backend.until(() -> AppDriver.texts(hold).contains("张三"));
        shootSlot(hold, R.id.ll_front, photo(""));
        shootSlot(hold, R.id.ll_back, photo(""));
        assertFalse(hold.findViewById(R.id.bt_next).isEnabled());
        shootSlot(hold, R.id.ll_hold, photo(""));
        assertTrue(hold.findViewById(R.id.bt_next).isEnabled());
        AppDriver.click(hold, "提交");
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("人工审核中"));
        JsonObject idn = user().getAsJsonObject("_idn");
        assertEquals("manual", idn.get("state").getAsString());
        assertEquals(ID, idn.get("card_number").getAsString());
        assertTrue(uploaded(idn.get("hold_card_url").getAsString()));
    }

    @Test
    public void j78_bankCardOfTheHolderCompletesTheAuthentication() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        Activity bank = open(authInfo, "银行卡认证");
        assertEquals(BankCardAuthActivity.class, bank.getClass());
        Backend.until(() -> AppDriver.texts(bank).contains(ID));
        // the bank is looked up when the keyboard goes away after the card number
        EditText cardNumber = field(bank, "银行卡号");
        cardNumber.requestFocus();
        keyboard(bank, true);
        cardNumber.setText("6222021234567890128");
        keyboard(bank, false);
        Backend.until(() -> AppDriver.texts(bank).contains("中国工商银行"));
        typeInto(bank, "开户行地址", "科技园支行");
        typeInto(bank, "预留手机号", PHONE);
        choose(bank, "保存到银行卡列表", "是");
        AppDriver.click(bank, "下一步");
        Activity captcha = AppDriver.next(5000);
        assertEquals(BankCardAuthCaptchaActivity.class, captcha.getClass());
        Backend.until(() -> hasCode(PHONE));
        typeCode(captcha, code(PHONE));
        Activity result = AppDriver.next(5000);
        assertTrue(AppDriver.texts(result).contains("认证成功"));
        assertEquals(1, user().get("is_recognized").getAsInt());
        assertEquals("6222021234567890128", Backend.fixture("dump?kind=bank_cards").getAsJsonArray().get(0)
                .getAsJsonObject().get("bank_card_no").getAsString());
    }

    @Test
    public void j79_anOldAccountWithTheSamePassportIsMergedAfterReview() throws Exception {
        Backend.fixture("user?phone=13900000079");
        Backend.fixture("realname?phone=13900000079&state=recognized&card_type=" + enc("护照") + "&card_number=E87654321&name=JOHN");
        submitPassport("E87654321");
        Activity merge = AppDriver.next(8000);
        assertEquals(ConfirmMergeAccountActivity.class, merge.getClass());
        assertTrue(AppDriver.texts(merge).contains("139****0079"));
        AppDriver.clickId(merge, R.id.btn_change);
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("人工审核中"));

        Backend.fixture("realname?phone=" + PHONE + "&state=manual_pass");
        JsonObject merged = user();
        assertEquals("E87654321", merged.getAsJsonObject("_idn").get("card_number").getAsString());
        assertEquals(1, merged.get("is_recognized").getAsInt());
        assertEquals(1, Backend.fixture("dump?kind=users").getAsJsonArray().size());
    }

    @Test
    public void j80_authInfoShowsTheIdentityAndOffersTheWaysToVerify() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("张三"));
        String shown = AppDriver.texts(authInfo);
        assertTrue(shown.contains("证件类型：身份证"));
        assertTrue(shown.contains("人脸识别") && shown.contains("银行卡认证") && shown.contains("人工认证"));
        assertTrue(shown.contains("更换认证证件"));
        tap(authInfo, "人脸识别");
        assertEquals("not available", AppDriver.lastToast());

        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Activity recognized = startAuth(userInfo(), "已认证");
        Backend.until(() -> AppDriver.texts(recognized).contains("您已完成实名认证"));
        assertFalse(AppDriver.texts(recognized).contains("人脸识别"));
        assertTrue(AppDriver.texts(recognized).contains("解除认证"));
    }

    @Test
    public void j81_resultScreenFollowsTheReview() {
        Backend.fixture("realname?phone=" + PHONE + "&state=manual");
        Activity processing = startAuth(userInfo(), "认证中");
        assertEquals(AuthenticationResultActivity.class, processing.getClass());
        assertTrue(AppDriver.texts(processing).contains("人工审核中"));
        AppDriver.click(processing, "完成");
        assertTrue(processing.isFinishing());

        Backend.fixture("realname?phone=" + PHONE + "&state=manual_fail&fail_info=" + enc("证件照片不清晰"));
        Activity failed = startAuth(userInfo(), "认证失败");
        Backend.until(() -> AppDriver.texts(failed).contains("证件照片不清晰"));
        assertTrue(AppDriver.texts(failed).contains("人工审核未通过"));
        AppDriver.clickId(failed, R.id.btn_re_authentication);
        assertEquals(SelectDocumentsActivity.class, AppDriver.next(5000).getClass());
    }

    @Test
    public void j82_authenticationIsCancelledWithAnSmsCode() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized&name=" + enc("张三") + "&card_number=" + ID);
        Activity info = userInfo();
        Activity authInfo = startAuth(info, "已认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("解除认证"));
        AppDriver.click(authInfo, "解除认证");
        dialogTap("解除认证");
        Activity phone = AppDriver.next(5000);
        assertEquals(UnbindAuthCardActivity.class, phone.getClass());
        AppDriver.type(phone, R.id.et_input, PHONE);
        AppDriver.clickId(phone, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        Backend.until(() -> hasCode(PHONE));
        typeCode(captcha, code(PHONE));
        Activity done = AppDriver.next(5000);
        assertTrue(AppDriver.texts(done).contains("实名认证已取消"));
        assertEquals("none", user().getAsJsonObject("_idn").get("state").getAsString());
        assertEquals(0, user().get("is_recognized").getAsInt());
        // back to the user info screen the flow started from
        AppDriver.clickId(done, R.id.btn_confirm);
        assertTrue(done.isFinishing() && captcha.isFinishing() && authInfo.isFinishing());
        assertFalse(info.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void anIdNumberFailingTheCheckShowsTheFailureScreenWithManualReview() throws Exception {
        Activity confirm = open(open(startAuth(userInfo(), "未认证"), "中国居民身份证"), "手动输入");
        assertFalse(confirm.findViewById(R.id.btn_next).isEnabled());
        typeInto(confirm, "姓名（可编辑）", "张三");
        typeInto(confirm, "证件号码（可编辑）", "110105194912310021");
        assertFalse(confirm.findViewById(R.id.btn_next).isEnabled());
        choose(confirm, "性别（可编辑）", "男");
        assertTrue(confirm.findViewById(R.id.btn_next).isEnabled());
        AppDriver.click(confirm, "下一步");
        dialogTap("确认");
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("身份信息核验失败"));
        assertEquals("none", user().getAsJsonObject("_idn").get("state").getAsString());
        Activity guide = open(result, "申请人工审核");
        assertEquals(WebActivity.class, guide.getClass());
    }

    @Test
    public void faceMismatchScreenOffersTheOtherWays() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + enc("张三") + "&card_number=" + ID);
        Backend.loginAs(PHONE);
        AppDriver.device();
        Intent mismatch = new Intent(RuntimeEnvironment.getApplication(), AuthenticationResultActivity.class)
                .putExtra("result", 6).putExtra("PARAM_KEY_MSG", "人脸与证件信息不一致");
        Activity result = AppDriver.launch(mismatch);
        Backend.until(() -> AppDriver.texts(result).contains("银行卡认证"));
        assertTrue(AppDriver.texts(result).contains("人脸与证件信息不一致"));
        assertEquals(BankCardAuthActivity.class, open(result, "银行卡认证").getClass());
        tap(result, "人脸识别");
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aDeclinedBankCardTellsTheTriesLeft() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + enc("张三") + "&card_number=" + ID);
        Activity bank = open(startAuth(userInfo(), "未认证"), "银行卡认证");
        Backend.until(() -> AppDriver.texts(bank).contains(ID));
        typeInto(bank, "银行卡号", "4367421234567890129");
        typeInto(bank, "开户银行", "中国建设银行");
        typeInto(bank, "开户行地址", "科技园支行");
        typeInto(bank, "预留手机号", PHONE);
        assertFalse(bank.findViewById(R.id.bt_next).isEnabled());
        choose(bank, "保存到银行卡列表", "否");
        AppDriver.click(bank, "下一步");
        Backend.until(() -> dialogTexts().contains("还有4次验证机会"));
        assertEquals(0, user().get("is_recognized").getAsInt());
    }

    @Test
    public void cancellingNeedsThePhoneOfTheAccount() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Activity authInfo = startAuth(userInfo(), "已认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("解除认证"));
        AppDriver.click(authInfo, "解除认证");
        dialogTap("解除认证");
        Activity phone = AppDriver.next(5000);
        AppDriver.type(phone, R.id.et_input, "13700000000");
        AppDriver.clickId(phone, R.id.btn_submit);
        Backend.until(() -> "手机号与当前账号绑定的手机号不一致".equals(AppDriver.lastToast()));
        assertEquals("recognized", user().getAsJsonObject("_idn").get("state").getAsString());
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

    /** Taps "实名认证" once the status shows, and gives the screen opened through TransferActivity. */
    private static Activity startAuth(Activity userInfo, String status) {
        Backend.until(() -> AppDriver.texts(userInfo).contains(status));
        tap(userInfo, "实名认证");
        assertEquals(TransferActivity.class, AppDriver.next(5000).getClass());
        return AppDriver.next(5000);
    }

    /** The passport path up to its submission (J76, J79). */
    private static void submitPassport(String number) throws Exception {
        Activity shooting = guideThenScreen(open(startAuth(userInfo(), "未认证"), "护照"));
        assertEquals(ShootingOtherDocumentsActivity.class, shooting.getClass());
        shootSlot(shooting, R.id.ll_front, photo(""));
        shootSlot(shooting, R.id.ll_hold_front, photo(""));
        AppDriver.click(shooting, "下一步");
        Activity form = AppDriver.next(8000);
        assertEquals(OtherDocumentsInfoActivity.class, form.getClass());
        typeInto(form, "姓名", "JOHN");
        typeInto(form, "证件号码", number);
        choose(form, "性别", "男");
        assertFalse(form.findViewById(R.id.btn_confirm_info).isEnabled());  // a passport needs the nationality
        choose(form, "国籍", "德国");
        AppDriver.click(form, "提交");
        assertTrue(dialogTexts().contains(number));
        dialogTap("确认");
    }

    /** The guide page a document path opens first; its bottom button leads on. */
    private static Activity guideThenScreen(Activity guide) {
        assertEquals(WebActivity.class, guide.getClass());
        AppDriver.click(guide, "我知道了，继续申请");
        return AppDriver.next(5000);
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

    /** The texts of the dialogs on screen. */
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

    /** The next activity the app starts (some start once an answer arrives), not launched. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        Backend.until(() -> (next[0] = AppDriver.nextIntent()) != null);
        return next[0];
    }

    /** Opens the chooser of a row, picks the item and hands the answer back as the host does. */
    private static void choose(Activity screen, String row, String item) {
        tap(screen, row);
        Intent started = started();
        Activity chooser = AppDriver.launch(started);
        Backend.until(() -> AppDriver.findText(chooser.getWindow().getDecorView(), item) != null);
        tap(chooser, item);
        AppDriver.clickId(chooser, R.id.btn_commit);
        shadowOf(screen).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text field of the form row titled so. */
    private static EditText field(Activity screen, String title) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), title);
        while (v != null) {
            for (View c : AppDriver.views(v)) {
                if (c instanceof EditText) {
                    return (EditText) c;
                }
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("no field " + title);
    }

    private static void typeInto(Activity screen, String title, String text) {
        field(screen, title).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The soft keyboard comes up over the lower half of the screen, or goes away. */
    private static void keyboard(Activity screen, boolean shown) {
        View decor = screen.getWindow().getDecorView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? decor.getHeight() / 2 : decor.getHeight());
        decor.requestLayout();
        AppDriver.runFor(200);
    }

    private static boolean hasCode(String phone) {
        try {
            Backend.fixture("sms?phone=" + phone);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static String code(String phone) {
        return Backend.fixture("sms?phone=" + phone).getAsJsonObject().get("code").getAsString();
    }

    /** Types the code into the row of boxes as a user does, digit by digit. */
    private static void typeCode(Activity screen, String code) {
        CaptchaView view = AppDriver.find(screen, CaptchaView.class);
        for (int i = 0; i < code.length(); i++) {
            view.getItem(i).getmEtCaptcha().setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String card(String name, String number, String sex) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("idcard", number);
        o.addProperty("sex", sex);
        return o.toString();
    }

    /** A card photographed by the device: a JPEG whose comment segment carries the text printed on the card. */
    private static byte[] photo(String printed) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(86, 54, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(4, 4, 78, 46);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", jpeg);
        byte[] b = jpeg.toByteArray();
        byte[] text = printed.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, 2);
        out.write(0xff);
        out.write(0xfe);
        out.write((text.length + 2) >> 8);
        out.write((text.length + 2) & 0xff);
        out.write(text);
        out.write(b, 2, b.length - 2);
        return out.toByteArray();
    }

    /** Taps the photo slot showing this text and takes the picture with the camera. */
    private static void shoot(Activity screen, String slot, byte[] picture) throws Exception {
        tap(screen, slot);
        dialogTap("拍照");
        shootWithCamera(screen, picture);
    }

    private static void shootSlot(Activity screen, int slot, byte[] picture) throws Exception {
        AppDriver.clickId(screen, slot);
        dialogTap("拍照");
        shootWithCamera(screen, picture);
    }

    /** The app's camera screen, opened for a result: shoots with the device camera and hands the file back. */
    private static void shootWithCamera(Activity screen, byte[] picture) throws Exception {
        Intent started = started();
        Activity camera = AppDriver.launch(started);
        AppDriver.click(camera, "拍照");
        deviceAnswers(camera, picture);
        shadowOf(screen).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's camera app: writes the picture to the output it was given and answers OK. */
    private static void deviceAnswers(Activity screen, byte[] picture) throws Exception {
        Intent request = started();
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(fileOf(out).toPath(), picture);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file an output Uri stands for, as the app's FileProvider opens it for the camera app. */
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
