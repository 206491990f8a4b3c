/*
 * Robolectric tests of personal info, qualification info and the account settings' email and
 * WeChat rows. The map search, device location, camera and WeChat replies are scripted through
 * AppDriver and the map SDK classes, so each screen gets fixed answers. Every test starts logged
 * out; userInfo logs in the shared phone and opens "个人设置", and the saved values are then checked
 * against the server's user record. The second group covers refusals: a blank nickname, a
 * malformed email, a short contact phone, a cancelled WeChat auth and a WeChat already bound
 * elsewhere.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the personal and account settings: profile, qualification, email, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsJobsTest {
    /**
     * The default nickname is built from this phone's last four digits, hence "用户0072" in the
     * refusal test.
     */
    private static final String PHONE = "13900000072";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        // Starting logged out lets userInfo take the main screen first and log in afterwards.
        Backend.loggedOut();
    }

    @Test
    public void avatarFromTheCameraNicknameSexBirthdayAndProfession() throws java.io.IOException {
        Activity setting = AppDriver.open(userInfo(), "个人信息");
        // The old avatar URL is kept so the wait below can tell when the upload has replaced it.
        String before = user().get("avatar_url").getAsString();
        AppDriver.clickId(setting, R.id.ll_avatar);
        AppDriver.click(AppDriver.lastDialog(), "拍照");
        // The first camera answer is the sideways photo; the app must start the crop screen with a
        // file whose pixels are already turned upright.
        AppDriver.deviceCamera(setting, turnedPhoto());  // the camera, held sideways
        // the shot is turned upright before the crop screen gets it
        Backend.until(() -> org.robolectric.Shadows.shadowOf(setting.getApplication()).peekNextStartedActivity() != null);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(AppDriver.fileOf(org.robolectric.Shadows.shadowOf(setting.getApplication())
                .peekNextStartedActivity().getData()).getPath(), bounds);
        // Worked case: the photo is 86x54 with a 90-degree EXIF turn, so the upright file has
        // width and height swapped, 54x86. Only the bounds are decoded.
        assertEquals("54x86", bounds.outWidth + "x" + bounds.outHeight);
        // The second camera answer serves the crop screen; after it the avatar URL changes and
        // must point under the server's "files/".
        AppDriver.deviceCamera(setting, AppDriver.photo(""));  // the crop screen
        Backend.until(() -> !before.equals(user().get("avatar_url").getAsString()));
        assertTrue(uploaded(user().get("avatar_url").getAsString()));

        Activity nickname = AppDriver.open(setting, "昵称");
        AppDriver.type(nickname, R.id.edit_input, "小王");
        AppDriver.clickId(nickname, R.id.btn_confirm);
        Backend.until(nickname::isFinishing);

        AppDriver.choose(setting, "性别", "女");
        Backend.until(() -> AppDriver.texts(setting).contains("女"));

        AppDriver.click(setting, "生日");
        DatePickerDialog birthday = (DatePickerDialog) AppDriver.lastDialog();
        // DatePicker months count from zero, so month 4 is May and the shown date is "1990-05-20".
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(() -> AppDriver.texts(setting).contains("1990-05-20"));

        AppDriver.choose(setting, "职业", "产品经理");
        Backend.until(() -> AppDriver.texts(setting).contains("产品经理"));

        JsonObject u = user();
        assertEquals("小王", u.get("nick_name").getAsString());
        // The server stores the choice "女" as "1".
        assertEquals("1", u.get("sex").getAsString());
        assertEquals("1990-05-20", u.get("birthday").getAsString());
        assertEquals("产品经理", u.get("profession").getAsString());
    }

    /** An 86x54 photo whose EXIF says the camera was turned a quarter. */
    private static byte[] turnedPhoto() throws java.io.IOException {
        // A temp file holds the photo so ExifInterface can write only the orientation tag; the
        // pixels stay 86x54 and just the tag says turned.
        java.io.File file = java.io.File.createTempFile("turned", ".jpg");
        java.nio.file.Files.write(file.toPath(), AppDriver.photo(""));
        android.media.ExifInterface exif = new android.media.ExifInterface(file.getPath());
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    @Test
    public void qualificationInfoIsSavedWithTheAddressPickedOnTheMap() {
        AppDriver.device();
        // Places registered by earlier tests are cleared so the search answers only with these
        // three.
        PoiSearch.clearPois();
        PoiInfo office = new PoiInfo();
        office.name = "中关村大厦";
        office.address = "中关村大街27号";
        office.location = new LatLng(39.9831, 116.3152);
        // two shops at the office's own point, listed before it nearby: the office picked from the search is sent
        PoiSearch.addPoi("商场", place("海龙大厦", "中关村大街1号", office.location));
        PoiSearch.addPoi("商场", place("鼎好电子城", "中关村大街3号", office.location));
        PoiSearch.addPoi("写字楼", office);
        // The device reports a GPS fix a few metres from the office, in 北京市, which the picker uses
        // as its starting point.
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(39.9830);
        here.setLongitude(116.3150);
        here.setCity("北京市");
        LocationClient.setDeviceLocation(here);
        Activity qualification = AppDriver.open(userInfo(), "资质信息");
        AppDriver.clickId(qualification, R.id.meiv_company_address);
        Activity picker = AppDriver.next(5000);
        AppDriver.click(picker, "搜索");
        AppDriver.type(picker, R.id.et_search, "中关村");
        AppDriver.click(picker, "中关村大厦"); // the search result
        AppDriver.click(picker, "发送");
        // The picker's result is handed back to the qualification screen, which shows the address
        // followed by the place name.
        AppDriver.returnResult(qualification, picker);
        assertTrue(AppDriver.texts(qualification).contains("中关村大街27号中关村大厦"));
        AppDriver.choose(qualification, "职业", "教师");
        AppDriver.type(qualification, R.id.meiv_company_name, "第一中学");
        AppDriver.type(qualification, R.id.meiv_name, "王大");
        AppDriver.type(qualification, R.id.meiv_phone, "13700000001");
        AppDriver.choose(qualification, "关系", "父母");
        // With the keyboard up the save button must be hidden; it is lowered again before "保存" is
        // tapped.
        AppDriver.keyboard(qualification, true);
        assertFalse("the button gives the keyboard room", qualification.findViewById(R.id.btn_confirm_info).isShown());
        AppDriver.keyboard(qualification, false);
        AppDriver.click(qualification, "保存");
        Backend.until(qualification::isFinishing);

        JsonObject u = user();
        assertEquals("教师", u.get("profession").getAsString());
        assertEquals("第一中学", u.get("company_name").getAsString());
        assertEquals("王大", u.get("contacts_name").getAsString());
        assertEquals("13700000001", u.get("contacts_phone").getAsString());
        assertEquals("父母", u.get("contacts_relation").getAsString());
        assertEquals("中关村大街27号中关村大厦", u.get("company_address").getAsString());
    }

    @Test
    public void emailIsChangedAndShownInAccountSettings() {
        Activity account = AppDriver.open(userInfo(), "账户设置");
        // "去设置" shows the user starts with no email, so the later text comes from the change.
        Backend.until(() -> AppDriver.texts(account).contains("去设置"));
        Activity email = AppDriver.open(account, "邮箱");
        AppDriver.type(email, R.id.edit_input, "wang@example.com");
        AppDriver.clickId(email, R.id.btn_confirm);
        Backend.until(email::isFinishing);
        Backend.until(() -> AppDriver.texts(account).contains("wang@example.com"));
        assertEquals("wang@example.com", user().get("email").getAsString());
    }

    @Test
    public void weChatIsBoundThenUnbound() {
        Activity account = AppDriver.open(userInfo(), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        AppDriver.click(account, "微信");
        // WeChat answers success with an auth code; the server stores an open id of "wx_" plus
        // that code.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "code8484");
        Backend.until(() -> AppDriver.texts(account).contains("微信用户8484"));
        assertEquals("wx_code8484", user().getAsJsonObject("wechat_info").get("wx_open_id").getAsString());

        AppDriver.click(account, "微信");
        // Tapping a bound WeChat asks for confirmation in a dialog, and only its "解除绑定" button
        // removes "wechat_info".
        AppDriver.click(AppDriver.dialog("解除绑定"), "解除绑定");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        assertFalse(user().has("wechat_info"));
    }

    // ---- rules and error paths ----

    @Test
    public void blankNicknameAndMalformedEmailAreRefused() {
        Activity info = userInfo();
        Activity nickname = AppDriver.open(AppDriver.open(info, "个人信息"), "昵称");
        // Two spaces count as blank, so the nickname is refused with a toast.
        AppDriver.type(nickname, R.id.edit_input, "  ");
        AppDriver.clickId(nickname, R.id.btn_confirm);
        assertEquals("昵称不能为空", AppDriver.lastToast());

        Activity email = AppDriver.open(AppDriver.open(info, "账户设置"), "邮箱");
        AppDriver.type(email, R.id.edit_input, "wang@");
        AppDriver.clickId(email, R.id.btn_confirm);
        assertEquals("邮箱格式不正确", AppDriver.lastToast());
        // Waiting for the server to go quiet makes sure no request went out before checking that
        // nothing changed: the nickname is still the default and the email empty.
        Backend.quiet();
        assertFalse(email.isFinishing());
        assertEquals("用户0072", user().get("nick_name").getAsString());
        assertEquals("", user().get("email").getAsString());
    }

    @Test
    public void qualificationNeedsAValidContactPhone() {
        // Every qualification field except the contact phone is prefilled, so the phone alone
        // decides whether save is enabled: 7 digits keep it off, 11 turn it on.
        Backend.fixture("user?phone=" + PHONE + "&profession=" + Backend.enc("教师") + "&company_name=" + Backend.enc("第一中学")
                + "&company_address=" + Backend.enc("科技园一路8号") + "&contacts_name=" + Backend.enc("王大")
                + "&contacts_relation=" + Backend.enc("父母"));
        Activity qualification = AppDriver.open(userInfo(), "资质信息");
        View save = qualification.findViewById(R.id.btn_confirm_info);
        AppDriver.type(qualification, R.id.meiv_phone, "1370000");
        assertFalse(save.isEnabled());
        AppDriver.type(qualification, R.id.meiv_phone, "13700000001");
        assertTrue(save.isEnabled());
    }

    @Test
    public void aWeChatBoundToAnotherAccountOrACancelledAuthBindsNothing() {
        Backend.fixture("user?phone=13900000099");
        Activity account = AppDriver.open(userInfo(), "账户设置");
        Backend.until(() -> AppDriver.texts(account).contains("未绑定"));
        AppDriver.click(account, "微信");
        // A cancelled auth only shows "用户取消"; the next step starts from the same unbound state.
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", AppDriver.lastToast());

        // the same WeChat user already signs in to another account
        String other = Backend.fixture("user?phone=13900000099").getAsJsonObject().get("token").getAsString();
        // Posting code9999 with the other user's token binds that WeChat to the other account
        // first, so this account's bind with the same code must fail.
        Backend.post("Wechatformoveterminal/getWechatUserInfo?c_t=" + other + "&code=code9999");
        AppDriver.click(account, "微信");
        AppDriver.weChatAnswers(BaseResp.ErrCode.ERR_OK, "code9999");
        Backend.until(() -> "该微信已绑定其他账号".equals(AppDriver.lastToast()));
        assertTrue(AppDriver.texts(account).contains("未绑定"));
        assertFalse(user().has("wechat_info"));
    }

    // ---- helpers ----

    /** "个人设置" on the Me tab of a logged-in tenant. */
    private static Activity userInfo() {
        // The main screen is obtained while still logged out; login follows, and quiet() lets the
        // Me tab load before "个人设置" is opened.
        Activity main = AppDriver.mainScreen();
        Backend.loginAs(PHONE);
        AppDriver.click(main, "我的");
        Backend.quiet();
        return AppDriver.open(main, "个人设置");
    }

    /** A place of the map service, at this point. */
    private static PoiInfo place(String name, String address, LatLng location) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.address = address;
        poi.location = location;
        return poi;
    }

    private static JsonObject user() {
        return Backend.user(PHONE);
    }

    private static boolean uploaded(String url) {
        // An avatar counts as uploaded when its URL starts with the test server's base URL
        // followed by "files/".
        return url.startsWith(Backend.start().baseUrl() + "files/");
    }
}
