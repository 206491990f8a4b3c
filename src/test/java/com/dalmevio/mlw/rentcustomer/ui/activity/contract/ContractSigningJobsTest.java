package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Signing a contract (J31) with its co-tenant (J32) and paying its first payment or a bill (J33),
 * from the contract list the Me tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSigningJobsTest {
    private static final String PHONE = "13800138002";
    /** What the ID card photos read as: the tenant's own card. */
    private static final String OWN_CARD = "{\"name\":\"张三\",\"idcard\":\"11010519491231002X\"}";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        AppDriver.device();
        Backend.fixture("user?phone=" + PHONE + "&email=zhang@example.com&profession=IT&company_name=Acme&company_address="
                + enc("北京朝阳") + "&contacts_name=" + enc("李四") + "&contacts_phone=13900000000&contacts_relation=" + enc("朋友"));
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
    }

    /** Screens left open would go on hearing the app's event bus in the next tests. */
    @After
    public void closeScreens() {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage != Stage.DESTROYED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
                }
            }
        }
    }

    @Test
    public void j31SigningRunsFromTheListThroughSelectPaymentAndTheContractPage() throws Exception {
        String id = contract("&change_payment=1");
        Activity pick = signFromList(OWN_CARD);
        assertEquals("1", idCard().get("has_card_image").getAsString());
        assertEquals("SelectPaymentActivity", pick.getClass().getSimpleName());
        row(pick, "押一付一");
        Activity info = AppDriver.next(5000);
        assertTrue(AppDriver.texts(info).contains("押一付一"));
        AppDriver.click(info, "下一步");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> shown(cost, "13000.00"));

        AppDriver.click(cost, "下一步");
        Activity page = AppDriver.next(5000);
        WebView web = page.findViewById(R.id.wv);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app/notification"));
        signOnPage(page);
        assertTrue(page.isFinishing());
        Backend.until(() -> shown(cost, "立即支付"));
        assertTrue(cost.findViewById(R.id.tv_remaining_time).isShown());

        JsonObject c = contractHeld(id);
        assertEquals(1, c.get("contract_status").getAsInt());
        assertEquals(1, c.get("_price_month").getAsInt());
        assertEquals("13000.00", order(c.get("_order").getAsString()).get("order_amount").getAsString());
    }

    @Test
    public void j32CoTenantInfoIsAskedForTwoResidentsAndSignedWithTheContract() throws Exception {
        String id = contract("");
        Activity info = signFromList(OWN_CARD);
        row(info, "居住人数");
        Activity count = AppDriver.next(5000);
        row(count, "2");
        AppDriver.click(count, "确定");
        returned(info, count);
        AppDriver.click(info, "下一步");
        assertTrue(toasted("请填写室友信息"));

        row(info, "合租人信息");
        Activity partner = AppDriver.next(5000);
        List<MlwEditTextItemView> f = fields(partner);
        AppDriver.clickId(partner, R.id.meiv_card_type);
        choose(partner, "身份证");
        type(f.get(0), "王五");
        type(f.get(2), "11010519900307451X");
        type(f.get(4), "13911112222");
        AppDriver.clickId(partner, R.id.meiv_relationship);
        choose(partner, "朋友");
        AppDriver.clickId(partner, R.id.btn_next);
        Backend.until(partner::isFinishing);
        returned(info, partner);
        assertTrue(shown(info, "去修改"));

        AppDriver.click(info, "下一步");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> shown(cost, "26000.00"));
        AppDriver.click(cost, "下一步");
        signOnPage(AppDriver.next(5000));
        JsonObject c = contractHeld(id);
        assertEquals("2", c.get("living_person_count").getAsString());
        assertEquals("王五", c.getAsJsonObject("jssRoomatesInfo").get("name").getAsString());
        assertEquals("11010519900307451X", c.getAsJsonObject("jssRoomatesInfo").get("card_num").getAsString());
    }

    @Test
    public void j33FirstPaymentWithACouponGoesToTheCashierUnpaid() throws Exception {
        String id = contract("&status=1");
        Backend.fixture("coupon?phone=" + PHONE + "&amount=500");
        Activity list = contracts("去支付");
        AppDriver.click(list, "去支付");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> shown(cost, "1张优惠券可用"));
        assertTrue(shown(cost, "26000.00"));

        row(cost, "1张优惠券可用");
        Activity coupons = AppDriver.next(5000);
        Backend.until(() -> AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildCount() > 0);
        AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0).performClick();
        AppDriver.clickId(coupons, R.id.bt_confirm);
        returned(cost, coupons);
        Backend.until(() -> shown(cost, "-500.00"));
        assertTrue(shown(cost, "25500.00"));

        AppDriver.click(cost, "立即支付");
        Activity cashier = AppDriver.next(5000);
        assertEquals(WebPayActivity.class, cashier.getClass());
        JsonObject o = order(contractHeld(id).get("_order").getAsString());
        assertEquals(Backend.start().baseUrl() + "pay/cashier?id=" + o.get("id").getAsString() + "&x=1",
                shadowOf((WebView) cashier.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("500.00", o.get("discount_amount").getAsString());
        assertEquals("0", o.get("status").getAsString());
        assertEquals(1, contractHeld(id).get("contract_status").getAsInt());
    }

    // ---- rules and error paths ----

    @Test
    public void expiredSigningIsRefusedOnTheList() throws Exception {
        contract("");
        Activity list = contracts("立即签约");
        Backend.fixture("clock?advance=" + 49 * 3600);
        AppDriver.click(list, "立即签约");
        Backend.until(() -> toasted("订单已超时"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void idCardPhotosOfAnotherCardAreRefused() throws Exception {
        contract("");
        AppDriver.click(contracts("立即签约"), "立即签约");
        Activity real = AppDriver.next(5000);
        Backend.until(() -> shown(real, "11010519491231002X"));
        photos(real, "{\"name\":\"李雷\",\"idcard\":\"11010519900307451X\"}");
        Backend.until(() -> toasted("请使用您实名认证的身份证"));
        assertFalse(real.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("0", idCard().get("has_card_image").getAsString());
    }

    @Test
    public void qualificationInfoNeedsAnEmailBeforeSigning() throws Exception {
        Backend.fixture("user?phone=" + PHONE + "&email=");
        Backend.loginAs(PHONE);
        contract("");
        Activity qual = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), QualificationInfoActivity.class)
                .putExtra("FROM_USER_INFO", false).putExtra("ContractDetailEntity", entity()));
        AppDriver.clickId(qual, R.id.btn_confirm_info);
        assertTrue(toasted("邮箱不能为空"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void theCoTenantCannotBeTheSigner() {
        Backend.loginAs(PHONE);
        Activity partner = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PartnerInfoActivity.class));
        List<MlwEditTextItemView> f = fields(partner);
        AppDriver.clickId(partner, R.id.meiv_card_type);
        choose(partner, "身份证");
        type(f.get(0), "张三");
        type(f.get(2), "11010519491231002X");
        type(f.get(4), "13911112222");
        AppDriver.clickId(partner, R.id.meiv_relationship);
        choose(partner, "朋友");
        AppDriver.clickId(partner, R.id.btn_next);
        Backend.until(() -> toasted("合租人证件号码不得与签约人一致"));
        assertFalse(partner.isFinishing());
    }

    @Test
    public void aContractAskingForWeChatCannotGoOnUnbound() throws Exception {
        Backend.loginAs(PHONE);
        contract("&wx_show=1");
        Activity info = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SigningContractInformationActivity.class)
                .putExtra("ContractDetailEntity", entity()));
        Backend.until(() -> shown(info, "未绑定"));
        assertFalse(info.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void theContractPageRefusesASignatureAfterTheDeadline() throws Exception {
        Backend.loginAs(PHONE);
        String id = contract("");
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ViewContractInformationActivity.class)
                .putExtra("orderType", 4354).putExtra("receiveId", id).putExtra("personCount", "1").putExtra("need_pay", 1));
        Backend.fixture("clock?advance=" + 49 * 3600);
        bridge(page, "nextSubmit");
        Backend.until(() -> toasted("订单已超时"));
        assertEquals(3, contractHeld(id).get("contract_status").getAsInt());
    }

    @Test
    public void aBillTheCouponCoversIsPaidWithoutTheCashier() throws Exception {
        Backend.loginAs(PHONE);
        String id = contract("&status=2");
        JsonObject cost = Backend.fixture("cost?contract_id=" + id + "&amount=100").getAsJsonObject();
        Backend.fixture("coupon?phone=" + PHONE + "&amount=100");
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContractDepositOrderCostDetailsActivity.class)
                .putExtra("cost_id", cost.get("cost_id").getAsString()));
        Backend.until(() -> shown(page, "1张优惠券可用"));
        row(page, "1张优惠券可用");
        Activity coupons = AppDriver.next(5000);
        Backend.until(() -> AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildCount() > 0);
        AppDriver.find(coupons, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0).performClick();
        AppDriver.clickId(coupons, R.id.bt_confirm);
        returned(page, coupons);
        Backend.until(() -> shown(page, "-100.00"));

        AppDriver.click(page, "立即支付");
        dialogClick(shownDialog(com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog.class), "确认支付");
        Activity result = AppDriver.next(5000);
        assertEquals(OrderPaySuccessActivity.class, result.getClass());
        Backend.until(() -> shown(result, "生活费用"));
        assertEquals(1, costHeld(cost.get("cost_id").getAsString()).get("payment_status").getAsInt());
    }

    @Test
    public void theCostPageWithoutAnIdClosesWithATip() {
        Backend.loginAs(PHONE);
        Activity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContractDepositOrderCostDetailsActivity.class));
        assertTrue(toasted("costId is null"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingDuringThePayCountdownAsksFirst() throws Exception {
        contract("&status=1");
        AppDriver.click(contracts("去支付"), "去支付");
        Activity cost = AppDriver.next(5000);
        Backend.until(() -> shown(cost, "立即支付"));
        cost.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppDriver.findText(AppDriver.lastDialog().getWindow().getDecorView(), "确定要离开吗？"));
        assertFalse(cost.isFinishing());
    }

    // ---- helpers ----

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** A contract staff made for the tenant (no WeChat bind unless asked); gives its id. */
    private static String contract(String params) {
        if (!params.contains("wx_show")) {
            params += "&wx_show=0";
        }
        return Backend.fixture("contract?phone=" + PHONE + params).getAsJsonObject().get("contract_id").getAsString();
    }

    private static JsonObject contractHeld(String id) {
        for (com.google.gson.JsonElement e : Backend.fixture("dump?kind=contracts").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("contract_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + id);
    }

    private static JsonObject order(String id) {
        for (com.google.gson.JsonElement e : Backend.fixture("dump?kind=orders").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The tenant's identity as the server holds it. */
    private static JsonObject idCard() {
        for (com.google.gson.JsonElement e : Backend.fixture("dump?kind=users").getAsJsonArray()) {
            if (PHONE.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject().getAsJsonObject("_idn");
            }
        }
        throw new AssertionError("no user " + PHONE);
    }

    private static JsonObject costHeld(String id) {
        for (com.google.gson.JsonElement e : Backend.fixture("dump?kind=costs").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("cost_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no cost " + id);
    }

    /** The one contract as the app reads it from the server. */
    private static ContractDetailEntity entity() {
        return new Gson().fromJson(Backend.fixture("dump?kind=contracts").getAsJsonArray().get(0), ContractDetailEntity.class);
    }

    /** Logged in, Me tab, "我的合同": the contract list once it shows the text. */
    private static Activity contracts(String text) {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> shown(list, text));
        return list;
    }

    /**
     * "立即签约" on the list, the ID card photos on the real-name page, the qualification info
     * confirmed: gives the screen that follows (payment choice or the signing information).
     */
    private static Activity signFromList(String card) throws Exception {
        AppDriver.click(contracts("立即签约"), "立即签约");
        Activity real = AppDriver.next(5000);
        Backend.until(() -> shown(real, "11010519491231002X"));
        photos(real, card);
        Backend.until(() -> real.findViewById(R.id.btn_confirm).isEnabled());
        AppDriver.click(real, "下一步");
        Activity qual = AppDriver.next(5000);
        assertTrue(shown(qual, "zhang@example.com"));
        AppDriver.clickId(qual, R.id.btn_confirm_info);
        return AppDriver.next(5000);
    }

    /** Both sides of the ID card shot with the camera. */
    private static void photos(Activity real, String card) throws Exception {
        AppDriver.clickId(real, R.id.ll_front);
        dialogClick("拍照");
        shoot(real, card);
        AppDriver.clickId(real, R.id.ll_back);
        dialogClick("拍照");
        shoot(real, card);
    }

    /** The camera screen and the device's camera: the shot (what the card reads) goes back to the host. */
    private static void shoot(Activity host, String content) throws Exception {
        // FileProvider keeps the folders it resolved in a static cache; each test has its own data folder
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Intent camIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity cam = AppDriver.launch(camIntent);
        AppDriver.clickId(cam, R.id.btn_confirm);
        Intent capture = shadowOf(cam).getNextStartedActivityForResult().intent;
        Field f = cam.getClass().getDeclaredField("photoFile");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) f.get(cam))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(camIntent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /**
     * The contract page: the notice page's script calls agreeNote, the contract page's calls
     * nextSubmit; then the SMS code dialog signs.
     */
    private static void signOnPage(Activity page) throws Exception {
        WebView web = page.findViewById(R.id.wv);
        bridge(page, "agreeNote");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app/document"));
        bridge(page, "nextSubmit");
        Dialog d = shownDialog(com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog.class);
        d.findViewById(R.id.cdtv_get_captcha).performClick();
        // the SMS answer's key has reached the page's view model
        Field key = ViewContractInformationViewModel.class.getDeclaredField("verify_key");
        key.setAccessible(true);
        Field vm = com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity.class.getDeclaredField("viewModel");
        vm.setAccessible(true);
        Object model = vm.get(page);
        Backend.until(() -> key.get(model) != null);
        ((EditText) d.findViewById(R.id.et_captcha_input)).setText(
                Backend.fixture("sms?phone=" + PHONE).getAsJsonObject().get("code").getAsString());
        d.findViewById(R.id.btn_next).performClick();
        Backend.until(page::isFinishing);
    }

    /** A call the page's script makes on the app's "mlw" bridge. */
    private static void bridge(Activity page, String method) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("mlw");
        bridge.getClass().getMethod(method, String.class).invoke(bridge, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry on the single-choice screen the host started and hands it back. */
    private static void choose(Activity host, String entry) {
        Activity chooser = AppDriver.next(5000);
        row(chooser, entry);
        AppDriver.click(chooser, "确定");
        returned(host, chooser);
    }

    /** The finished screen's result delivered to the screen that started it. */
    private static void returned(Activity host, Activity child) {
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity screen, String text) {
        return AppDriver.findText(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the row (its nearest clickable parent) that shows the text. */
    private static void row(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dialogClick(String text) {
        dialogClick(AppDriver.lastDialog(), text);
    }

    private static void dialogClick(Dialog dialog, String text) {
        View v = AppDriver.findText(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog of this type, once one shows. */
    private static <T extends Dialog> T shownDialog(Class<T> type) {
        Object[] found = new Object[1];
        Backend.until(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Whether a toast (plain, or the app's tip view) showed this text. */
    private static boolean toasted(String text) {
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) {
            return true;
        }
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) {
                for (View v : AppDriver.views(t.getView())) {
                    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<MlwEditTextItemView> fields(Activity screen) {
        List<MlwEditTextItemView> out = new ArrayList<>();
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof MlwEditTextItemView) {
                out.add((MlwEditTextItemView) v);
            }
        }
        return out;
    }

    private static void type(MlwEditTextItemView field, String text) {
        for (View v : AppDriver.views(field)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
