/*
 * Robolectric tests that drive the tenant app through signing a contract and paying for it. Each
 * test seeds server records with Backend.fixture, steps through activities with AppDriver, then
 * reads back what the server holds with Backend.held or Backend.only. The main-path tests share
 * signFromList. It opens the contract list, shoots both ID card sides through photos and shoot,
 * and confirms the qualification screen, so later steps start from whatever screen it returns.
 * Text checks after a screen opens go through Backend.until, so assertions run only once the
 * awaited text is shown. The rule tests end on a toast, a disabled button or a server record
 * instead.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.WebPayActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.QualificationInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Signing a contract with its co-tenant and paying its first payment or a bill,
 * from the contract list the Me tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSigningJobsTest {
    /**
     * Tenant phone used for every fixture, login and SMS code confirmation in this class; the
     * setUp fixtures are keyed on it.
     */
    private static final String PHONE = "13800138002";
    /** What the ID card photos read as: the tenant's own card. */
    private static final String OWN_CARD = "{\"name\":\"张三\",\"idcard\":\"11010519491231002X\"}";

    /**
     * Reset runs right after start, so each test's fixtures are made on a reset backend. The user
     * starts logged out, and login happens only in the tests or helpers that call loginAs.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        AppDriver.device();
        // The profile carries an email, which signFromList expects on the qualification screen and
        // which the email test later clears. The Chinese values go through Backend.enc because
        // they are placed in a query string.
        Backend.fixture("user?phone=" + PHONE + "&email=zhang@example.com&profession=IT&company_name=Acme&company_address="
                + Backend.enc("北京朝阳") + "&contacts_name=" + Backend.enc("李四") + "&contacts_phone=13900000000&contacts_relation="
                + Backend.enc("朋友"));
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    @Test
    public void signingRunsFromTheListThroughSelectPaymentAndTheContractPage() {
        // change_payment=1 is what makes signFromList land on SelectPaymentActivity here; the
        // co-tenant test, without it, lands on the signing information screen.
        String id = contract("&change_payment=1");
        Activity pick = signFromList(OWN_CARD);
        // has_card_image becomes "1" after photos of the tenant's own card; the other-card test
        // asserts it stays "0".
        assertEquals("1", idCard().get("has_card_image").getAsString());
        assertEquals("SelectPaymentActivity", pick.getClass().getSimpleName());
        Activity info = AppDriver.open(pick, "押一付一");
        assertTrue(AppDriver.texts(info).contains("押一付一"));
        AppDriver.click(info, "下一步");
        Activity cost = AppDriver.next(5000);
        // The cost page is asserted on only after its amount appears, so the plan texts are
        // checked against the loaded page.
        Backend.until(() -> AppDriver.shown(cost, "13000.00"));
        assertTrue(AppDriver.texts(cost).contains("押一付一"));
        assertFalse(AppDriver.texts(cost).contains("押一付三"));

        AppDriver.click(cost, "下一步");
        Activity page = AppDriver.next(5000);
        WebView web = page.findViewById(R.id.wv);
        // The contract WebView starts on the notice page; signOnPage then checks that agreeNote
        // moves it to /app/document.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app/notification"));
        signOnPage(page);
        // Signing finishes the web page and returns to the cost page, which then offers 立即支付 with
        // its remaining-time view shown.
        assertTrue(page.isFinishing());
        Backend.until(() -> AppDriver.shown(cost, "立即支付"));
        assertTrue(cost.findViewById(R.id.tv_remaining_time).isShown());

        JsonObject c = Backend.held("contracts", "contract_id", id);
        assertEquals(1, c.get("contract_status").getAsInt());
        assertEquals(1, c.get("_price_month").getAsInt());
        assertEquals("13000.00", Backend.held("orders", "id", c.get("_order").getAsString()).get("order_amount").getAsString());
    }

    @Test
    public void coTenantInfoIsAskedForTwoResidentsAndSignedWithTheContract() {
        String id = contract("");
        Activity info = signFromList(OWN_CARD);
        Activity count = AppDriver.open(info, "居住人数");
        AppDriver.click(count, "2");
        AppDriver.click(count, "确定");
        // returnResult delivers the count picker's result to the info screen, as the system would
        // when the picker finishes.
        AppDriver.returnResult(info, count);
        AppDriver.click(info, "下一步");
        assertTrue(AppDriver.toasted("请填写室友信息"));

        Activity partner = AppDriver.open(info, "合租人信息");
        // Fields are addressed by position among the MlwEditTextItemView views: 0 is the name, 2
        // the card number and 4 the phone. Card type and relationship are pickers opened by id,
        // not typed.
        List<MlwEditTextItemView> f = AppDriver.all(partner, MlwEditTextItemView.class);
        AppDriver.clickId(partner, R.id.meiv_card_type);
        AppDriver.pick(partner, "身份证");
        AppDriver.typeIn(f.get(0), "王五");
        AppDriver.typeIn(f.get(2), "11010519900307451X");
        AppDriver.typeIn(f.get(4), "13911112222");
        AppDriver.clickId(partner, R.id.meiv_relationship);
        AppDriver.pick(partner, "朋友");
        AppDriver.clickId(partner, R.id.btn_next);
        // The form's result is delivered only after it has finished following its submit.
        Backend.until(partner::isFinishing);
        AppDriver.returnResult(info, partner);
        // 去修改 on the info screen is the sign that the partner info was taken.
        assertTrue(AppDriver.shown(info, "去修改"));

        AppDriver.click(info, "下一步");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(cost, "26000.00"));
        AppDriver.click(cost, "下一步");
        // signOnPage returns only after the page finishes, so the contract can be read right away.
        signOnPage(AppDriver.next(5000));
        JsonObject c = Backend.held("contracts", "contract_id", id);
        assertEquals("2", c.get("living_person_count").getAsString());
        assertEquals("王五", c.getAsJsonObject("jssRoomatesInfo").get("name").getAsString());
        assertEquals("11010519900307451X", c.getAsJsonObject("jssRoomatesInfo").get("card_num").getAsString());
    }

    @Test
    public void firstPaymentWithACouponGoesToTheCashierUnpaid() {
        String id = contract("&status=1&rent=6500&document_id="
                + Backend.held("houses", "title", "望京花园 3居室-A室").get("document_id").getAsString());
        Backend.fixture("coupon?phone=" + PHONE + "&amount=500");
        Activity list = contracts("去支付");
        AppDriver.click(list, "去支付");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(cost, "1张优惠券可用"));
        assertTrue(AppDriver.shown(cost, "26000.00"));
        assertTrue(AppDriver.shown(cost, "望京花园 3居室-A室"));

        Activity coupons = AppDriver.open(cost, "1张优惠券可用");
        // Waits until the coupon list has rows, since row 0 is clicked right after.
        Backend.until(() -> AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildCount() > 0);
        AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0).performClick();
        AppDriver.clickId(coupons, R.id.bt_confirm);
        AppDriver.returnResult(cost, coupons);
        Backend.until(() -> AppDriver.shown(cost, "-500.00"));
        assertTrue(AppDriver.shown(cost, "25500.00"));

        AppDriver.click(cost, "立即支付");
        Activity cashier = AppDriver.next(5000);
        assertEquals(WebPayActivity.class, cashier.getClass());
        JsonObject o = Backend.held("orders", "id", Backend.held("contracts", "contract_id", id).get("_order").getAsString());
        // The expected URL is the backend base URL plus the order id; for order id 42 it would end
        // in pay/cashier?id=42&x=1.
        assertEquals(Backend.start().baseUrl() + "pay/cashier?id=" + o.get("id").getAsString() + "&x=1",
                shadowOf((WebView) cashier.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("500.00", o.get("discount_amount").getAsString());
        assertEquals("0", o.get("status").getAsString());
        assertEquals(1, Backend.held("contracts", "contract_id", id).get("contract_status").getAsInt());
    }

    // ---- rules and error paths ----

    @Test
    public void expiredSigningIsRefusedOnTheList() {
        contract("");
        Activity list = contracts("立即签约");
        // The clock moves 49 * 3600 = 176400 seconds after the list has loaded, so the tap on 立即签约
        // ends in the 订单已超时 toast, and a null nextIntent shows that no screen was started.
        Backend.fixture("clock?advance=" + 49 * 3600);
        AppDriver.click(list, "立即签约");
        Backend.until(() -> AppDriver.toasted("订单已超时"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void idCardPhotosOfAnotherCardAreRefused() {
        contract("");
        AppDriver.click(contracts("立即签约"), "立即签约");
        Activity real = AppDriver.next(5000);
        // Waits for the recognized card number before shooting, as signFromList does.
        Backend.until(() -> AppDriver.shown(real, "11010519491231002X"));
        photos(real, "{\"name\":\"李雷\",\"idcard\":\"11010519900307451X\"}");
        Backend.until(() -> AppDriver.toasted("请使用您实名认证的身份证"));
        assertFalse(real.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("0", idCard().get("has_card_image").getAsString());
    }

    @Test
    public void qualificationInfoNeedsAnEmailBeforeSigning() {
        // The email is cleared before login, and the qualification screen is launched directly
        // with FROM_USER_INFO false and the contract entity. Confirming must stop at the
        // empty-email toast and start no activity.
        Backend.fixture("user?phone=" + PHONE + "&email=");
        Backend.loginAs(PHONE);
        contract("");
        Activity qual = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), QualificationInfoActivity.class)
                .putExtra("FROM_USER_INFO", false).putExtra("ContractDetailEntity", entity()));
        AppDriver.clickId(qual, R.id.btn_confirm_info);
        assertTrue(AppDriver.toasted("邮箱不能为空"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void theCoTenantCannotBeTheSigner() {
        Backend.loginAs(PHONE);
        Activity partner = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PartnerInfoActivity.class));
        List<MlwEditTextItemView> f = AppDriver.all(partner, MlwEditTextItemView.class);
        AppDriver.clickId(partner, R.id.meiv_card_type);
        AppDriver.pick(partner, "身份证");
        AppDriver.typeIn(f.get(0), "张三");
        AppDriver.typeIn(f.get(2), "11010519491231002X");
        AppDriver.typeIn(f.get(4), "13911112222");
        AppDriver.clickId(partner, R.id.meiv_relationship);
        AppDriver.pick(partner, "朋友");
        AppDriver.clickId(partner, R.id.btn_next);
        Backend.until(() -> AppDriver.toasted("合租人证件号码不得与签约人一致"));
        assertFalse(partner.isFinishing());
    }

    @Test
    public void aContractAskingForWeChatCannotGoOnUnbound() {
        Backend.loginAs(PHONE);
        contract("&wx_show=1");
        Activity info = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SigningContractInformationActivity.class)
                .putExtra("ContractDetailEntity", entity()));
        Backend.until(() -> AppDriver.shown(info, "未绑定"));
        assertFalse(info.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void theContractPageRefusesASignatureAfterTheDeadline() {
        Backend.loginAs(PHONE);
        String id = contract("");
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ViewContractInformationActivity.class)
                .putExtra("orderType", 4354).putExtra("receiveId", id).putExtra("personCount", "1").putExtra("need_pay", 1));
        Backend.fixture("clock?advance=" + 49 * 3600);
        AppDriver.bridge(page.findViewById(R.id.wv), "mlw", "nextSubmit", "");
        Backend.until(() -> AppDriver.toasted("订单已超时"));
        assertEquals(3, Backend.held("contracts", "contract_id", id).get("contract_status").getAsInt());
    }

    @Test
    public void aBillTheCouponCoversIsPaidWithoutTheCashier() {
        Backend.loginAs(PHONE);
        String id = contract("&status=2");
        // The cost fixture's cost_id is the only extra the cost page is launched with.
        JsonObject cost = Backend.fixture("cost?contract_id=" + id + "&amount=100").getAsJsonObject();
        Backend.fixture("coupon?phone=" + PHONE + "&amount=100");
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContractDepositOrderCostDetailsActivity.class)
                .putExtra("cost_id", cost.get("cost_id").getAsString()));
        Backend.until(() -> AppDriver.shown(page, "1张优惠券可用"));
        Activity coupons = AppDriver.open(page, "1张优惠券可用");
        Backend.until(() -> AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildCount() > 0);
        AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0).performClick();
        AppDriver.clickId(coupons, R.id.bt_confirm);
        AppDriver.returnResult(page, coupons);
        Backend.until(() -> AppDriver.shown(page, "-100.00"));

        AppDriver.click(page, "立即支付");
        AppDriver.click(AppDriver.dialog(com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog.class), "确认支付");
        Activity result = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, result.getClass());
        Backend.until(() -> AppDriver.shown(result, "生活费用"));
        assertEquals(1, Backend.held("costs", "cost_id", cost.get("cost_id").getAsString()).get("payment_status").getAsInt());
    }

    @Test
    public void theCostPageWithoutAnIdClosesWithATip() {
        Backend.loginAs(PHONE);
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContractDepositOrderCostDetailsActivity.class));
        assertTrue(AppDriver.toasted("costId is null"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingDuringThePayCountdownAsksFirst() {
        contract("&status=1");
        AppDriver.click(contracts("去支付"), "去支付");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(cost, "立即支付"));
        cost.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
        assertNotNull(AppDriver.dialog("确定要离开吗？"));
        assertFalse(cost.isFinishing());
    }

    // ---- helpers ----

    /** A contract staff made for the tenant (no WeChat bind unless asked); gives its id. */
    private static String contract(String params) {
        // wx_show=0 is appended unless the caller set wx_show, so a contract asks for no WeChat
        // binding by default. Caller params must start with "&", since they are joined after the
        // phone; "" gives just the phone plus &wx_show=0.
        if (!params.contains("wx_show")) {
            params += "&wx_show=0";
        }
        return Backend.fixture("contract?phone=" + PHONE + params).getAsJsonObject().get("contract_id").getAsString();
    }

    /** The tenant's identity as the server holds it. */
    private static JsonObject idCard() {
        // _idn is the identity object inside the server user; its has_card_image is what the photo
        // tests check.
        return Backend.user(PHONE).getAsJsonObject("_idn");
    }

    /** The one contract as the app reads it from the server. */
    private static ContractDetailEntity entity() {
        // Backend.only expects a single contract, which holds in the tests that call this because
        // each creates one. The parsed entity is passed to activities as the ContractDetailEntity
        // extra.
        return new Gson().fromJson(Backend.only("contracts"), ContractDetailEntity.class);
    }

    /** Logged in, Me tab, "我的合同": the contract list once it shows the text. */
    private static Activity contracts(String text) {
        // Logs in before opening the list, and waits for the given text so the contract's action
        // is on screen before anyone taps it.
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        Backend.until(() -> AppDriver.shown(list, text));
        return list;
    }

    /**
     * "立即签约" on the list, the ID card photos on the real-name page, the qualification info
     * confirmed: gives the screen that follows (payment choice or the signing information).
     */
    private static Activity signFromList(String card) {
        // btn_confirm turning enabled is the sign that both photos were taken, and 下一步 is tapped
        // only after that. The email on the qualification screen shows the profile loaded. The
        // screen after confirming depends on the contract, e.g. SelectPaymentActivity with
        // change_payment=1.
        Activity real = AppDriver.open(contracts("立即签约"), "立即签约");
        Backend.until(() -> AppDriver.shown(real, "11010519491231002X"));
        assertTrue(AppDriver.shown(real, "请拍摄身份证人像面和国徽面"));
        photos(real, card);
        Backend.until(() -> real.findViewById(R.id.btn_confirm).isEnabled());
        Activity qual = AppDriver.open(real, "下一步");
        assertTrue(AppDriver.shown(qual, "zhang@example.com"));
        AppDriver.clickId(qual, R.id.btn_confirm_info);
        return AppDriver.next(5000);
    }

    /** Both sides of the ID card shot with the camera. */
    private static void photos(Activity real, String card) {
        // Front, then back: each opens a chooser dialog whose 拍照 starts the camera screen that
        // shoot runs, with the same card content for both sides.
        AppDriver.clickId(real, R.id.ll_front);
        AppDriver.click(AppDriver.lastDialog(), "拍照");
        shoot(real, card);
        AppDriver.clickId(real, R.id.ll_back);
        AppDriver.click(AppDriver.lastDialog(), "拍照");
        shoot(real, card);
    }

    /** The camera screen and the device's camera: the shot (what the card reads) goes back to the host. */
    private static void shoot(Activity host, String content) {
        // The camera screen's intent is taken as the host's last started intent, so its result can
        // be routed back to the host at the end.
        Intent camIntent = AppDriver.startedIntent();
        Activity cam = AppDriver.launch(camIntent);
        AppDriver.clickId(cam, R.id.btn_confirm);
        // btn_confirm on the camera screen starts the device capture, whose intent is kept so it
        // can be answered.
        Intent capture = AppDriver.startedIntent();
        try {
            // The capture target is the camera screen's private photoFile field, read by
            // reflection, and the card JSON is written into it as UTF-8. Any reflection or IO
            // failure becomes IllegalStateException and fails the test.
            Field f = cam.getClass().getDeclaredField("photoFile");
            f.setAccessible(true);
            java.nio.file.Files.write(((File) f.get(cam)).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The capture is answered first so the camera screen sets its own result, which is then
        // forwarded unchanged to the host as the result of camIntent.
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(camIntent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /**
     * The contract page: the notice page's script calls agreeNote, the contract page's calls
     * nextSubmit; then the SMS code dialog signs.
     */
    private static void signOnPage(Activity page) {
        WebView web = page.findViewById(R.id.wv);
        // agreeNote must come before nextSubmit, since it moves the WebView to /app/document, as
        // the assert checks. nextSubmit then opens the SMS code dialog, which confirmWithCode
        // fills for this phone.
        AppDriver.bridge(web, "mlw", "agreeNote", "");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app/document"));
        AppDriver.bridge(web, "mlw", "nextSubmit", "");
        AppDriver.confirmWithCode(PHONE);
        // Returns only once the page finishes, so callers can read the signed contract at once.
        Backend.until(page::isFinishing);
    }
}
