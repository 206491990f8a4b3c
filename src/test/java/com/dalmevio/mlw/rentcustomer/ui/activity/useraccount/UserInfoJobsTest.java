/*
 * Tests the personal centre reached from the Me tab: its real-name state, the rows that open other
 * screens, clearing the image cache, and logging out or cancelling the logout. setUp seeds one
 * user with a nick name and a real-name record and logs that user in, so every test starts logged
 * in. confirm checks the message of the latest alert, presses its positive button and idles the
 * main looper. opens taps a row and reads the class of the screen it started. freshGlide resets
 * Glide's singletons through reflection, so clearing acts on this test's cache folder.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist.BankCardListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.AccountSettingActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.QualificationInfoActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings.UserInfoSettingActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwItemView;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The personal centre ("个人设置" in Me) and logging out from it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        // The nick name is URL-encoded because it is Chinese. The main screen must stop showing it
        // after logout.
        Backend.fixture("user?phone=13800000069&nick_name=" + android.net.Uri.encode("小九"));
        Backend.fixture("realname?phone=13800000069");
        Backend.loginAs("13800000069");
    }

    @Test
    public void personalCentreShowsTheRealNameStateTheRowsAndClearsTheCache() throws Exception {
        // A 2048-byte file, 2 KB, is written into the image cache folder, so the cache row shows a
        // size in KB instead of 0B.
        File cache = FileUtil.getCacheSubDir(RuntimeEnvironment.getApplication(), "glide_image_cache");
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[2048]);
        }
        Activity userInfo = AppDriver.openUserInfo(AppDriver.mainScreen());
        Backend.until(() -> AppDriver.texts(userInfo).contains("已认证"));
        MlwItemView cacheRow = userInfo.findViewById(R.id.miv_cache);
        // The screen's texts are the assertion message, so a failure shows what the row displayed.
        assertTrue(AppDriver.texts(userInfo), AppDriver.findText(cacheRow, "0B") == null
                && AppDriver.texts(userInfo).contains("KB"));

        // Each row is checked by the component of the intent it starts; the started screen is not
        // run.
        assertEquals(AccountSettingActivity.class.getName(), opens(userInfo, R.id.ll_setting_account));
        assertEquals(UserInfoSettingActivity.class.getName(), opens(userInfo, R.id.ll_setting_user_info));
        assertEquals(QualificationInfoActivity.class.getName(), opens(userInfo, R.id.miv_qualifications));
        assertEquals(BankCardListActivity.class.getName(), opens(userInfo, R.id.miv_bank_card));

        // Glide is rebuilt before clearing, so the clearing empties this test's folder and the row
        // falls to 0B.
        freshGlide();
        AppDriver.clickId(userInfo, R.id.miv_cache);
        confirm("确定要清除缓存吗？");
        Backend.until(() -> AppDriver.findText(cacheRow, "0B") != null);
    }

    @Test
    public void logOutForgetsTheTokenAndTheUserAndMeShowsLoggedOut() {
        Activity main = AppDriver.mainScreen();
        Activity userInfo = AppDriver.openUserInfo(main);
        AppDriver.clickId(userInfo, R.id.miv_logout);
        confirm("确定要退出吗？");
        // Logging out finishes the personal centre, invalidates the token and removes both the
        // token and the user from preferences.
        assertTrue(userInfo.isFinishing());
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
        assertNull(SPManager.getInstance().getString("token", null));
        assertNull(SPManager.getInstance().getString("user", null));
        // After a short run, the main screen shows 登录/注册 and no longer the nick name.
        AppDriver.runFor(50);
        assertNotNull(AppDriver.findText(main.getWindow().getDecorView(), "登录/注册"));
        assertNull(AppDriver.findText(main.getWindow().getDecorView(), "小九"));
    }

    // ---- rules and error paths ----

    @Test
    public void cancellingTheLogOutKeepsTheUserLoggedIn() {
        Activity userInfo = AppDriver.openUserInfo(AppDriver.mainScreen());
        AppDriver.clickId(userInfo, R.id.miv_logout);
        AlertDialog dialog = (AlertDialog) AppDriver.lastDialog();
        // The negative button closes the dialog and leaves the screen and the token as they were.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.runFor(50);
        assertFalse(dialog.isShowing());
        assertFalse(userInfo.isFinishing());
        assertTrue(RequestParamKeeper.getInstance().isTokenValid());
    }

    // ---- helpers ----

    /**
     * Glide and its disk cache are singletons that outlive a test's application and its cache
     * folder (earlier tests' screens still load images): the next use makes them anew, from this
     * test's application, as in an app that has just started.
     */
    private static void freshGlide() throws ReflectiveOperationException {
        // Glide's private static tearDown drops the Glide singleton.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // The static wrapper field of DiskLruCacheWrapper holds the shared disk cache. It is set
        // to null so the next use builds one for the current cache folder.
        java.lang.reflect.Field diskCache = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
    }


    /** Taps a row and gives the screen it opens. */
    private static String opens(Activity screen, int row) {
        AppDriver.clickId(screen, row);
        // The tap must start an intent with an explicit component, whose class name is returned.
        return AppDriver.nextIntent().getComponent().getClassName();
    }

    /** The confirm dialog with this message, answered "确定". */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) AppDriver.lastDialog();
        // Fails unless the latest dialog shows exactly this message, so the wrong dialog is never
        // confirmed.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the button posts before the caller checks the results.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
