/*
 * Drives the message centre and message list through Robolectric against the fake backend. Each
 * test first seeds messages for one logged-in phone, then walks the screens as a user would. It
 * checks both what the screens show and what the backend stored. The helpers message and stored
 * write and read messages through backend fixtures. itemShowing and assertRow find rows in the
 * recycler views, and messageCentre opens the entry screen from the home page. setUp resets the
 * backend and logs in again before every test, so each test starts from the reset state.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.ui.activity.NotificationRouterActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.coupon.CouponListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** Message centre, message list: open and delete a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Every fixture and the login use this one number, so seeded messages belong to the logged-in
     * user.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        Backend.start();
        // The order matters: the backend is reset and any login is cleared before PHONE logs in,
        // so the session belongs to the reset backend.
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.loginAs(PHONE);
    }

    /** The message centre as a user opens it: the message icon of the home page. */
    private static Activity messageCentre() {
        Activity main = AppDriver.mainScreen();
        AppDriver.clickId(main, R.id.message);
        // The screen started by the tap is taken up and checked to be the message centre before
        // any test uses it.
        Activity centre = AppDriver.next(2000);
        assertEquals(MessageActivity.class, centre.getClass());
        return centre;
    }

    @Test
    public void messageCentreShowsEachTypeWithItsLatestMessageAndUnreadCount() {
        // Two bill messages (type 1) and one system message (type 3) are seeded, but nothing of
        // type 2. The middle row must therefore show its empty text, 暂无消息.
        message(1, "五月房租账单", null);
        message(1, "六月房租账单", null);
        message(3, "系统维护通知", null);
        Activity centre = messageCentre();
        View root = centre.getWindow().getDecorView();
        // Rows fill in after the backend answers. Waiting for the newer bill title makes sure the
        // list has loaded before rows are counted.
        Backend.until(() -> AppDriver.findText(root, "六月房租账单") != null);
        RecyclerView rows = centre.findViewById(R.id.rv_message_type);
        // Three rows, one per type in type order 1, 2, 3, however many messages each type has.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The bill row shows the later of its two titles and an unread count of 2, one per seeded
        // bill. The activity row has no messages, so its count view must be gone.
        assertRow(rows, 0, "账单消息", "六月房租账单", "2");
        assertRow(rows, 1, "活动消息", "暂无消息", null);
        assertRow(rows, 2, "系统消息", "系统维护通知", "1");
        // The seeded messages carry today's time, so the first row's date reads 今天.
        assertNotNull(AppDriver.findText(rows.getChildAt(0), "今天"));
    }

    @Test
    public void aMessageOfTheListOpensTheScreenItNamesAndALongPressDeletesOne() {
        // Both messages are type 2, and only the first carries a direction. A click on that
        // message routes by its direction.
        message(2, "优惠券到账", "couponList");
        message(2, "春季活动", null);
        Activity centre = messageCentre();
        View root = centre.getWindow().getDecorView();
        Backend.until(() -> AppDriver.findText(root, "春季活动") != null);
        ((RecyclerView) centre.findViewById(R.id.rv_message_type)).getChildAt(1).performClick();
        // The clicked row is index 1, the type 2 row, given the type order checked in the first
        // test.
        Activity list = AppDriver.next(2000);
        assertEquals(MessageListActivity.class, list.getClass());
        RecyclerView items = list.findViewById(R.id.rv_list);
        // Both items must be laid out before itemShowing can find either of them.
        Backend.until(() -> AppDriver.findText(items, "春季活动") != null && AppDriver.findText(items, "优惠券到账") != null);

        // The item with direction couponList goes through NotificationRouterActivity, which opens
        // CouponListActivity and finishes itself.
        itemShowing(items, "优惠券到账").performClick();
        Activity router = AppDriver.next(2000);
        assertEquals(NotificationRouterActivity.class, router.getClass());
        assertEquals(CouponListActivity.class, AppDriver.next(2000).getClass());
        assertTrue(router.isFinishing());

        // the older message is the second row
        itemShowing(items, "优惠券到账").performLongClick();
        // The long press posts its dialog. Idling the main looper lets the dialog show before
        // lastDialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView choices = ((androidx.appcompat.app.AlertDialog) AppDriver.lastDialog()).getListView();
        assertEquals("删除", ((android.widget.TextView) choices.getChildAt(0)).getText().toString());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Choosing 删除 sends the delete. The wait polls the backend dump until that message is
        // flagged _deleted.
        Backend.until(() -> stored("优惠券到账").get("_deleted").getAsBoolean());
        // After the list refreshes, only the other message is left, as the single child.
        AppDriver.runFor(500);
        assertNotNull(AppDriver.findText(items, "春季活动"));
        assertEquals(1, items.getChildCount());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsToldAndLoggedOut() {
        Activity main = AppDriver.mainScreen();
        AppDriver.clickId(main, R.id.message);
        // The centre is built by hand from the intent the tap produced, so the test holds its
        // controller and can drive its lifecycle.
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class, AppDriver.nextIntent()).setup();
        Backend.until(() -> AppDriver.findText(centre.get().getWindow().getDecorView(), "系统消息") != null);
        // The server forgets the session while the user is away from the screen.
        centre.pause().stop();
        // Resetting the backend while the screen is stopped drops the session. When the screen
        // resumes and reloads, it toasts the expired login and the stored token is no longer
        // valid.
        Backend.fixture("reset");
        centre.restart().start().resume();
        Backend.until(() -> "登录过期，请重新登录".equals(AppDriver.lastToast()));
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    // ---- helpers ----

    private static void message(int type, String title, String direction) {
        try {
            // The title is URL-encoded because it holds Chinese characters, and direction is added
            // only when it is given. UTF-8 is always supported, so the checked exception is
            // rethrown unchecked.
            Backend.fixture("message?phone=" + PHONE + "&type=" + type + "&title=" + URLEncoder.encode(title, "UTF-8")
                    + (direction == null ? "" : "&direction=" + direction));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject stored(String title) {
        // Scans the dump of every stored message, deleted ones included, and returns the first
        // with this title. No match fails the test.
        for (JsonElement m : Backend.fixture("dump?kind=messages").getAsJsonArray()) {
            if (title.equals(m.getAsJsonObject().get("title").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no message " + title);
    }

    private static View itemShowing(RecyclerView items, String title) {
        // Searches only the children laid out at the moment, not every adapter item.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppDriver.findText(items.getChildAt(i), title) != null) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + title);
    }

    private static void assertRow(RecyclerView rows, int index, String type, String latest, String unread) {
        View row = rows.getChildAt(index);
        assertNotNull(AppDriver.findText(row, type));
        assertNotNull(AppDriver.findText(row, latest));
        android.widget.TextView count = row.findViewById(R.id.tv_message_count);
        // A null unread means the count badge must be GONE; otherwise its text must equal the
        // given count.
        if (unread == null) {
            assertEquals(View.GONE, count.getVisibility());
        } else {
            assertEquals(unread, count.getText().toString());
        }
    }
}
