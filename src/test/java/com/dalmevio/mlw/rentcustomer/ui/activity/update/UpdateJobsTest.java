/*
 * Checks the in-app update flow. A version fixture makes backend answers carry an update, and the
 * main screen then shows an update dialog. Its buttons start a DownloadManager download, open a
 * browser chooser for a store update, or dismiss the dialog. setUp removes the two stored
 * preferences for the dialog's expiry and the current version code, so each test meets the dialog
 * afresh. updateDialog and updateDialogs look only at dialogs owned by the given screen that hold
 * the confirm button, because dialogs of earlier screens stay in Robolectric's shown list. tap
 * clicks and then idles the main looper, so what the click posts runs before the next check.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.ui.activity.SearchActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** In-app update: an answer carrying "update" opens the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        // Without this, a cancel in an earlier test would keep the dialog hidden, as the cancel
        // test shows for the same day.
        SPManager.getInstance().remove("update_dialog_expiration_time");
        SPManager.getInstance().remove("current_version_code");
    }

    @Test
    public void anAnswerCarryingAnUpdateOpensTheDialogAndUpdatingDownloadsAndInstallsTheApk() {
        // The fixture returns the APK url the download must use.
        String url = Backend.fixture("version?version=9.9.9").getAsJsonObject().get("url").getAsString();
        Activity main = AppDriver.mainScreen();
        // The dialog appears only after an answer arrives, so the test waits for it.
        Backend.until(() -> updateDialog(main) != null);
        Dialog dialog = updateDialog(main);
        View root = dialog.getWindow().getDecorView();
        // Only one update dialog may be owned by this screen.
        assertEquals(1, updateDialogs(main));
        assertNotNull(AppDriver.findText(root, "发现新版本"));
        assertNotNull(AppDriver.findText(root, "(V9.9.9)"));
        assertNotNull(AppDriver.findText(root, "修复已知问题"));
        tap(AppDriver.findText(root, "立即更新"));
        assertFalse(dialog.isShowing());

        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager device = shadowOf(downloads);
        // Exactly one download is queued. It is for the fixture url and is titled HomeRent_ plus
        // the version plus .apk.
        assertEquals(1, device.getRequestCount());
        assertEquals("开始下载......", AppDriver.lastToast());
        DownloadManager.Request request = onlyRequest(device);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("HomeRent_9.9.9.apk", shadowOf(request).getTitle().toString());

        // The device finishes the download; installing from the app is allowed.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful and installs from the app are allowed. Broadcasting
        // DOWNLOAD_COMPLETE then makes the app start a VIEW intent on the APK with the
        // package-archive type.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Intent install = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("HomeRent_9.9.9.apk"));
    }

    @Test
    public void aForcedUpdateHasNoCancelAndIgnoresBack() {
        // force=1 asks for a forced update.
        Backend.fixture("version?version=9.9.9&force=1");
        Activity main = AppDriver.mainScreen();
        Backend.until(() -> updateDialog(main) != null);
        Dialog dialog = updateDialog(main);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        // Back is sent as a down and an up event and the looper is idled, because a dialog acts on
        // the key up. The dialog still showing means back was ignored.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCancelledUpdateIsNotOfferedAgainTheSameDay() {
        Backend.fixture("version?version=9.9.9");
        Activity main = AppDriver.mainScreen();
        Backend.until(() -> updateDialog(main) != null);
        // Cancelling stores the dialog's expiry. A new main screen, given a second to receive
        // answers, then shows no dialog.
        tap(AppDriver.findText(updateDialog(main).getWindow().getDecorView(), "取消"));
        assertNull(updateDialog(main));

        Activity again = AppDriver.mainScreen();
        AppDriver.runFor(1000);
        assertNull(updateDialog(again));
    }

    @Test
    public void aStoreUpdateOpensTheBrowserChooserAndDeniedStorageIsToldAsATip() {
        // store=1 with a url makes 立即更新 open that url instead of downloading.
        Backend.fixture("version?version=9.9.9&store=1&url=http://m.rental.example/download");
        Activity main = AppDriver.mainScreen();
        Backend.until(() -> updateDialog(main) != null);
        // A browser that resolves the url is registered, so the chooser has a target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://m.rental.example/download")), browser());
        tap(AppDriver.findText(updateDialog(main).getWindow().getDecorView(), "立即更新"));
        Intent chooser = AppDriver.nextIntent();
        // The chooser wraps a VIEW intent for the store url.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://m.rental.example/download",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // The expiry is removed and a newer version is served, so the dialog shows again.
        SPManager.getInstance().remove("update_dialog_expiration_time");
        Backend.fixture("version?version=9.9.10");
        AppDriver.device();
        // With storage denied, 立即更新 only toasts a tip ending in 需要存储权限 and queues no download.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity denied = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Backend.until(() -> updateDialog(denied) != null);
        tap(AppDriver.findText(updateDialog(denied).getWindow().getDecorView(), "立即更新"));
        assertTrue(AppDriver.lastToast().endsWith("需要存储权限"));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void anUpdateArrivingWhileAScreenIsStoppedIsAddedToItWithoutACrash() {
        AppDriver.device();
        // The search screen is set up before any update is served, so it shows no dialog of its
        // own.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        Backend.quiet();
        // the tenant leaves the search screen: it saves its state and stops
        search.pause().saveInstanceState(new Bundle()).stop();

        // the answers of the screen it went on to carry an update
        Backend.fixture("version?version=9.9.9");
        // Answers on the main screen carry the update. The stopped search screen, whose state is
        // already saved, still gets the update fragment under its tag. The wait ends only if that
        // add goes through.
        AppDriver.mainScreen();
        Backend.until(() -> search.get().getSupportFragmentManager().findFragmentByTag("update_dialog_fragment") != null);
    }

    // ---- helpers ----

    /** A tap, with what it posts handled (the bound buttons take one tap at a time). */
    private static void tap(View v) {
        v.performClick();
        // Idling runs what the click posted, so the next check sees its result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The one download the device was asked for (its id counts on across tests). */
    private static DownloadManager.Request onlyRequest(ShadowDownloadManager device) {
        // Request ids keep counting across tests, so ids 0 to 999 are scanned and the first
        // existing request is returned. If none is found, the test fails.
        for (long id = 0; id < 1000; id++) {
            if (device.getRequest(id) != null) {
                return device.getRequest(id);
            }
        }
        throw new AssertionError("no download");
    }

    private static android.content.pm.ResolveInfo browser() {
        // A bare resolve entry with a package and an activity name is enough for the browser
        // intent to resolve.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        return info;
    }

    /** The update dialog showing over this screen (screens of earlier tests may still answer the bus). */
    private static Dialog updateDialog(Activity screen) {
        // Keeps a dialog only if it is showing, is owned by this screen and holds the
        // confirm-update button. Returns null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getOwnerActivity() == screen && d.findViewById(R.id.btn_confirm_update) != null) {
                return d;
            }
        }
        return null;
    }

    private static int updateDialogs(Activity screen) {
        // Counts with the same three conditions as updateDialog, so a second, stacked update
        // dialog would show up here.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getOwnerActivity() == screen && d.findViewById(R.id.btn_confirm_update) != null) {
                n++;
            }
        }
        return n;
    }
}
