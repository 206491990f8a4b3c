/*
 * Robolectric tests for the landlord's contract flows, run through the app's screens. They cover
 * signing a pending contract after confirming identity and an SMS code, refusal when the signing
 * phone does not match, and a wrong code followed by the prompt shown on leaving. They also cover
 * a signed contract's detail screen, its document page and its copy by email. setUp resets the
 * backend, creates one owner user with an email and a real-name record, and logs in. Tests create
 * contracts with ownerContract, reach the list with contractList, and then compare screens and
 * toasts with the backend's dumped contracts, SMS codes and mail records.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.MyRealNameCertificationActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.SigningDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The landlord's contracts ("业主合同" on the landlord tab), signing one, and a signed
 * one's detail, contract page and copy by email.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseOwnerContractJobsTest {
    private static final String PHONE = "13800000093";
    private static final String PENDING = "望京花园3号楼1单元601";
    private static final String SIGNED = "朝阳路8号";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        // The email stored here is what the copy-by-email dialog fills in first, as the last test
        // checks.
        Backend.fixture("user?phone=" + PHONE + "&email=old@qq.com");
        Backend.fixture("realname?phone=" + PHONE);
        Backend.loginAs(PHONE);
    }

    @Test
    public void aPendingContractIsSignedWithTheOwnersIdentityAndAnSmsCode() {
        // An empty parameter string creates a contract with the fixture's defaults, which the list
        // shows as pending.
        String id = ownerContract("");
        Activity list = contractList();
        assertTrue(AppDriver.texts(list).contains("待签约"));
        // 去签约 leads first to the real-name identity screen, not straight to the contract.
        AppDriver.click(list, "去签约");

        Activity identity = AppDriver.next(3000);
        assertEquals(MyRealNameCertificationActivity.class, identity.getClass());
        // The identity data loads asynchronously. Waiting for the phone text ensures the screen is
        // filled before the other texts are read.
        Backend.until(() -> AppDriver.texts(identity).contains(PHONE));
        String texts = AppDriver.texts(identity);
        assertTrue(texts, texts.contains("张三") && texts.contains("11010519491231002X")
                && texts.contains("*请确认手机号与签约手机号一致"));
        AppDriver.clickId(identity, R.id.btn_confirm);

        Activity page = AppDriver.next(5000);
        assertEquals(ViewHouseOwnerContractActivity.class, page.getClass());
        // The contract page loads the owner document for this contract id in its WebView.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("/doc/owner/" + id));
        AppDriver.click(page, "签约");
        Dialog signing = shownDialog();
        assertNotNull(AppDriver.findText(signing.getWindow().getDecorView(), "短信验证码将发送至\n138****0093"));
        // Tapping next before any code has been requested is refused with a toast.
        signing.findViewById(R.id.btn_next).performClick();
        assertEquals("请先获取验证码", AppDriver.lastToast());

        // The page's bt_next brings up the signing dialog. The test keeps using the dialog
        // reference it got earlier.
        AppDriver.clickId(page, R.id.bt_next);
        signing.findViewById(R.id.cdtv_get_captcha).performClick();
        // The code is typed only after the page has the captcha answer. The right code is then
        // read from the backend's SMS record.
        codeArrived(page);
        ((EditText) signing.findViewById(R.id.et_captcha_input)).setText(sentCode());
        signing.findViewById(R.id.btn_next).performClick();

        Activity result = AppDriver.next(5000);
        assertEquals(HouseOwnerSignContractResultActivity.class, result.getClass());
        // The status is read from the backend's own contract records, not from the result screen.
        assertEquals("已签约", ownerContractOnServer(id).get("status").getAsString());
        AppDriver.click(result, "返回");
        Intent back = AppDriver.nextIntent();
        assertEquals(HouseOwnerContractListActivity.class.getName(), back.getComponent().getClassName());
        // The return button goes back to the existing contract list with CLEAR_TOP and finishes
        // the result screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());
    }

    @Test
    public void withoutTheSigningPhoneTheContractIsNotShown() {
        // An empty owner_phone creates a contract with no signing phone. The identity check then
        // fails with a mismatch toast and starts no activity.
        ownerContract("&owner_phone=");
        Activity list = contractList();
        AppDriver.click(list, "去签约");
        Activity identity = AppDriver.next(3000);
        Backend.until(() -> AppDriver.texts(identity).contains("张三"));
        AppDriver.clickId(identity, R.id.btn_confirm);
        assertEquals("手机号与签约手机号不一致", AppDriver.lastToast());
        assertEquals(null, AppDriver.nextIntent());
    }

    @Test
    public void aWrongCodeSignsNothingAndLeavingAsksFirst() {
        String id = ownerContract("");
        Activity list = contractList();
        AppDriver.click(list, "去签约");
        Activity identity = AppDriver.next(3000);
        Backend.until(() -> AppDriver.texts(identity).contains(PHONE));
        AppDriver.clickId(identity, R.id.btn_confirm);
        Activity page = AppDriver.next(5000);

        AppDriver.clickId(page, R.id.bt_next);
        Dialog signing = shownDialog();
        signing.findViewById(R.id.cdtv_get_captcha).performClick();
        codeArrived(page);
        // Choosing between two fixed codes ensures the typed code differs from the one sent,
        // whatever was sent.
        String wrong = sentCode().equals("0000") ? "1111" : "0000";
        ((EditText) signing.findViewById(R.id.et_captcha_input)).setText(wrong);
        signing.findViewById(R.id.btn_next).performClick();
        Backend.until(() -> "验证码不正确，请重新输入".equals(AppDriver.lastToast()));
        // A wrong code clears the input field and leaves the contract pending on the server.
        assertEquals("", ((EditText) signing.findViewById(R.id.et_captcha_input)).getText().toString());
        assertEquals("待签约", ownerContractOnServer(id).get("status").getAsString());

        // Pressing back on the contract page asks first. The positive button keeps the page open,
        // and the negative one finishes it.
        page.onBackPressed();
        AlertDialog leave = (AlertDialog) AppDriver.lastDialog();
        assertNotNull(AppDriver.findText(leave.getWindow().getDecorView(), "为避免影响您的收益，请尽快完成签约"));
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's handling before the test checks whether the page is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // The dialog object from the first prompt is clicked again after the second back press.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSignedContractShowsItsDetailItsPageAndIsSentByEmail() {
        // Status and address are Chinese query values, so they are percent-encoded in the fixture
        // URL.
        String id = ownerContract("&status=" + enc("已签约") + "&address=" + enc(SIGNED));
        Activity list = contractList();
        row(list, SIGNED);
        Activity detail = AppDriver.next(3000);
        assertEquals(HouseOwnerConractDetailActivity.class, detail.getClass());
        Backend.until(() -> AppDriver.texts(detail).contains(SIGNED));
        String texts = AppDriver.texts(detail);
        // The detail screen shows the contract's rent, payment period and the owner's name from
        // the real-name record.
        assertTrue(texts, texts.contains("5000.00") && texts.contains("季付") && texts.contains("张三"));

        AppDriver.clickId(detail, R.id.miv_view_contract);
        Activity pdf = AppDriver.next(5000);
        assertEquals(WebActivity.class, pdf.getClass());
        // Viewing the contract opens a WebActivity on the same document URL that the signing page
        // used.
        assertTrue(shadowOf(AppDriver.find(pdf, WebView.class)).getLastLoadedUrl().endsWith("/doc/owner/" + id));

        AppDriver.clickId(detail, R.id.btn_download);
        assertEquals("old@qq.com", emailField().getText().toString());
        // An incomplete address sends nothing, so the backend holds no mail record afterwards.
        sendTo("old@qq");
        assertEquals(0, Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().size());

        AppDriver.clickId(detail, R.id.btn_download);
        sendTo("owner@qq.com");
        // Sending is asynchronous. The 已发送 toast shows the request is done before the mail dump is
        // read.
        Backend.until(() -> "已发送".equals(AppDriver.lastToast()));
        // This is the only mail so far, so index 0 is the one just sent.
        JsonObject mail = Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("owner@qq.com", mail.get("to").getAsString());
        assertEquals(id, mail.get("contract_id").getAsString());
        // The address is kept for the next copy.
        AppDriver.clickId(detail, R.id.btn_download);
        assertEquals("owner@qq.com", emailField().getText().toString());
    }

    /** Landlord tab ("切换身份" on Me), then "业主合同"; waits for the rows. */
    private static Activity contractList() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.click(main, "切换身份");
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "业主合同");
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Intent[] started = new Intent[1];
        Backend.until(() -> (started[0] = AppDriver.nextIntent()) != null);
        Activity list = AppDriver.launch(started[0]);
        RecyclerView rows = AppDriver.find(list, RecyclerView.class);
        // Waits until the list has an adapter with at least one row.
        Backend.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Runs the app a further 200 ms after the rows arrive, before callers look for texts in
        // them.
        AppDriver.runFor(200);
        return list;
    }

    private static String ownerContract(String params) {
        // The fixture returns the created contract as JSON. Its contract_id is the key used in the
        // dumps and in the document URLs.
        return Backend.fixture("owner_contract?phone=" + PHONE + params).getAsJsonObject().get("contract_id").getAsString();
    }

    private static JsonObject ownerContractOnServer(String id) {
        // Searches every dumped owner contract for the id and fails the test if none matches, so
        // callers never receive null.
        for (JsonElement o : Backend.fixture("dump?kind=owner_contracts").getAsJsonArray()) {
            if (id.equals(o.getAsJsonObject().get("contract_id").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no owner contract " + id);
    }

    /** The code the server sent to the owner's phone. */
    private static String sentCode() {
        // Reading the code from the backend lets a test type the right code, or pick a different
        // one from it.
        return Backend.fixture("sms?phone=" + PHONE).getAsJsonObject().get("code").getAsString();
    }

    /** Runs until the page holds the key of the code it asked for (the answer has arrived). */
    private static void codeArrived(Activity page) {
        Backend.until(() -> {
            // viewModel is declared on BaseMVVMActivity, and getDeclaredField sees only fields
            // declared on the class it is called on. The field is therefore looked up on that base
            // class, not on the page's own class.
            java.lang.reflect.Field f = com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity.class.getDeclaredField("viewModel");
            f.setAccessible(true);
            // returnedCaptchaKey is non-null once the page's view model holds the captcha key.
            return ((ViewHouseOwnerContractViewModel) f.get(page)).returnedCaptchaKey != null;
        });
    }

    private static Dialog shownDialog() {
        Dialog d = AppDriver.lastDialog();
        // Fails unless the latest dialog is a SigningDialog and is showing.
        assertTrue(d instanceof SigningDialog && d.isShowing());
        return d;
    }

    private static EditText emailField() {
        // The first EditText in the latest dialog is taken as the email field.
        for (View v : AppDriver.views(AppDriver.lastDialog().getWindow().getDecorView())) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no email field");
    }

    private static void sendTo(String email) {
        emailField().setText(email);
        ((AlertDialog) AppDriver.lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the app runs for 300 ms so the send and its toast can happen.
        AppDriver.runFor(300);
    }

    private static void row(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling runs the click's posted work so the next activity has been started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String enc(String s) {
        // Uri.encode percent-encodes the text so non-ASCII values fit in a fixture query string.
        return android.net.Uri.encode(s);
    }
}
