/*
 * Checks how NotificationRouterActivity routes a notification the user opens. Each test seeds a
 * user and a message on the StubServer backend. push turns the message into notification extras
 * and opens it through JPushInterface, and the asserts follow the activities or intents started
 * next. The cases are a contract, a wait for login, the real-name check, a missing contract,
 * pushes without a direction, and restoring the push alias.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.component.jpush.JPushHelper;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.SelectDocumentsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.jpush.android.api.JPushInterface;

/** A push notification opened from the JPush stand-in is routed to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String PHONE = "13800000003";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // Only creates the user on the backend; each test decides for itself whether the app is
        // logged in.
        Backend.fixture("user?phone=" + PHONE);
    }

    @Test
    public void anOpenedPushOfAContractOpensThatContractAndIsMarkedRead() {
        Backend.loginAs(PHONE);
        // A recognized real-name state lets the router go straight to the contract, unlike the
        // unverified case below.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        // Creates a contract whose id the message then names as its dict_id.
        String contractId = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject()
                .get("contract_id").getAsString();
        JsonObject message = Backend.fixture("message?phone=" + PHONE + "&type=3&direction=contract_detail&dict_id=" + contractId)
                .getAsJsonObject();
        AppDriver.mainScreen();

        Activity router = push(message);
        Activity contract = AppDriver.next(5000);
        assertEquals(ContractDetailActivity.class, contract.getClass());
        assertEquals(contractId, contract.getIntent().getStringExtra("CONTRACT_ID"));
        assertTrue(router.isFinishing());
        // Marking the message read happens through a later backend call, so the test polls the
        // stored _read flag.
        Backend.until(() -> stored(message).get("_read").getAsBoolean());
    }

    @Test
    public void loggedOutThePushWaitsForLoginThenRoutes() {
        JsonObject message = Backend.fixture("message?phone=" + PHONE + "&type=2&direction=couponList").getAsJsonObject();
        Activity router = push(message);
        // With no user logged in, the router starts CaptchaLoginActivity for a result with request
        // code 100 and stays open to receive it.
        ShadowActivity.IntentForResult login = shadowOf(router).getNextStartedActivityForResult();
        assertEquals(CaptchaLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        Backend.loginAs(PHONE);
        // RESULT_OK after loginAs plays the login screen returning; only then does the router
        // start CouponListActivity and finish.
        shadowOf(router).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(CouponListActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        assertTrue(router.isFinishing());

        // logged in now, a push whose type is text rather than a number routes all the same
        message.addProperty("_type", "coupon");
        // push copies _type into the extras' type field, so this push sends "coupon" where the
        // first one sent the type the fixture gave.
        Activity again = push(message);
        assertEquals(CouponListActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPushNeedingRealNameSendsAnUnverifiedUserToVerification() {
        Backend.loginAs(PHONE);
        // Without the realname fixture the user is unverified, so the router goes through
        // TransferActivity to SelectDocumentsActivity instead of to the contract.
        JsonObject message = Backend.fixture("message?phone=" + PHONE + "&type=3&direction=contract_detail&dict_id=1")
                .getAsJsonObject();
        push(message);
        Activity transfer = AppDriver.next(5000);
        assertEquals(TransferActivity.class, transfer.getClass());
        assertEquals(SelectDocumentsActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aPushOfACheckOutWhoseContractIsGoneShowsTheErrorAndCloses() {
        Backend.loginAs(PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        JsonObject message = Backend.fixture("message?phone=" + PHONE + "&type=3&direction=check_out_detail&dict_id=9999")
                .getAsJsonObject();
        AppDriver.mainScreen();

        Activity router = push(message);
        // quiet waits until every backend call is answered and the main thread is idle, so the
        // toast is shown and the router has finished before the asserts run.
        Backend.quiet();
        assertEquals("合同不存在", AppDriver.lastToast());
        assertTrue(router.isFinishing());
    }

    @Test
    public void aPushWithoutDirectionOpensItsPageOrTheMessageCentre() {
        // A message with a url and no direction opens that url in WebActivity, even while no user
        // is logged in.
        JsonObject withUrl = Backend.fixture("message?phone=" + PHONE + "&url=http://m.rental.example/news").getAsJsonObject();
        push(withUrl);
        Intent page = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.rental.example/news", page.getStringExtra("url"));

        Backend.loginAs(PHONE);
        JsonObject plain = Backend.fixture("message?phone=" + PHONE).getAsJsonObject();
        // Once the user is logged in, a message with neither direction nor url opens
        // MessageActivity and is then marked read on the backend.
        push(plain);
        assertEquals(MessageActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        Backend.until(() -> stored(plain).get("_read").getAsBoolean());
    }

    @Test
    public void onceConnectedThePushAliasIsSetBackToTheLoggedInUser() {
        Backend.loginAs(PHONE);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the push service holds no alias for this device any more
        JPushInterface.deleteAlias(app, 0);
        // the app's next start, still logged in, initialises push as App.onCreate does
        JPushHelper.init(app);
        String uid = Backend.user(PHONE).get("uid").getAsString();
        // The alias is set after a backend lookup, so the looper runs until the alias recorded by
        // JPushInterface equals the user's uid.
        Backend.until(() -> uid.equals(JPushInterface.recordedAlias()));
    }

    // ---- helpers ----

    /** The backend's push of a message, opened by the user from the notification shade. */
    private static Activity push(JsonObject m) {
        // Builds the extras a notification carries from the stored message, sending _type as type
        // and keeping dictionary as JSON; a message missing any copied string field fails here.
        JsonObject extras = new JsonObject();
        extras.addProperty("content", m.get("content").getAsString());
        extras.addProperty("direction", m.get("direction").getAsString());
        extras.addProperty("url", m.get("url").getAsString());
        extras.addProperty("type", m.get("_type").getAsString());
        extras.addProperty("id", m.get("id").getAsString());
        extras.add("dictionary", m.get("dictionary"));
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), extras.toString());
        Activity router = AppDriver.next(2000);
        assertEquals(NotificationRouterActivity.class, router.getClass());
        return router;
    }

    /**
     * Gets the backend's current copy of the message by comparing the id elements, so flags set by
     * the app's later calls show up; fails if no such message is stored.
     */
    private static JsonObject stored(JsonObject m) {
        for (JsonElement e : Backend.fixture("dump?kind=messages").getAsJsonArray()) {
            if (m.get("id").equals(e.getAsJsonObject().get("id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no message " + m);
    }
}
