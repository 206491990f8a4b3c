/*
 * Drives the service-order screens under Robolectric against the fixture backend. Each test starts
 * from a reset backend with the tenant logged in, files repairs straight through
 * ServiceOrderRepository via reportedRepair, and moves them along with "repair?id=…&status=…"
 * fixtures. It then walks from the Me tab to the order list and the order detail. The detail's
 * btn_confirm, read through button, is the one action button whose text, enabled state and
 * visibility follow the order's state. Outcomes are checked twice: on screen, and in the backend's
 * service_orders dump read by order.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.ImagePagerActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.CustomerServiceActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

/** My service orders, cancelling a repair, rating a service and the follow-up. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderJobsTest {
    /**
     * The tenant who logs in, owns the contract fixture and is passed as the repair's contact
     * phone.
     */
    private static final String PHONE = "13900000052";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.loginAs(PHONE);
    }


    @Test
    public void myOrdersByStatusTabAndTheOrderDetail() {
        // Two orders: the first stays in its initial status and the second, carrying one photo
        // served by the test backend, is moved to status 4. So the all tab lists 2, the "1" tab 1,
        // the "4" tab 1 and the "10" tab none.
        reportedRepair("水龙头", "[]");
        String visit = reportedRepair("空调", "[\"" + Backend.start().baseUrl() + "files/ac.jpg\"]");
        Backend.fixture("repair?id=" + visit + "&status=4");

        Activity list = ordersScreen();
        // A null status selects the all tab.
        assertEquals(2, rows(list, null).getAdapter().getItemCount());
        AppDriver.click(list, "受理中");
        // Tabs are clicked by label, but their pages are found by the fragment's status argument;
        // here "受理中" is the "1" page.
        Backend.until(() -> rows(list, "1").getAdapter().getItemCount() == 1);
        // The "10" page is checked without clicking its tab, so its fragment must already exist.
        Backend.until(() -> AppDriver.findText(tab(list, "10"), "您暂时没有订单") != null);
        AppDriver.click(list, "待上门");
        RecyclerView waiting = rows(list, "4");
        Backend.until(() -> waiting.getAdapter().getItemCount() == 1);

        // The only row in the status-4 page is the air-conditioner order.
        waiting.getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        assertEquals(RepairServiceOrderDetailActivity.class, detail.getClass());
        Backend.until(() -> AppDriver.texts(detail).contains("李师傅"));
        String shown = AppDriver.texts(detail);
        // The order number is shown as "WX" followed by the backend id.
        assertTrue(shown.contains("家电-空调") && shown.contains("待上门") && shown.contains("WX" + visit));
        // At status 4 the detail still offers cancelling.
        assertEquals("取消订单", button(detail).getText().toString());

        RecyclerView photos = detail.findViewById(R.id.image_list).findViewById(R.id.recyclerView);
        // A synthesized touch is used rather than performClick because the photo list reacts
        // through item touch listeners.
        tap(photos, photos.getChildAt(0));
        Intent pager = AppDriver.nextIntent();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The "date" extra carries the photo URL list; its first entry must be the URL the repair
        // was filed with.
        assertEquals(Backend.start().baseUrl() + "files/ac.jpg", pager.getStringArrayListExtra("date").get(0));
        AppDriver.click(detail, "联系客服");
        assertEquals(CustomerServiceActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
    }

    @Test
    public void cancelARepairWithAReason() {
        String id = reportedRepair("水龙头", "[]");
        // The order is left in its initial status, where cancelling takes effect at once.
        Activity detail = detailScreen();
        AppDriver.click(detail, "取消订单");
        Activity cancel = AppDriver.next(5000);
        AppDriver.type(cancel, R.id.edt_cancel_reason, "已自行修好");
        AppDriver.clickId(cancel, R.id.btn_confirm);

        Backend.until(() -> cancel.isFinishing());
        Backend.until(() -> AppDriver.texts(detail).contains("已取消"));
        // Once cancelled, the action button is hidden.
        assertEquals(View.GONE, button(detail).getVisibility());
        JsonObject order = order(id);
        // The backend records -1 as the status and keeps the typed reason under _cancel_reason.
        assertEquals("-1", order.get("client_order_status").getAsString());
        assertEquals("已自行修好", order.get("_cancel_reason").getAsString());
    }

    @Test
    public void onceTheRepairmanIsComingCancellingIsOnlyAnApplication() {
        String id = reportedRepair("水龙头", "[]");
        // Status 4 turns cancelling into a request: status stays 4, is_cancel_applying becomes 1,
        // and the button is disabled with the pending label.
        Backend.fixture("repair?id=" + id + "&status=4");
        Activity detail = detailScreen();
        AppDriver.click(detail, "取消订单");
        Activity cancel = AppDriver.next(5000);
        // no reason given: allowed
        AppDriver.clickId(cancel, R.id.btn_confirm);

        Backend.until(() -> "申请取消中".contentEquals(button(detail).getText()));
        assertFalse(button(detail).isEnabled());
        assertEquals("4", order(id).get("client_order_status").getAsString());
        assertEquals("1", order(id).get("is_cancel_applying").getAsString());
    }

    @Test
    public void rateAServiceThenAddAFollowUpRating() {
        String id = reportedRepair("水龙头", "[]");
        // The order is stepped through 4 before 10, and 10 is shown as "已完成".
        Backend.fixture("repair?id=" + id + "&status=4");
        Backend.fixture("repair?id=" + id + "&status=10");
        Activity detail = detailScreen();
        AppDriver.click(detail, "服务评价");
        Activity rating = AppDriver.next(5000);
        assertTrue(AppDriver.texts(rating).contains("李师傅"));
        ((RatingBar) rating.findViewById(R.id.rating_response_speed)).setRating(3);
        AppDriver.type(rating, R.id.edt_comment, "来得有点晚");
        AppDriver.clickId(rating, R.id.btn_confirm);

        Backend.until(() -> rating.isFinishing());
        Backend.until(() -> "追评".contentEquals(button(detail).getText()));
        assertTrue(AppDriver.texts(detail).contains("已完成"));
        AppDriver.click(detail, "追评");
        Activity followUp = AppDriver.next(5000);
        // The follow-up screen opens prefilled with the first comment.
        assertEquals("来得有点晚", ((TextView) followUp.findViewById(R.id.edt_comment)).getText().toString());
        AppDriver.type(followUp, R.id.edt_comment, "修得很牢");
        AppDriver.clickId(followUp, R.id.btn_confirm);

        Backend.until(() -> followUp.isFinishing());
        // After the follow-up the button is hidden, and the backend holds the two ratings in the
        // order they were given.
        Backend.until(() -> button(detail).getVisibility() == View.GONE);
        JsonArray ratings = order(id).getAsJsonArray("_ratings");
        assertEquals(2, ratings.size());
        JsonObject first = ratings.get(0).getAsJsonObject();
        assertEquals("3.0", first.get("speed").getAsString());
        assertEquals("5.0", first.get("quality").getAsString());
        assertEquals("来得有点晚", first.get("content").getAsString());
        assertEquals("修得很牢", ratings.get(1).getAsJsonObject().get("content").getAsString());
    }

    /** A repair the tenant reported through the app's repository; gives its id. */
    private static String reportedRepair(String goods, String photos) {
        // A status-2 contract for the tenant supplies the contract id and house title the repair
        // is filed against.
        JsonObject c = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject();
        // The appointment is 86400 past the backend clock's "now", which advance=0 reads without
        // moving.
        long tomorrow = Backend.fixture("clock?advance=0").getAsJsonObject().get("now").getAsLong() + 86400;
        // A one-element array, so the anonymous callback can set a flag the enclosing method then
        // waits on.
        final boolean[] done = new boolean[1];
        ServiceOrderRepository.getInstance().applyOnlineRepair(new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }

            @Override
            public void onError(BaseResponse response) {
                // A rejected filing fails the test with the backend's description.
                throw new AssertionError(response.getDesc());
            }
        }, c.get("contract_id").getAsString(), "", "空调".equals(goods) ? "家电" : "水电", "1", goods, "厨房", "1", "漏水",
                String.valueOf(tomorrow), "1", c.get("title").getAsString(), "", photos, PHONE, "", "");
        Backend.until(() -> done[0]);
        JsonArray all = Backend.fixture("dump?kind=service_orders").getAsJsonArray();
        // The last dumped order is taken as the new one; after two calls the second call returns
        // the second order's id.
        return all.get(all.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject order(String id) {
        // Linear search by id; an unknown id fails the test rather than returning null.
        for (JsonElement e : Backend.fixture("dump?kind=service_orders").getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** Me tab, "我的订单". */
    private static Activity ordersScreen() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_order);
        Activity list = AppDriver.next(5000);
        // Waits until the all tab has rows, so it only returns once at least one order exists.
        Backend.until(() -> rows(list, null).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The only order's detail, from the all tab of my orders. */
    private static Activity detailScreen() {
        Activity list = ordersScreen();
        rows(list, null).getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        // Completed orders may hide the button, so "已完成" on screen also counts as loaded.
        Backend.until(() -> button(detail).getVisibility() == View.VISIBLE || AppDriver.texts(detail).contains("已完成"));
        return detail;
    }

    /** The page of the tab whose status filter is this (null: all). */
    private static View tab(Activity list, String status) {
        // Objects.equals lets a null status match the all tab's fragment. A tab whose fragment has
        // not been created yet fails with "no tab".
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceOrderListFragment
                    && Objects.equals(status, f.getArguments().getString("client_order_status"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static RecyclerView rows(Activity list, String status) {
        return tab(list, status).findViewById(R.id.rv_list);
    }

    /** A finger tap on a list row, as the app's item touch listeners see it. */
    private static void tap(RecyclerView list, View row) {
        // The centre of the row, in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after the DOWN at the same point forms a tap. Idling the main looper then
        // runs whatever the listeners posted.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView button(Activity detail) {
        // btn_confirm serves as the cancel, rate and follow-up button, depending on the order's
        // state.
        return detail.findViewById(R.id.btn_confirm);
    }
}
