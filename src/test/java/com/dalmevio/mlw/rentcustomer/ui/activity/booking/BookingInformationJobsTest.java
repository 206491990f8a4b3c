/*
 * Drives the reservation detail screen and the signing flow behind it against the test backend. It
 * covers what the detail shows; signing through real name, qualification, cost and agreement
 * pages; cancelling; the countdown timeout; a paid reservation; and the rules of the qualification
 * form and the signing dialog. setUp stores a user with a company address and a recognized real
 * name, and each test adds a booking fixture whose JSON supplies the title, ids, deadlines and
 * codes. openFromMe reaches the detail through the UI, and open launches it directly, optionally
 * moving the server clock. signingPage opens the agreement pages past the notice, and web-page
 * actions go through the "mlw" bridge.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.BookingDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ViewContractInformationActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.QualificationInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.SelectJobActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Reservation detail, sign the reservation agreement, cancel a reservation. The
 * reservation is created by the housekeeper (fixture booking).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingInformationJobsTest {
    private static final String PHONE = "13800138025";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE + "&company_address=" + Backend.enc("望京SOHO"));
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    @Test
    public void viewTheReservationDetail() {
        // A booking fixture with no status. The detail must offer 立即签约 and show no 取消预定, 下载合同,
        // hand-over or bills.
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Activity detail = openFromMe(booking);

        String shown = AppDriver.texts(detail);
        for (String s : new String[]{booking.get("title").getAsString(), "1000.00", "押一付三", "张三",
                "11010519491231002X", "距预定截止还有：", "立即签约", "免押金",
                "房屋地址", "月租金", "定金", "证件号码", "优惠活动"}) {
            assertTrue(s, shown.contains(s));
        }
        assertFalse(shown.contains("取消预定"));
        assertFalse(shown.contains("下载合同"));
        assertFalse(shown.contains("物业交割") || shown.contains("费用账单"));
        // The rent start comes as epoch seconds and is turned into a local date in the system
        // zone. The shown end is one year on, less a day, so a start on the first of a month ends
        // on the last day of the month before, a year later.
        LocalDate start = Instant.ofEpochSecond(booking.get("rent_start_date").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        assertTrue(shown, shown.contains(start.plusYears(1).minusDays(1).toString()));

        AppDriver.click(detail, "预订合同");
        Intent preview = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), preview.getComponent().getClassName());
        // The agreement preview is a web page whose url carries the document type, the preview
        // flag and this booking's code.
        String url = preview.getStringExtra("url");
        assertTrue(url, url.contains("documentType=rentIntention") && url.contains("isPreview=true")
                && url.contains("contractCode=" + booking.get("receive_code").getAsString()));
    }

    @Test
    public void signTheReservationAgreement() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Activity detail = openFromMe(booking);

        // Signing starts at the real-name screen. It must show the stored ID number, with its
        // phone tip, identification hint and ID-card input all hidden.
        Activity realName = AppDriver.open(detail, "立即签约");
        assertEquals(MyRealNameCertificationActivity.class, realName.getClass());
        Backend.until(() -> AppDriver.texts(realName).contains("11010519491231002X"));
        for (int id : new int[]{R.id.tv_phone_tip, R.id.identification_hint, R.id.identification_id_card}) {
            assertFalse(realName.findViewById(id).isShown());
        }
        AppDriver.click(realName, "下一步");

        Activity qualification = AppDriver.next(5000);
        assertEquals(QualificationInfoActivity.class, qualification.getClass());
        AppDriver.clickId(qualification, R.id.meiv_profession);
        Activity jobs = AppDriver.next(5000);
        assertEquals(SelectJobActivity.class, jobs.getClass());
        Backend.until(() -> AppDriver.texts(jobs).contains("教师"));
        AppDriver.click(jobs, "教师");
        // Robolectric does not hand a finished activity's result back by itself, so the job
        // picker's result code and intent are passed to the qualification screen here.
        shadowOf(qualification).receiveResult(jobs.getIntent(), shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        AppDriver.clickId(qualification, R.id.meiv_relationship);
        Activity relations = AppDriver.next(5000);
        AppDriver.click(relations, "朋友");
        AppDriver.click(relations, "确定");
        // The remaining fields are typed in, then the commitment button submits the form.
        AppDriver.type(qualification, R.id.meiv_company_name, "示例科技");
        AppDriver.type(qualification, R.id.meiv_emal, "lisi@example.com");
        AppDriver.type(qualification, R.id.meiv_name, "李四");
        AppDriver.type(qualification, R.id.meiv_phone, "13900000000");
        AppDriver.click(qualification, "我承诺信息准确");

        Activity information = AppDriver.next(5000);
        assertEquals(BookingContractInformationActivity.class, information.getClass());
        // Next leads from the booking information to the deposit cost page, whose 1000.00 must
        // load before its own next is pressed.
        Activity cost = AppDriver.open(information, "下一步");
        assertEquals(BookingDepositOrderCostDetailsActivity.class, cost.getClass());
        Backend.until(() -> AppDriver.texts(cost).contains("1000.00"));
        AppDriver.click(cost, "下一步");

        Activity contract = AppDriver.next(5000);
        assertEquals(ViewContractInformationActivity.class, contract.getClass());
        WebView page = AppDriver.find(contract, WebView.class);
        // The agreement page first loads the notice. The agreeNote bridge call moves it to the
        // rentIntention document, and nextSubmit brings up the code dialog that confirmWithCode
        // answers.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/app/notification"));
        AppDriver.bridge(page, "mlw", "agreeNote", "");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("documentType=rentIntention"));
        AppDriver.bridge(page, "mlw", "nextSubmit", "");
        AppDriver.confirmWithCode(PHONE);

        // After signing, the agreement page finishes and the cost page beneath it shows the
        // payment countdown and pay button. The booking is then at receive_status 1 with a payment
        // order, and the qualification entries are saved on the user.
        Backend.until(contract::isFinishing);
        Backend.until(() -> AppDriver.texts(cost).contains("距支付截止还有："));
        assertTrue(AppDriver.texts(cost).contains("去支付"));
        JsonObject stored = Backend.only("bookings");
        assertEquals("1", stored.get("receive_status").getAsString());
        assertNotNull(stored.get("payment_order_id"));
        // The user fixture, called again, returns the stored user under "user", which is read here
        // for the saved qualification.
        JsonObject user = Backend.fixture("user?phone=" + PHONE).getAsJsonObject().getAsJsonObject("user");
        assertEquals("教师", user.get("profession").getAsString());
        assertEquals("朋友", user.get("contacts_relation").getAsString());
        assertEquals("lisi@example.com", user.get("email").getAsString());
    }

    @Test
    public void cancelAReservation() {
        // status=1 gives a booking awaiting payment, the state signing leaves, so the detail shows
        // the payment countdown and 取消预定.
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE + "&status=1").getAsJsonObject();
        Activity detail = openFromMe(booking);
        Backend.until(() -> AppDriver.texts(detail).contains("距支付截止还有："));

        AppDriver.click(detail, "取消预定");
        assertNotNull(AppDriver.dialog("确定取消预定吗？"));
        // Confirming leaves the detail for MainActivity page 3. The booking moves to
        // receive_status 3 and its order to status 2.
        AppDriver.clickInDialog("取消预定");

        Intent main = AppDriver.startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("page", -1));
        JsonObject stored = Backend.only("bookings");
        assertEquals("3", stored.get("receive_status").getAsString());
        JsonObject order = Backend.only("orders");
        assertEquals("2", order.get("status").getAsString());
    }

    @Test
    public void continuingToPayKeepsTheReservation() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE + "&status=1").getAsJsonObject();
        Activity detail = open(booking);

        AppDriver.click(detail, "取消预定");
        // 继续支付 only closes the prompt. quiet lets the backend settle first, so that a late request
        // or screen start would show in the checks below.
        AppDriver.clickInDialog("继续支付");
        Backend.quiet();

        assertNull(AppDriver.nextIntent());
        assertEquals("1", Backend.only("bookings").get("receive_status").getAsString());
    }

    @Test
    public void countdownEndShowsTimedOutAndLeadsToMe() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        // Opened with three seconds of signing time left, so the countdown text is there at first
        // and the timeout dialog follows.
        Activity detail = open(booking, 3);
        assertTrue(AppDriver.texts(detail).contains("距预定截止还有："));

        Backend.until(() -> AppDriver.dialog("订单已超时") != null);
        AppDriver.clickInDialog("我知道了");
        Intent main = AppDriver.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("page", -1));
    }

    @Test
    public void paidReservationShowsItsFeesAndDocument() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE + "&status=1").getAsJsonObject();
        // The order is paid before the detail opens, so the detail shows 费用信息 instead of 立即签约. Its
        // document button then opens the booking's receive_order_url rather than the preview.
        String order = Backend.only("bookings").get("payment_order_id").getAsString();
        Backend.fixture("pay?id=" + order);
        Activity detail = open(booking);
        Backend.until(() -> AppDriver.texts(detail).contains("费用信息"));
        assertFalse(AppDriver.texts(detail).contains("立即签约"));

        Activity receipt = AppDriver.open(detail, "费用信息");
        assertEquals(OrderPaySuccessActivity.class, receipt.getClass());
        Backend.until(() -> AppDriver.texts(receipt).contains("定金"));

        AppDriver.click(detail, "预订合同");
        Intent document = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), document.getComponent().getClassName());
        assertEquals(booking.get("receive_order_url").getAsString(), document.getStringExtra("url"));
    }

    @Test
    public void qualificationNeedsTheContactAndAValidEmail() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Backend.loginAs(PHONE);
        // The qualification screen is launched directly, skipping real name, with the booking
        // passed as the entity that entity() builds.
        Intent intent = new Intent(AppDriver.mainScreen(), QualificationInfoActivity.class);
        intent.putExtra("FROM_USER_INFO", false);
        intent.putExtra("BookingDetailEntity", entity(booking));
        Activity qualification = AppDriver.launch(intent);
        AppDriver.type(qualification, R.id.meiv_profession, "教师");
        AppDriver.type(qualification, R.id.meiv_relationship, "朋友");
        AppDriver.type(qualification, R.id.meiv_company_name, "示例科技");
        AppDriver.type(qualification, R.id.meiv_name, "李四");
        // A seven-digit phone keeps the confirm button disabled, and the eleven-digit one below
        // enables it.
        AppDriver.type(qualification, R.id.meiv_phone, "1390000");
        View confirm = qualification.findViewById(R.id.btn_confirm_info);
        assertFalse(confirm.isEnabled());

        AppDriver.type(qualification, R.id.meiv_phone, "13900000000");
        assertTrue(confirm.isEnabled());
        AppDriver.click(qualification, "我承诺信息准确");
        // Even with the button enabled, the email is checked on submit. An empty address and then
        // one with nothing after the @ each give their own toast, and no screen is started.
        assertEquals("邮箱不能为空", AppDriver.lastToast());
        AppDriver.type(qualification, R.id.meiv_emal, "lisi@");
        AppDriver.click(qualification, "我承诺信息准确");
        assertEquals("邮箱格式不正确", AppDriver.lastToast());
        Backend.quiet();
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void signingRefusesAnExpiredReservation() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Activity contract = signingPage(booking);
        // The clock moves on 25 × 3600 = 90000 seconds, 25 hours, after the pages open. The submit
        // is therefore refused with the timeout toast, and no code dialog appears.
        Backend.fixture("clock?advance=" + (25 * 3600));

        AppDriver.bridge(AppDriver.find(contract, WebView.class), "mlw", "nextSubmit", "");
        Backend.until(() -> "订单已超时".equals(AppDriver.lastToast()));
        assertNull(AppDriver.dialog(R.id.cdtv_get_captcha));
    }

    @Test
    public void signingDialogVoiceCodeAndAWrongCode() {
        JsonObject booking = Backend.fixture("booking?phone=" + PHONE).getAsJsonObject();
        Activity contract = signingPage(booking);
        AppDriver.bridge(AppDriver.find(contract, WebView.class), "mlw", "nextSubmit", "");
        Dialog signing = AppDriver.dialog(SigningDialog.class);

        signing.findViewById(R.id.btn_voice_code).performClick();
        Backend.until(() -> "语音验证码已发送，请注意接听来电".equals(AppDriver.lastToast()));
        EditText code = signing.findViewById(R.id.et_captcha_input);
        // Picks a code that cannot be the sent one: 1111 if the sent code is 0000, otherwise 0000.
        code.setText(Backend.sentCode(PHONE).equals("0000") ? "1111" : "0000");
        signing.findViewById(R.id.btn_next).performClick();

        // A wrong code clears the input, keeps the agreement page open and leaves the booking
        // unsigned at receive_status 0.
        Backend.until(() -> code.getText().length() == 0);
        assertFalse(contract.isFinishing());
        assertEquals("0", Backend.only("bookings").get("receive_status").getAsString());
    }

    /** Me tab: the pending reservation card leads to its detail. */
    private static Activity openFromMe(JsonObject booking) {
        // Waits for the card with the booking's title before tapping it, and returns the detail
        // only once its 预订合同 entry has loaded.
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        String title = booking.get("title").getAsString();
        Backend.until(() -> AppDriver.findText(main.getWindow().getDecorView(), title) != null);
        AppDriver.click(main, title);
        Activity detail = AppDriver.next(5000);
        assertEquals(BookingInformationActivity.class, detail.getClass());
        Backend.until(() -> AppDriver.texts(detail).contains("预订合同"));
        return detail;
    }

    /** The detail screen opened directly, for the rules. */
    private static Activity open(JsonObject booking) {
        return open(booking, 0);
    }

    /** The same, the server's clock moved on just before so that signing ends in secondsLeft (when above 0). */
    private static Activity open(JsonObject booking, long secondsLeft) {
        Backend.loginAs(PHONE);
        AppDriver.mainScreen();
        if (secondsLeft > 0) {
            // The clock is set to sign_end_time minus secondsLeft. With secondsLeft 3, the signing
            // countdown ends three seconds after the launch.
            Backend.fixture("clock?set=" + (booking.get("sign_end_time").getAsLong() - secondsLeft));
        }
        // The booking's id is the only extra the detail gets here, under receive_id.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BookingInformationActivity.class);
        intent.putExtra("receive_id", booking.get("receive_id").getAsString());
        Activity detail = AppDriver.launch(intent);
        Backend.until(() -> AppDriver.texts(detail).contains("预订合同"));
        return detail;
    }

    /** The agreement pages opened as the cost page opens them, for the rules. */
    private static Activity signingPage(JsonObject booking) {
        Activity main = AppDriver.mainScreen();
        Backend.loginAs(PHONE);
        ViewContractInformationActivity.startReserve(main, booking.get("receive_id").getAsString(), "1", "rentIntention",
                booking.get("receive_code").getAsString(), 0, null);
        Activity contract = AppDriver.next(5000);
        // agreeNote moves past the notice, so that a later nextSubmit acts on the agreement
        // document.
        AppDriver.bridge(AppDriver.find(contract, WebView.class), "mlw", "agreeNote", "");
        return contract;
    }

    private static BookingDetailEntity entity(JsonObject booking) {
        // Gson maps the fixture JSON onto BookingDetailEntity by field name. JSON keys with no
        // matching field are skipped, and fields absent from the JSON are left unset.
        return new com.google.gson.Gson().fromJson(booking, BookingDetailEntity.class);
    }
}
