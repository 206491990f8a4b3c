/*
 * Drives the About screen through real clicks, with the StubServer backend reset and no user
 * logged in. The screen is reached from the main screen's "me" tab. Its rows open WebActivity, a
 * browser intent and a share panel, and the panel's entries and its back-key handling are checked.
 * AppDriver supplies the clicks, the text lookup and the activities and intents that get started.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About page and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    /** The About page as a user opens it: "关于示例租房" on the "me" tab. */
    private static Activity about() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "关于示例租房");
        // The label found is a view inside the row, so the code climbs through its parents to the
        // first clickable one, which is the row that opens About.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Activity about = AppDriver.next(2000);
        assertEquals(AboutActivity.class, about.getClass());
        return about;
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementsTheWebsiteAndTheSharePanel() {
        Activity about = about();
        View root = about.getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "关于示例之家"));
        assertNotNull(AppDriver.findText(root, "1.0.0"));
        // The agreement row starts WebActivity with the address in its url extra, while the
        // website row below leaves the app through a plain ACTION_VIEW intent.
        AppDriver.clickId(about, R.id.miv_user_service_protocol);
        Intent page = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.rental.example/app/userservice", page.getStringExtra("url"));
        AppDriver.clickId(about, R.id.miv_website);
        Intent site = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://m.rental.example/", site.getDataString());

        AppDriver.clickId(about, R.id.miv_share);
        GridView ways = AppDriver.find(about, GridView.class);
        assertTrue(ways.isShown());
        assertEquals("微信", label(ways, 0));
        assertEquals("朋友圈", label(ways, 1));
        assertEquals("短信", label(ways, 2));
        // Position 2 is the SMS entry by the labels above; choosing it starts an SMS intent whose
        // body ends with the download link, and it hides the panel.
        ways.performItemClick(null, 2, 2);
        Intent sms = AppDriver.nextIntent();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").endsWith("http://m.rentapp.example/download/share"));
        assertFalse(ways.isShown());
    }

    @Test
    public void sharingToWeChatWithoutWeChatIsToldAndBackClosesThePanelFirst() {
        Activity about = about();
        AppDriver.clickId(about, R.id.miv_share);
        GridView ways = AppDriver.find(about, GridView.class);
        // Position 0 is WeChat, which the test device lacks, so the app shows only a toast.
        ways.performItemClick(null, 0, 0);
        assertEquals("未安装微信", AppDriver.lastToast());

        AppDriver.clickId(about, R.id.miv_share);
        assertTrue(ways.isShown());
        // Back pressed while the panel is open only hides the panel and leaves the activity
        // running.
        about.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(ways.isShown());
        assertFalse(about.isFinishing());
    }

    /**
     * Builds the adapter's view for the given position and reads its text, so the adapter's item
     * views must be TextViews.
     */
    private static String label(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
    }
}
