/*
 * Robolectric tests of the main screen, run against the fake backend. They cover tab switching and
 * back handling, the located city's home content, the storage permission tip, the coupon and
 * agreement dialogs, login- and real-name-gated entries on the me tab, the role switch and the
 * unread badge. setUp resets fixtures and logs out. Tests then set login and fixtures before
 * opening the main screen, so its requests see them. Fragment visibility is judged by a
 * breadth-first walk of the fragment tree, and the unread badge by the message icon's right
 * padding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.AboutActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.RentHouseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SearchActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SelectCityActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.agent.MyAgentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.appointment.MyAppointmentActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.bill.PendingBillActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.ContractDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract.MyContractActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.ServiceOrderListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.UserInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.secondarypwd.SetSecondPasswordActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BannerAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tab host, home, home coupon, agreement consent, "me" tab, role switch, unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void fourTabsSwitchAndBackClosesTheFilterDropDownFirst() {
        FragmentActivity main = (FragmentActivity) AppDriver.mainScreen();
        // The home fragment is the one shown at start.
        assertTrue(shown(main, MainFragment.class));
        AppDriver.click(main, "找房");
        assertTrue(shown(main, HouseListFragment.class));
        HouseListFragment houses = fragment(main, HouseListFragment.class);
        // The filter bar is clicked only after 位置 shows and the backend is quiet, so the drop-down
        // opens on a built bar.
        Backend.until(() -> AppDriver.shown(main, "位置"));
        Backend.quiet();
        AppDriver.click(main, "位置");
        assertTrue(houses.isDropDownShowing());

        // The first back only closes the drop-down and starts nothing.
        back(main);
        assertFalse(houses.isDropDownShowing());
        assertNull(AppDriver.nextIntent());
        // The second back sends a CATEGORY_HOME intent and the activity does not finish.
        back(main);
        Intent home = AppDriver.nextIntent();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());

        AppDriver.click(main, "收藏");
        assertTrue(shown(main, MyCollectFragment.class));
        AppDriver.click(main, "我的");
        assertTrue(shown(main, ForthFragment.class));
        // Switching tabs hides the house list fragment, which stays added.
        assertFalse(shown(main, HouseListFragment.class));
    }

    @Test
    public void homeShowsTheLocatedCitysBannersAndFeaturedHousesAndItsEntriesOpenTheirScreens() {
        // A GPS-type location in 上海市 is set before launch. The home screen then shows 上海 and the
        // Shanghai house, not the Beijing one.
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setCity("上海市");
        LocationClient.setDeviceLocation(here);
        Activity main = AppDriver.mainScreen();
        View root = main.getWindow().getDecorView();
        Backend.until(() -> AppDriver.findText(root, "陆家嘴花园 2室1厅") != null);
        assertNotNull(AppDriver.findText(root, "上海"));
        assertNull(AppDriver.findText(root, "望京花园 2室1厅"));
        BannerAdapter banners = (BannerAdapter) ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_banner)).getAdapter();
        // The banner pager's adapter reports two real banners.
        assertEquals(2, banners.getRealCount());
        // The login reminder is visible while logged out.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_remind_login).getVisibility());

        RecyclerView list = main.findViewById(R.id.layout_house_list);
        // A click on the first featured row opens the detail screen with the Shanghai house's id,
        // read from the backend dump.
        list.getChildAt(0).performClick();
        Intent detail = AppDriver.nextIntent();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shanghaiHouse(), detail.getStringExtra("houseId"));
        AppDriver.click(main, "整租");
        assertEquals(RentHouseActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        AppDriver.clickId(main, R.id.ibt_custom_house);
        assertEquals(WebActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        AppDriver.clickId(main, R.id.search_full);
        assertEquals(SearchActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        AppDriver.clickId(main, R.id.layout_city);
        assertEquals(SelectCityActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        // The message icon needs login.
        AppDriver.clickId(main, R.id.message);
        assertEquals(CaptchaLoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
    }

    @Test
    public void storageDeniedIsToldAsATip() {
        Backend.start();
        AppDriver.device();
        // The activity is launched directly, not via mainScreen, so the denial is in place before
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("示例租房需要存储权限", AppDriver.lastToast());
    }

    @Test
    public void homeCouponCampaignIsOfferedAndReceived() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        // After login, the coupon campaign dialog appears on its own once the home screen loads.
        Backend.until(() -> AppDriver.dialog("立即领取") != null);
        Dialog coupon = AppDriver.dialog("立即领取");
        assertNotNull(AppDriver.findText(coupon.getWindow().getDecorView(), "新人租金立减券"));
        AppDriver.click(coupon, "立即领取");
        Backend.until(() -> "领取成功".equals(AppDriver.lastToast()));
        assertFalse(coupon.isShowing());
        // After receiving, the backend holds two coupons for this user.
        assertEquals(2, coupons().size());
    }

    @Test
    public void noCouponDialogWhenTheCampaignIsOverOrLoggedOut() {
        AppDriver.mainScreen();
        Backend.quiet();
        assertNull(AppDriver.dialog("立即领取"));
        // The campaign is cleared before login, so the logged-in home screen has no coupon to
        // offer either.
        Backend.fixture("campaign?clear=1");
        Backend.loginAs(PHONE);
        Backend.quiet();
        assertNull(AppDriver.dialog("立即领取"));
    }

    @Test
    public void agreementConsentIsAskedUntilAgreedAndStoredByTheServer() {
        Backend.loginAs(PHONE);
        AppDriver.mainScreen();
        Backend.until(() -> AppDriver.dialog("同意") != null);
        android.app.AlertDialog consent = (android.app.AlertDialog) AppDriver.dialog("同意");
        // Declining shows a tip and leaves the dialog open. Only agreeing closes it.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("需同意协议后才能继续使用", AppDriver.lastToast());
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(consent.isShowing());
        // Agreeing is stored on the server as _confirm_status "1".
        Backend.until(() -> "1".equals(Backend.user(PHONE).get("_confirm_status").getAsString()));

        // A fresh main screen asks again only if the server has no consent stored, so after
        // agreeing no dialog shows.
        AppDriver.mainScreen();
        Backend.quiet();
        assertNull(AppDriver.dialog("同意"));
    }

    @Test
    public void meTabLoggedOutAsksForLoginThenLoggedInShowsThePendingJobsAndItsEntriesOpenTheirScreens() {
        Backend.start();
        AppDriver.device();
        // A controller is kept here so the screen can be paused, stopped and restarted as if the
        // user came back from the login screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = screen.get();
        AppDriver.click(main, "我的");
        View root = main.getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "登录/注册"));
        assertNull("pending cards stay collapsed", AppDriver.findText(root, "更多"));
        AppDriver.click(main, "我的预约");
        assertEquals(CaptchaLoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());

        // The user logs in on the login screen and comes back.
        AppDriver.click(main, "登录/注册");
        assertEquals(CaptchaLoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        // Login and fixtures are set while the screen is stopped. Restarting then reloads the tab
        // with the logged-in user.
        screen.pause().stop();
        Backend.loginAs(PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        // The contract fixture returns its id, which links the cost to the contract and is checked
        // in the intent below.
        String contractId = Backend.fixture("contract?phone=" + PHONE).getAsJsonObject().get("contract_id").getAsString();
        Backend.fixture("cost?contract_id=" + contractId + "&due_days=-1");
        screen.restart().start().resume();
        // Waits for the nickname and the count of one pending bill from the single cost fixture.
        Backend.until(() -> AppDriver.findText(root, "用户0001") != null && AppDriver.findText(root, "1笔待缴") != null);
        Backend.quiet();
        // The contract card can arrive after the first data, so there is a separate wait after
        // quiet.
        Backend.until(() -> AppDriver.findText(root, "租房合同") != null);
        assertNotNull("the contract's card stands in its own row", AppDriver.findText(main.findViewById(R.id.mfi_contract), "租房合同"));
        AppDriver.click(main, "租房合同");
        // peekNextStartedActivity checks for a started screen without taking it, so nextIntent
        // below still reads it.
        Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent contract = AppDriver.nextIntent();
        assertEquals(ContractDetailActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(contractId, contract.getStringExtra("CONTRACT_ID"));

        // Pairs each entry's text with the screen class it must start when logged in with real
        // name done.
        Object[][] entries = {
                {"我的预约", MyAppointmentActivity.class}, {"优惠券", CouponListActivity.class},
                {"我的订单", ServiceOrderListActivity.class}, {"我的管家", MyAgentActivity.class},
                {"个人设置", UserInfoActivity.class}, {"客服与反馈", CustomerServiceActivity.class},
                {"关于示例租房", AboutActivity.class}, {"智能门锁", SetSecondPasswordActivity.class},
                {"我的合同", MyContractActivity.class}, {"待缴账单", PendingBillActivity.class}};
        for (Object[] e : entries) {
            AppDriver.click(main, (String) e[0]);
            Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // The entry text is the assertion message, so a failure names the entry.
            assertEquals((String) e[0], ((Class<?>) e[1]).getName(), AppDriver.nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void meEntriesThatNeedRealNameShowTheRecognitionPromptAndRepairNeedsAHousekeeper() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        // Without the real-name fixture, 我的合同 shows the 去认证 prompt and starts no screen.
        AppDriver.click(main, "我的合同");
        Backend.until(() -> AppDriver.dialog("去认证") != null);
        assertNull(AppDriver.nextIntent());
        // The repair entry shows a tip when the user has no housekeeper.
        AppDriver.click(main, "在线报修");
        Backend.until(() -> "您还没有示例租房管家，暂时无法申请报修".equals(AppDriver.lastToast()));
    }

    @Test
    public void switchRoleFlipsBetweenTenantAndLandlord() {
        FragmentActivity main = (FragmentActivity) AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.click(main, "切换身份");
        // Advances 700 ms so the switch finishes before the fragments are checked.
        AppDriver.advance(700);
        assertTrue(shown(main, HouseOwnerFragment.class));
        assertFalse(shown(main, MyFragment.class));
        AppDriver.click(main, "切换身份");
        AppDriver.advance(700);
        assertTrue(shown(main, MyFragment.class));
        assertFalse(shown(main, HouseOwnerFragment.class));
    }

    @Test
    public void unreadBadgeOnHomeAndMeFollowsTheServersCount() {
        Backend.loginAs(PHONE);
        // One type-1 message for this user gives a nonzero unread count.
        Backend.fixture("message?phone=" + PHONE + "&type=1&title=" + Backend.enc("账单提醒"));
        Activity main = AppDriver.mainScreen();
        ImageView homeIcon = main.findViewById(R.id.message);
        Backend.until(() -> alert(homeIcon));
        AppDriver.click(main, "我的");
        // The me tab's own message icon lives in MyFragment's view, so it is read from there.
        Backend.until(() -> alert(fragment((FragmentActivity) main, MyFragment.class).getView().findViewById(R.id.message)));

        // Logged out nothing is unread.
        Backend.loggedOut();
        // Returning to home reloads the count, which the logged-out user no longer has.
        AppDriver.click(main, "首页");
        Backend.until(() -> !alert(homeIcon));
    }

    // ---- helpers ----

    private static boolean alert(View icon) {
        // The badge is judged by the icon's right padding equal to 16 dp in px, rounded. At
        // density 2.0 that is 32 px, and at 1.5 it is 24 px.
        return icon.getPaddingRight() == Math.round(16 * icon.getResources().getDisplayMetrics().density);
    }

    private static void back(Activity a) {
        // Both down and up are sent, then queued work runs, so the whole back press is handled.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
    }

    /** The featured house the server lists first for Shanghai. */
    private static String shanghaiHouse() {
        JsonObject home = null;
        // Scans the dumped houses for the community 陆家嘴花园 and keeps the last matching one.
        for (JsonElement h : Backend.dump("houses")) {
            if ("陆家嘴花园".equals(h.getAsJsonObject().get("community").getAsString())) {
                home = h.getAsJsonObject();
            }
        }
        return home.get("document_id").getAsString();
    }

    private static com.google.gson.JsonArray coupons() {
        com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
        for (JsonElement c : Backend.dump("coupons")) {
            // A coupon is counted when its _uid equals the uid the backend holds for this user.
            if (Backend.user(PHONE).get("uid").getAsString().equals(c.getAsJsonObject().get("_uid").getAsString())) {
                mine.add(c);
            }
        }
        return mine;
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Starts from the top-level fragments. Each checked fragment's children are appended to
        // the end, so the loop walks the tree breadth-first and returns the first match, or null.
        java.util.List<Fragment> all = new java.util.ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static boolean shown(FragmentActivity a, Class<? extends Fragment> type) {
        Fragment f = fragment(a, type);
        // Shown means added, not hidden, and with no hidden direct parent. Only one level of
        // parent is checked.
        return f != null && f.isAdded() && !f.isHidden() && (f.getParentFragment() == null || !f.getParentFragment().isHidden());
    }
}
