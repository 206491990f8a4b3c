/*
 * Robolectric tests of the landlord version of the me tab, which 切换身份 opens, and of the landlord
 * join page, run against the fake backend. setUp resets the backend and seeds one user with a
 * nickname. Each test then adds login, real-name and owner-contract fixtures as its case needs
 * before reaching the tab through landlordTab. The click helper climbs from the matched text view
 * to the nearest ancestor that has a click listener. opens then polls for the started intent, so
 * each entry is checked by the class name of the screen it starts.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.AboutActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.HouseOwnerProfitListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.houseowner.contract.HouseOwnerContractListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.message.MessageActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.UserInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The landlord's "me" tab ("切换身份" on Me) and the landlord join page.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseOwnerJobsTest {
    private static final String PHONE = "13800000091";
    /**
     * The join page address both the landlord tab and the home entry are expected to use.
     */
    private static final String JOIN_URL = "http://m.rental.example/owner?s=az";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE + "&nick_name=" + android.net.Uri.encode("房东老李"));
    }

    @Test
    public void landlordTabShowsTheOwnerTheContractTipAndOpensItsEntries() {
        // The real-name and owner-contract fixtures are both set before login and before the tab
        // opens. The contract tip and the real-name check read this data.
        Backend.fixture("realname?phone=" + PHONE);
        Backend.fixture("owner_contract?phone=" + PHONE);
        Backend.loginAs(PHONE);
        Activity main = landlordTab();
        // The contract tip shows here because an owner contract exists; the logged-out test
        // expects it hidden.
        Backend.until(() -> main.findViewById(R.id.img_contract_tip).isShown());
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "房东老李"));

        assertEquals(HouseOwnerContractListActivity.class.getName(), opens(main, "业主合同"));
        assertEquals(HouseOwnerProfitListActivity.class.getName(), opens(main, "业主收益"));
        assertEquals(UserInfoActivity.class.getName(), opens(main, "个人设置"));
        assertEquals(CustomerServiceActivity.class.getName(), opens(main, "客服与反馈"));
        assertEquals(AboutActivity.class.getName(), opens(main, "关于示例租房"));
        // Several views share the message id across the tabs, so the shown helper picks the
        // visible one instead of using findViewById.
        shown(main, R.id.message).performClick();
        assertEquals(MessageActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());

        // Switching back shows the tenant's tab again.
        AppDriver.click(main, "切换身份");
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "智能门锁"));
        assertNull(AppDriver.findText(main.getWindow().getDecorView(), "业主合同"));
    }

    @Test
    public void contractsAndProfitsNeedLoginAndRealName() {
        Backend.loggedOut();
        Activity main = landlordTab();
        // Logged out, the contract entry leads to the login screen instead of the contract list.
        assertEquals(CaptchaLoginActivity.class.getName(), opens(main, "业主合同"));
        assertTrue(!main.findViewById(R.id.img_contract_tip).isShown());

        Backend.loginAs(PHONE);
        // After logging in, a new main screen is taken, so the tab reloads under the new session.
        Activity again = landlordTab();
        // Logged in but without the real-name fixture, the profit entry shows a dialog asking for
        // real-name verification. No screen starts.
        click(again, "业主收益");
        Backend.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing()
                && AppDriver.findText(AppDriver.lastDialog().getWindow().getDecorView(), "您还未完成实名认证，请先进行认证") != null);
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void joinNowOnTheLandlordTabOpensTheJoinPageUnderItsOwnTitle() {
        Activity main = landlordTab();
        click(main, "立即加盟");
        // Waits up to 3000 for the next activity and returns it running, so its WebView can be
        // inspected.
        Activity page = AppDriver.next(3000);
        assertEquals(WebActivity.class, page.getClass());
        assertEquals(JOIN_URL, shadowOf(AppDriver.find(page, WebView.class)).getLastLoadedUrl());
        assertNotNull(AppDriver.findText(page.getWindow().getDecorView(), "房东加盟"));
        // The page's own title does not replace the one the app gave.
        ((WebActivity) page).onTitleReceived("加盟页");
        assertNotNull(AppDriver.findText(page.getWindow().getDecorView(), "房东加盟"));

        // The page's script asks the app's "mlw" bridge to share it: the share panel opens, back closes it.
        WebActivity bridge = (WebActivity) shadowOf(AppDriver.find(page, WebView.class)).getJavascriptInterface("mlw");
        bridge.postMessage("{\"handler\":\"share\",\"parameters\":{\"shareType\":0,\"shareTitle\":\"房东加盟\","
                + "\"shareContent\":\"省心出租，收益稳定\",\"activeUrl\":\"" + JOIN_URL + "\"}}");
        // Runs the main-looper work that the bridge call posted before the share panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView ways = AppDriver.find(page, GridView.class);
        assertTrue(ways.isShown());
        // The first back hides the panel and leaves the page open.
        page.onBackPressed();
        assertTrue(!ways.isShown() && !page.isFinishing());
    }

    @Test
    public void homeHasTheSameJoinEntry() {
        Activity main = AppDriver.mainScreen();
        click(main, "房东加盟");
        Intent page = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The home entry passes the same URL and title as extras. That title is the one the join
        // page keeps in the test above.
        assertEquals(JOIN_URL, page.getStringExtra("url"));
        assertEquals("房东加盟", page.getStringExtra("title"));
    }

    /** Me, then "切换身份". */
    private static Activity landlordTab() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.click(main, "切换身份");
        // Gives the role switch 600 ms to settle before the landlord entries are checked.
        AppDriver.runFor(600);
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "业主合同"));
        return main;
    }

    /** Clicks the entry showing this text and gives the class of the screen it starts. */
    private static String opens(Activity screen, String text) {
        click(screen, text);
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] started = new Intent[1];
        // Polls until a started intent shows up, then keeps that intent for the class name.
        Backend.until(() -> (started[0] = AppDriver.nextIntent()) != null);
        return started[0].getComponent().getClassName();
    }

    private static void click(Activity screen, String text) {
        View entry = AppDriver.findText(screen.getWindow().getDecorView(), text);
        // Entries put their listener on a container, so the search climbs parents from the text
        // view until one has a listener.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // Runs main-looper work posted by the click, such as dialogs or started screens, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(Activity screen, int id) {
        // Returns the first view in the hierarchy with this id that is shown. If none is shown, it
        // fails with the id's resource name.
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + screen.getResources().getResourceEntryName(id));
    }
}
