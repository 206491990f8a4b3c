/*
 * Tests real-name authentication under Robolectric, with every flow starting from the user info
 * screen of the logged-in tenant PHONE. The realname fixture's state decides which screen "实名认证"
 * leads to, through TransferActivity: document choice, auth info or the result screen. Review
 * outcomes are played by sending a new realname fixture state, and results are read back from the
 * user's "_idn" record and recognition flag. Photos come from AppDriver.photo, and the ID card
 * front carries the JSON built by card. Helpers chain the shared steps: userInfo, then startAuth,
 * then the document paths.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Real-name authentication from "个人设置": ID card, other documents, hand-held photo
 * review, bank card, merging with an old account, the auth info screen,
 * the result screen and cancelling the authentication. The identity SDK's face check
 * is a host service that answers "not available" here.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {
    /**
     * The tenant every test works as; setUp creates the account for it.
     */
    private static final String PHONE = "13900000075";
    /**
     * The card number that the ID card paths and the "two"-state fixtures share, so the stored
     * card_number can be compared with it.
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // Seeds the tenant's account after the reset, so each test has it from the start.
        Backend.fixture("user?phone=" + PHONE);
    }

    @Test
    public void idCardShotOnBothSidesIsConfirmedAndPassesTheTwoElementCheck() {
        // a first card read with a wrong check digit fails the check; the tenant shoots again
        confirmShots(AppDriver.open(startAuth(userInfo(), "未认证"), "中国居民身份证"), "110105194912310021");
        // Confirming the dialog sends the two-element check, whose failure shows on the result
        // screen.
        AppDriver.click(AppDriver.dialog("确认"), "确认");
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("身份信息核验失败"));
        // Re-authentication goes back to the document choice, where the ID card path is opened
        // again with the right number.
        AppDriver.clickId(result, R.id.btn_re_authentication);
        Activity confirm = confirmShots(AppDriver.open(AppDriver.next(5000), "中国居民身份证"), ID);
        // The name read from the card front is shown on the confirm screen, followed by a line
        // break.
        assertTrue(AppDriver.texts(confirm).contains("张三\n"));
        assertTrue(AppDriver.dialogTexts().contains("姓名：张三"));
        AppDriver.click(AppDriver.dialog("确认"), "确认");
        // the face check that follows is the identity SDK's, which is not available here
        Backend.until(() -> "not available".equals(AppDriver.lastToast()));
        // The passed check leaves the record in state "two", with the card number and both card
        // photos uploaded under the backend's files path.
        JsonObject idn = user().getAsJsonObject("_idn");
        assertEquals("two", idn.get("state").getAsString());
        assertEquals(ID, idn.get("card_number").getAsString());
        assertTrue(uploaded(idn.get("card_front_url").getAsString()));
        assertTrue(uploaded(idn.get("card_back_url").getAsString()));
    }

    @Test
    public void passportGoesToManualReviewWhichStaffPass() {
        submitPassport("E12345678");
        // A passport goes to manual review, so its result screen shows "人工审核中" with the record in
        // state "manual".
        Activity result = AppDriver.next(8000);
        assertEquals(AuthenticationResultActivity.class, result.getClass());
        assertTrue(AppDriver.texts(result).contains("人工审核中"));
        JsonObject idn = user().getAsJsonObject("_idn");
        assertEquals("manual", idn.get("state").getAsString());
        assertEquals("护照", idn.get("card_type").getAsString());
        assertEquals("德国", idn.get("nationality").getAsString());
        assertTrue(uploaded(idn.get("hold_card_url").getAsString()));

        // The staff approval is played by a fixture that sets the state to manual_pass; the
        // reopened user info screen must then show "已认证".
        Backend.fixture("realname?phone=" + PHONE + "&state=manual_pass");
        Activity again = userInfo();
        Backend.until(() -> AppDriver.texts(again).contains("已认证"));
    }

    @Test
    public void handHeldIdPhotoGoesToManualReview() {
        // State "two" means the two-element check has passed, so startAuth leads to the auth info
        // screen rather than to the document choice.
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + Backend.enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        assertEquals(AuthInfoActivity.class, authInfo.getClass());
        // The manual path passes the guide web page first.
        Activity hold = guideThenScreen(AppDriver.open(authInfo, "人工认证"));
        assertEquals(HoldIdCardActvity.class, hold.getClass());
        Backend.until(() -> AppDriver.texts(hold).contains("张三"));
        // Submit stays disabled with only the front and back shot, and is enabled once the
        // hand-held photo is shot as well.
        AppDriver.shootSlot(hold, R.id.ll_front, AppDriver.photo(""));
        AppDriver.shootSlot(hold, R.id.ll_back, AppDriver.photo(""));
        assertFalse(hold.findViewById(R.id.bt_next).isEnabled());
        AppDriver.shootSlot(hold, R.id.ll_hold, AppDriver.photo(""));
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
    public void bankCardOfTheHolderCompletesTheAuthentication() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + Backend.enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        Activity bank = AppDriver.open(authInfo, "银行卡认证");
        assertEquals(BankCardAuthActivity.class, bank.getClass());
        // The card number from the record shows once the screen has loaded it.
        Backend.until(() -> AppDriver.texts(bank).contains(ID));
        // the bank is looked up when the keyboard goes away after the card number
        EditText cardNumber = AppDriver.field(bank, "银行卡号");
        // The number is set between showing and hiding the keyboard, so the hiding is what follows
        // its entry.
        cardNumber.requestFocus();
        AppDriver.keyboard(bank, true);
        cardNumber.setText("6222021234567890128");
        AppDriver.keyboard(bank, false);
        // The bank name comes from the lookup and is never typed.
        Backend.until(() -> AppDriver.texts(bank).contains("中国工商银行"));
        AppDriver.typeInto(bank, "开户行地址", "科技园支行");
        AppDriver.typeInto(bank, "预留手机号", PHONE);
        // With "是" chosen, the card is also stored, which Backend.only checks below.
        AppDriver.choose(bank, "保存到银行卡列表", "是");
        AppDriver.click(bank, "下一步");
        Activity captcha = AppDriver.next(5000);
        assertEquals(BankCardAuthCaptchaActivity.class, captcha.getClass());
        // The code goes to the reserved phone, which is PHONE here.
        AppDriver.typeCode(captcha, Backend.sentCode(PHONE));
        Activity result = AppDriver.next(5000);
        assertTrue(AppDriver.texts(result).contains("认证成功"));
        // A passed bank card check marks the user as recognized, with is_recognized set to 1.
        assertEquals(1, user().get("is_recognized").getAsInt());
        assertEquals("6222021234567890128", Backend.only("bank_cards").get("bank_card_no").getAsString());
    }

    @Test
    public void anOldAccountWithTheSamePassportIsMergedAfterReview() {
        // An older account, 13900000079, already recognized with the same passport number that the
        // tenant then submits.
        Backend.fixture("user?phone=13900000079");
        Backend.fixture("realname?phone=13900000079&state=recognized&card_type=" + Backend.enc("护照") + "&card_number=E87654321&name=JOHN");
        submitPassport("E87654321");
        // The matching passport leads to the merge screen, not straight to the result screen.
        Activity merge = AppDriver.next(8000);
        assertEquals(ConfirmMergeAccountActivity.class, merge.getClass());
        assertTrue(AppDriver.texts(merge).contains("139****0079"));
        // btn_change accepts the merge; the result screen still waits for manual review.
        AppDriver.clickId(merge, R.id.btn_change);
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("人工审核中"));

        // Passing the review carries the old account's passport and recognition over to this user.
        Backend.fixture("realname?phone=" + PHONE + "&state=manual_pass");
        JsonObject merged = user();
        assertEquals("E87654321", merged.getAsJsonObject("_idn").get("card_number").getAsString());
        assertEquals(1, merged.get("is_recognized").getAsInt());
        // Two accounts existed before the merge and one is left after it.
        assertEquals(1, Backend.dump("users").size());
    }

    @Test
    public void authInfoShowsTheIdentityAndOffersTheWaysToVerify() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + Backend.enc("张三") + "&card_number=" + ID);
        Activity authInfo = startAuth(userInfo(), "未认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("张三"));
        String shown = AppDriver.texts(authInfo);
        assertTrue(shown.contains("证件类型：身份证"));
        assertTrue(shown.contains("人脸识别") && shown.contains("银行卡认证") && shown.contains("人工认证"));
        assertTrue(shown.contains("更换认证证件"));
        // The face check comes from the identity SDK, which is not available here.
        AppDriver.click(authInfo, "人脸识别");
        assertEquals("not available", AppDriver.lastToast());

        // Once recognized, the screen offers no verification way and offers "解除认证" instead.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Activity recognized = startAuth(userInfo(), "已认证");
        Backend.until(() -> AppDriver.texts(recognized).contains("您已完成实名认证"));
        assertFalse(AppDriver.texts(recognized).contains("人脸识别"));
        assertTrue(AppDriver.texts(recognized).contains("解除认证"));
    }

    @Test
    public void resultScreenFollowsTheReview() {
        // A record in manual review opens the result screen straight away; "完成" closes it.
        Backend.fixture("realname?phone=" + PHONE + "&state=manual");
        Activity processing = startAuth(userInfo(), "认证中");
        assertEquals(AuthenticationResultActivity.class, processing.getClass());
        assertTrue(AppDriver.texts(processing).contains("人工审核中"));
        AppDriver.click(processing, "完成");
        assertTrue(processing.isFinishing());

        // A failed review shows the reason given by the fixture.
        Backend.fixture("realname?phone=" + PHONE + "&state=manual_fail&fail_info=" + Backend.enc("证件照片不清晰"));
        Activity failed = startAuth(userInfo(), "认证失败");
        Backend.until(() -> AppDriver.texts(failed).contains("证件照片不清晰"));
        assertTrue(AppDriver.texts(failed).contains("人工审核未通过"));
        // Re-authentication opens the document choice.
        AppDriver.clickId(failed, R.id.btn_re_authentication);
        assertEquals(SelectDocumentsActivity.class, AppDriver.next(5000).getClass());
    }

    @Test
    public void authenticationIsCancelledWithAnSmsCode() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized&name=" + Backend.enc("张三") + "&card_number=" + ID);
        Activity info = userInfo();
        Activity authInfo = startAuth(info, "已认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("解除认证"));
        AppDriver.click(authInfo, "解除认证");
        // The first tap opens a confirm dialog, whose own "解除认证" button goes on to the phone
        // check.
        AppDriver.click(AppDriver.lastDialog(), "解除认证");
        Activity phone = AppDriver.next(5000);
        assertEquals(UnbindAuthCardActivity.class, phone.getClass());
        // The phone typed must be the account's own; cancellingNeedsThePhoneOfTheAccount checks a
        // different one.
        AppDriver.type(phone, R.id.et_input, PHONE);
        AppDriver.clickId(phone, R.id.btn_submit);
        Activity captcha = AppDriver.next(5000);
        AppDriver.typeCode(captcha, Backend.sentCode(PHONE));
        Activity done = AppDriver.next(5000);
        assertTrue(AppDriver.texts(done).contains("实名认证已取消"));
        // Cancelling sets the state back to "none" and is_recognized to 0.
        assertEquals("none", user().getAsJsonObject("_idn").get("state").getAsString());
        assertEquals(0, user().get("is_recognized").getAsInt());
        // back to the user info screen the flow started from
        AppDriver.clickId(done, R.id.btn_confirm);
        // The confirm button closes the result, code and auth info screens, and leaves the user
        // info screen open.
        assertTrue(done.isFinishing() && captcha.isFinishing() && authInfo.isFinishing());
        assertFalse(info.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void anIdNumberFailingTheCheckShowsTheFailureScreenWithManualReview() {
        // The manual entry path skips the photos and goes straight to the editable confirm screen.
        Activity confirm = AppDriver.open(AppDriver.open(startAuth(userInfo(), "未认证"), "中国居民身份证"), "手动输入");
        // Next is enabled only once name, number and sex are all filled; with the sex still
        // unchosen it stays disabled.
        assertFalse(confirm.findViewById(R.id.btn_next).isEnabled());
        AppDriver.typeInto(confirm, "姓名（可编辑）", "张三");
        AppDriver.typeInto(confirm, "证件号码（可编辑）", "110105194912310021");
        assertFalse(confirm.findViewById(R.id.btn_next).isEnabled());
        AppDriver.choose(confirm, "性别（可编辑）", "男");
        assertTrue(confirm.findViewById(R.id.btn_next).isEnabled());
        AppDriver.click(confirm, "下一步");
        AppDriver.click(AppDriver.dialog("确认"), "确认");
        Activity result = AppDriver.next(8000);
        assertTrue(AppDriver.texts(result).contains("身份信息核验失败"));
        // A failed check leaves the state at "none".
        assertEquals("none", user().getAsJsonObject("_idn").get("state").getAsString());
        // "申请人工审核" opens the guide web page of the manual path.
        Activity guide = AppDriver.open(result, "申请人工审核");
        assertEquals(WebActivity.class, guide.getClass());
    }

    @Test
    public void faceMismatchScreenOffersTheOtherWays() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + Backend.enc("张三") + "&card_number=" + ID);
        // The result screen is launched directly, so the login and device setup come first.
        Backend.loginAs(PHONE);
        AppDriver.device();
        // The failure message travels in the PARAM_KEY_MSG extra and is shown on the screen.
        Intent mismatch = new Intent(RuntimeEnvironment.getApplication(), AuthenticationResultActivity.class)
                .putExtra("result", 6).putExtra("PARAM_KEY_MSG", "人脸与证件信息不一致");
        Activity result = AppDriver.launch(mismatch);
        // The other verification ways appear once the screen has loaded the record.
        Backend.until(() -> AppDriver.texts(result).contains("银行卡认证"));
        assertTrue(AppDriver.texts(result).contains("人脸与证件信息不一致"));
        assertEquals(BankCardAuthActivity.class, AppDriver.open(result, "银行卡认证").getClass());
        AppDriver.click(result, "人脸识别");
        // "人脸识别" closes the screen with RESULT_OK and hands the face check back to whatever opened
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aDeclinedBankCardTellsTheTriesLeft() {
        Backend.fixture("realname?phone=" + PHONE + "&state=two&name=" + Backend.enc("张三") + "&card_number=" + ID);
        Activity bank = AppDriver.open(startAuth(userInfo(), "未认证"), "银行卡认证");
        Backend.until(() -> AppDriver.texts(bank).contains(ID));
        // Typed by hand, with no keyboard step, so the bank is typed as well.
        AppDriver.typeInto(bank, "银行卡号", "4367421234567890129");
        AppDriver.typeInto(bank, "开户银行", "中国建设银行");
        AppDriver.typeInto(bank, "开户行地址", "科技园支行");
        AppDriver.typeInto(bank, "预留手机号", PHONE);
        // Next stays disabled until the save choice is made.
        assertFalse(bank.findViewById(R.id.bt_next).isEnabled());
        AppDriver.choose(bank, "保存到银行卡列表", "否");
        AppDriver.click(bank, "下一步");
        // The declined card leaves 4 tries and no recognition.
        Backend.until(() -> AppDriver.dialogTexts().contains("还有4次验证机会"));
        assertEquals(0, user().get("is_recognized").getAsInt());
    }

    @Test
    public void cancellingNeedsThePhoneOfTheAccount() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Activity authInfo = startAuth(userInfo(), "已认证");
        Backend.until(() -> AppDriver.texts(authInfo).contains("解除认证"));
        AppDriver.click(authInfo, "解除认证");
        AppDriver.click(AppDriver.lastDialog(), "解除认证");
        Activity phone = AppDriver.next(5000);
        // 13700000000 is not the account's phone.
        AppDriver.type(phone, R.id.et_input, "13700000000");
        AppDriver.clickId(phone, R.id.btn_submit);
        Backend.until(() -> "手机号与当前账号绑定的手机号不一致".equals(AppDriver.lastToast()));
        // A refused cancel leaves the state at "recognized".
        assertEquals("recognized", user().getAsJsonObject("_idn").get("state").getAsString());
    }

    // ---- helpers ----

    /** "个人设置" on the Me tab of a logged-in tenant. */
    private static Activity userInfo() {
        // The main screen is opened before logging in, and the Me tab is chosen before "个人设置" is
        // opened.
        Activity main = AppDriver.mainScreen();
        Backend.loginAs(PHONE);
        AppDriver.click(main, "我的");
        Backend.quiet();
        return AppDriver.open(main, "个人设置");
    }

    /** Taps "实名认证" once the status shows, and gives the screen opened through TransferActivity. */
    private static Activity startAuth(Activity userInfo, String status) {
        // Waits for the status text so the record is loaded before the tap; TransferActivity then
        // opens the screen for that state, which is returned.
        Backend.until(() -> AppDriver.texts(userInfo).contains(status));
        assertEquals(TransferActivity.class, AppDriver.open(userInfo, "实名认证").getClass());
        return AppDriver.next(5000);
    }

    /** The passport path up to its submission. */
    private static void submitPassport(String number) {
        // A passport, like every other document here, passes the guide page first.
        Activity shooting = guideThenScreen(AppDriver.open(startAuth(userInfo(), "未认证"), "护照"));
        assertEquals(ShootingOtherDocumentsActivity.class, shooting.getClass());
        // The passport path needs the front photo and the hand-held photo.
        AppDriver.shootSlot(shooting, R.id.ll_front, AppDriver.photo(""));
        AppDriver.shootSlot(shooting, R.id.ll_hold_front, AppDriver.photo(""));
        Activity form = AppDriver.open(shooting, "下一步");
        assertEquals(OtherDocumentsInfoActivity.class, form.getClass());
        AppDriver.typeInto(form, "姓名", "JOHN");
        AppDriver.typeInto(form, "证件号码", number);
        AppDriver.choose(form, "性别", "男");
        assertFalse(form.findViewById(R.id.btn_confirm_info).isEnabled());  // a passport needs the nationality
        AppDriver.choose(form, "国籍", "德国");
        AppDriver.click(form, "提交");
        // The confirm dialog repeats the number before the submit.
        assertTrue(AppDriver.dialogTexts().contains(number));
        AppDriver.click(AppDriver.dialog("确认"), "确认");
    }

    /** The guide page a document path opens first; its bottom button leads on. */
    private static Activity guideThenScreen(Activity guide) {
        // Asserts the guide is a WebActivity; its button leads to the screen that is returned.
        assertEquals(WebActivity.class, guide.getClass());
        return AppDriver.open(guide, "我知道了，继续申请");
    }

    /** What an ID card's front reads as. */
    private static String card(String name, String number, String sex) {
        // Builds a JSON object with name, idcard and sex, which AppDriver.photo is given as the
        // picture content, so the read card yields these values.
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("idcard", number);
        o.addProperty("sex", sex);
        return o.toString();
    }

    /** Shoots both sides of 张三's card reading this number and taps "下一步" on the confirm screen, which it gives. */
    private static Activity confirmShots(Activity shooting, String number) {
        // The front carries the card JSON and the back an empty photo; after both shots the
        // confirm screen opens and must show the number.
        assertEquals(ShootingIDCardActivity.class, shooting.getClass());
        shoot(shooting, "点击拍摄身份证人像面", AppDriver.photo(card("张三", number, "男")));
        shoot(shooting, "点击拍摄身份证国徽面", AppDriver.photo(""));
        Activity confirm = AppDriver.next(8000);
        assertTrue(AppDriver.texts(confirm).contains(number));
        AppDriver.click(confirm, "下一步");
        return confirm;
    }

    /** Taps the photo slot showing this text and takes the picture with the camera. */
    private static void shoot(Activity screen, String slot, byte[] picture) {
        AppDriver.click(screen, slot);
        // Taps the slot, chooses "拍照" in the dialog that opens, then gives the picture to the
        // screen as the camera result.
        AppDriver.click(AppDriver.lastDialog(), "拍照");
        AppDriver.appCamera(screen, picture);
    }

    private static JsonObject user() {
        // The tenant's current record as the backend holds it.
        return Backend.user(PHONE);
    }

    private static boolean uploaded(String url) {
        // True when the URL points under the backend's base URL followed by "files/".
        return url.startsWith(Backend.start().baseUrl() + "files/");
    }
}
