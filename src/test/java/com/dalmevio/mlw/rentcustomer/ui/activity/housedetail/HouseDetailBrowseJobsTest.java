/*
 * Exercises the house detail screen under Robolectric. Every test starts from a reset backend,
 * logged out, with a city chosen and the map library's geocoder and POI search fakes cleared, then
 * usually opens a house from the main list by its title. It covers the shown fields and roommates,
 * the offers sheet, collecting with and without login, and the share panel. Also covered are the
 * agent call, the nearby map and its list, the custom-house prompt that follows five detail
 * visits, and full-screen photos. Helpers read state back from views: the favourite status text,
 * goods icon resource ids, map marker content descriptions, and the pager page currently scrolled
 * into view.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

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
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.ImagePagerActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.MapNearbyActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.MapNearbyListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister.CaptchaLoginActivity;
import com.google.gson.JsonElement;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * House detail, collect from the detail, share, call the agent, map and
 * nearby, browsing history and the custom-house prompt, photos full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailBrowseJobsTest {
    /**
     * The tenant who logs in to collect houses; favourites are looked up by this phone.
     */
    private static final String PHONE = "13800138006";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.cityChosen("北京");
        // By default the community geocodes to no location and no POIs exist, so the map finds
        // nothing unless a test adds them.
        GeoCoder.setPlace("望京花园", null);
        PoiSearch.clearPois();
    }

    @Test
    public void theDetailShowsPhotosTitleInfoGoodsLocationAndRoommates() {
        // Adds a shared-room house B in the same community at 2400, which the A-room detail lists
        // as its roommate.
        Backend.fixture("house?city_id=12&biz_area_id=201&rent_type=" + Backend.enc("合租") + "&room=3&room_number=B"
                + Backend.enc("室") + "&rent_price=2400&community=" + Backend.enc("望京花园"));
        Activity detail = openFromTheList("望京花园 3居室-A室");

        String shown = AppDriver.texts(detail);
        for (String text : new String[]{"1/3", "望京花园 3居室-A室", "2600", "房屋信息", "3室1厅1卫", "15m²", "6/18层",
                "随时入住", "朝阳区 望京", "B室", "2400元/月"}) {
            // Each text is its own failure message, so a missing one is named.
            assertTrue(text, shown.contains(text));
        }
        // Goods the house has show their normal icon; those it lacks show the crossed-out variant.
        assertEquals(R.drawable.ic_fridge, goodsIcon(detail, "冰箱"));
        assertEquals(R.drawable.ic_no_tv, goodsIcon(detail, "电视"));
        // The roommate row's detail link opens the B room's page.
        Activity roommate = AppDriver.open(detail, "查看详情");
        Backend.until(() -> AppDriver.texts(roommate).contains("望京花园 3居室-B室"));
    }

    @Test
    public void theOffersSheetNamesEachOffersKindAndContractType() {
        Activity detail = openFromTheList("望京花园 2室1厅");
        AppDriver.clickId(detail, R.id.house_detail_activity_view);
        // The dialog text is the failure message, so the sheet's contents are shown when this
        // fails.
        assertTrue(AppDriver.dialogTexts(), AppDriver.dialogTexts().contains("【签约类型】现房"));
        assertTrue(AppDriver.dialogTexts(), AppDriver.dialogTexts().contains("签约优惠"));
    }

    @Test
    public void aTenantCollectsAndUncollectsTheHouse() {
        Backend.loginAs(PHONE);
        Activity detail = openFromTheList("国贸公寓 1室1厅");
        // The house's backend document id, compared against the tenant's favourites.
        String id = Backend.held("houses", "title", "国贸公寓 1室1厅").get("document_id").getAsString();

        AppDriver.clickId(detail, R.id.ll_favorite);
        Backend.until(() -> "已收藏".equals(status(detail)));
        assertEquals("收藏成功", AppDriver.lastToast());
        assertTrue(Backend.favourites(PHONE).contains(id));

        AppDriver.clickId(detail, R.id.ll_favorite);
        // A second tap uncollects: the label returns to "收藏" and the favourites list ends empty.
        Backend.until(() -> "收藏".equals(status(detail)));
        assertEquals("已取消收藏", AppDriver.lastToast());
        assertTrue(Backend.favourites(PHONE).isEmpty());
    }

    @Test
    public void aLoggedOutTenantLogsInFirstAndTheHouseIsThenCollected() {
        Activity detail = openFromTheList("国贸公寓 1室1厅");
        AppDriver.clickId(detail, R.id.ll_favorite);
        // Logged out, the favourite tap starts the captcha login for result with request code 100
        // instead of collecting.
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CaptchaLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        Backend.loginAs(PHONE);
        // An OK result from login completes the pending collect without another tap.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        Backend.until(() -> "已收藏".equals(status(detail)));
        assertTrue(Backend.favourites(PHONE).contains(Backend.held("houses", "title", "国贸公寓 1室1厅").get("document_id").getAsString()));
    }

    @Test
    public void theSharePanelOffersWeChatAndSms() {
        Activity detail = openFromTheList("望京花园 2室1厅");
        View panel = AppDriver.findText(detail.getWindow().getDecorView(), "微信");
        // The share panel does not exist before share is tapped.
        assertNull(panel);

        AppDriver.clickId(detail, R.id.share);
        assertTrue(AppDriver.texts(detail).contains("分享"));
        shareWith(detail, "微信");
        // With the "微信" target unavailable, the app toasts and the panel closes, so "朋友圈" is gone.
        assertEquals("未安装微信", AppDriver.lastToast());
        assertNull(AppDriver.findText(detail.getWindow().getDecorView(), "朋友圈"));

        AppDriver.clickId(detail, R.id.share);
        shareWith(detail, "短信");
        Intent sms = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("望京花园，6500元/月，朝阳区，2室1厅整租，78㎡，"));
        assertTrue(body, body.endsWith("房租挺便宜。http://bj.m.rentapp.example/rent/detail/" + Backend.held("houses", "title", "望京花园 2室1厅").get("document_id").getAsString()));
        // First and last "http" indexes match, so the link appears exactly once in the body.
        assertEquals(body, body.indexOf("http"), body.lastIndexOf("http"));

        AppDriver.clickId(detail, R.id.share);
        detail.onBackPressed();
        // Back first closes an open share panel and leaves the detail running.
        assertNull(AppDriver.findText(detail.getWindow().getDecorView(), "朋友圈"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theTenantCallsTheAgentAfterConfirming() {
        Activity detail = openFromTheList("望京花园 2室1厅");
        AppDriver.click(detail, "联系管家");
        Dialog confirm = AppDriver.dialog("拨打电话");
        // The confirmation shows the agent's number; confirming starts ACTION_CALL with that
        // number as a tel: URI.
        assertNotNull(AppDriver.findText(confirm.getWindow().getDecorView(), "13800000001"));

        AppDriver.click(confirm, "确定");
        Intent call = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void aLetHouseOffersNoCall() {
        String let = null;
        // Keeps the last house whose status is "已出租"; let stays null if there is none.
        for (JsonElement h : Backend.dump("houses")) {
            if ("已出租".equals(h.getAsJsonObject().get("status").getAsString())) {
                let = h.getAsJsonObject().get("document_id").getAsString();
            }
        }
        AppDriver.device();
        // Opened directly by its houseId extra rather than from the list.
        Activity detail = AppDriver.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HouseDetailActivity.class).putExtra("houseId", let));
        Backend.until(() -> AppDriver.texts(detail).contains("已出租"));
        AppDriver.click(detail, "联系管家");
        // For a let house "联系管家" brings up no call confirmation.
        assertNull(AppDriver.dialog("拨打电话"));
    }

    @Test
    public void theMapShowsNearbyPlacesByCategoryAndTheirList() {
        // The community gets a location; one bus stop and one subway station nearby, and one
        // subway station far off that must never show.
        GeoCoder.setPlace("望京花园", new LatLng(39.996, 116.470));
        PoiSearch.addPoi("公交", poi("望京花园站", 39.997, 116.471));
        PoiSearch.addPoi("地铁", poi("望京地铁站", 39.999, 116.469));
        PoiSearch.addPoi("地铁", poi("远处地铁站", 40.100, 116.600));
        Activity detail = openFromTheList("望京花园 2室1厅");

        AppDriver.clickId(detail, R.id.view_location_click);
        Activity map = AppDriver.next(5000);
        assertEquals(MapNearbyActivity.class, map.getClass());
        // Advancing 300 ms lets the geocoding and nearby search results arrive.
        AppDriver.advance(300);
        // The map opens on the bus category, so only the bus stop is marked.
        assertEquals(java.util.Collections.singletonList("望京花园站"), markers(map));
        assertTrue(AppDriver.texts(map).contains("望京花园"));

        AppDriver.clickId(map, R.id.train_icon);
        // Switching to subway shows only the near station; the far one is filtered out.
        assertEquals(java.util.Collections.singletonList("望京地铁站"), markers(map));

        AppDriver.clickId(map, R.id.goto_route);
        // With no third-party map app installed, route only toasts.
        assertEquals("暂未找到第三方地图软件，请先下载哦", AppDriver.lastToast());
        // with Amap installed, the route goes straight to it
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(map.getPackageManager()).installPackage(amap);
        AppDriver.clickId(map, R.id.goto_route);
        // Once that package is installed, the route intent is addressed to it.
        assertEquals("com.autonavi.minimap", AppDriver.nextIntent().getPackage());

        AppDriver.clickId(map, R.id.goto_list);
        Activity list = AppDriver.next(5000);
        assertEquals(MapNearbyListActivity.class, list.getClass());
        AppDriver.advance(300);
        String shown = AppDriver.texts(list);
        assertTrue(shown, shown.contains("公交") && shown.contains("望京花园站") && shown.contains("望京地铁站"));
        // The list shows both categories' near places but not the far station.
        assertFalse(shown.contains("远处地铁站"));
    }

    @Test
    public void anUnknownCommunityOrAnEmptyCategoryShowsATip() {
        Activity detail = openFromTheList("望京花园 2室1厅");
        AppDriver.clickId(detail, R.id.view_location_click);
        Activity map = AppDriver.next(5000);
        AppDriver.advance(300);
        // No location for the community gives the not-found toast.
        assertEquals("抱歉，未能找到小区", AppDriver.lastToast());
        map.finish();

        GeoCoder.setPlace("望京花园", new LatLng(39.996, 116.470));
        AppDriver.clickId(detail, R.id.view_location_click);
        Activity second = AppDriver.next(5000);
        AppDriver.advance(300);
        // A location with no POIs gives the no-results toast and no markers.
        assertEquals("没有检索相关信息", AppDriver.lastToast());
        assertTrue(markers(second).isEmpty());
    }

    @Test
    public void afterFiveHousesBackOffersTheCustomHousePage() {
        Activity main = AppDriver.mainScreen();
        String[] houses = {"望京花园 2室1厅", "望京花园 3居室-A室", "国贸公寓 1室1厅", "大望路小区 4居室-C室"};
        for (String house : houses) {
            Activity detail = AppDriver.openHouseFromList(main, house);
            detail.onBackPressed();
            // The first four visits finish normally on back.
            assertTrue(detail.isFinishing());
        }
        Activity fifth = AppDriver.openHouseFromList(main, "中关村家园 3室1厅");
        fifth.onBackPressed();
        AppDriver.idle();
        // On the fifth visit back shows a prompt instead of finishing.
        assertFalse(fifth.isFinishing());
        AppDriver.clickInDialog("定制房源");
        Intent web = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.rentals.example/app/lkathouse", web.getStringExtra("url"));
        // Choosing the custom-house option opens WebActivity and finishes the detail.
        assertTrue(fifth.isFinishing());
    }

    @Test
    public void aShareTapClearsTheHistorySoNoPromptFollows() {
        Activity main = AppDriver.mainScreen();
        String[] houses = {"望京花园 2室1厅", "望京花园 3居室-A室", "国贸公寓 1室1厅", "大望路小区 4居室-C室"};
        for (String house : houses) {
            AppDriver.openHouseFromList(main, house).onBackPressed();
        }
        Activity fifth = AppDriver.openHouseFromList(main, "中关村家园 3室1厅");
        // The last dialog before share, used to prove no new prompt appears afterwards.
        Dialog before = AppDriver.lastDialog();
        AppDriver.clickId(fifth, R.id.share);
        Backend.quiet();
        // The first back closes the share panel; the second finishes, with the history already
        // cleared by the share tap.
        fifth.onBackPressed();
        fifth.onBackPressed();
        assertTrue(fifth.isFinishing());
        assertTrue(AppDriver.lastDialog() == before);
    }

    @Test
    public void aTappedPhotoOpensFullScreenAtThatPhoto() {
        Activity detail = openFromTheList("望京花园 2室1厅");
        ViewPager photos = detail.findViewById(R.id.vp_photos);
        // Page index 1 is shown as "2/3" because the indicator counts from 1.
        photos.setCurrentItem(1, false);
        AppDriver.advance(300);
        assertTrue(AppDriver.texts(detail).contains("2/3"));
        // The viewer opens at the tapped page and keeps the same indicator.
        currentPage(photos).performClick();

        Activity viewer = AppDriver.next(5000);
        assertEquals(ImagePagerActivity.class, viewer.getClass());
        TextView indicator = viewer.findViewById(R.id.tv_indicator);
        assertEquals("2/3", indicator.getText().toString());
        ViewPager pages = viewer.findViewById(R.id.vp_images);
        pages.setCurrentItem(2, false);
        AppDriver.advance(300);
        assertEquals("3/3", indicator.getText().toString());
        currentPage(pages).performClick();
        // Tapping a page in the viewer closes it.
        assertTrue(viewer.isFinishing());
    }

    /** The house list tab, then a tap on the house's row: its detail, loaded. */
    private static Activity openFromTheList(String title) {
        return AppDriver.openHouseFromList(AppDriver.mainScreen(), title);
    }

    private static void shareWith(Activity detail, String way) {
        GridView grid = detail.findViewById(R.id.gv_share);
        // Idling first lets the grid lay out its items so the target can be found.
        AppDriver.idle();
        View item = AppDriver.findText(grid, way);
        // Clicks through the grid with the item's adapter position, as a real tap would report it.
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        Backend.quiet();
    }

    /** The icon the goods grid shows beside this name (a crossed-out one when the house lacks it). */
    private static int goodsIcon(Activity detail, String name) {
        // The label's parent is the grid cell holding the icon.
        View cell = (View) AppDriver.findText(detail.findViewById(R.id.detail_house_goods_view), name).getParent();
        android.widget.ImageView icon = cell.findViewById(R.id.iv_item);
        // Compares by the resource id the drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager child order need not match page order, so the page whose left edge sits at
            // the current scroll offset is taken as the visible one.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no page in view");
    }

    private static List<String> markers(Activity map) {
        MapView view = map.findViewById(R.id.bmapView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only children with a content description count as markers; the map's own views are
            // skipped.
            if (view.getChildAt(i).getContentDescription() != null) {
                out.add(view.getChildAt(i).getContentDescription().toString());
            }
        }
        return out;
    }

    private static PoiInfo poi(String name, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        // The address is derived from the name, and the place is located at the given coordinates.
        poi.address = name + "附近";
        poi.location = new LatLng(lat, lng);
        return poi;
    }

    private static String status(Activity detail) {
        // The favourite label, "收藏" or "已收藏", read from the favourite button's status text.
        return ((TextView) detail.findViewById(R.id.ll_favorite).findViewById(R.id.tv_status)).getText().toString();
    }
}
