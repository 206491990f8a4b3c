package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okio.Okio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J51: reporting a repair from the Me tab: goods, fault, photos (gallery or camera), date, submit. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    private static final String PHONE = "13900000051";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    /** Screens left open would go on hearing the app's event bus in the next tests. */
    @After
    public void closeScreens() {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage != Stage.DESTROYED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
                }
            }
        }
    }

    @Test
    public void reportARepairWithAPhotoFromTheGallery() throws IOException {
        Backend.loginAs(PHONE);
        JsonObject contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject();
        File photo = deviceGalleryImage("tap.jpg");

        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_online_warranty);
        Activity goods = AppDriver.next(5000);
        assertEquals(ChooseRepairGoodsActivity.class, goods.getClass());
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        Backend.until(() -> AppDriver.findText(grid, "水龙头") != null);

        tap(grid, AppDriver.findText(grid, "水龙头"));
        Activity info = AppDriver.next(5000);
        assertTrue(AppDriver.texts(info).contains("水龙头报修"));
        View next = info.findViewById(R.id.btn_next);
        AppDriver.click(info, "卫生间");
        assertFalse(next.isEnabled());
        AppDriver.click(info, "漏水");
        assertTrue(next.isEnabled());
        AppDriver.type(info, R.id.et_detail_description, "厨房水龙头一直滴水");

        // photo through the app's own picker
        tapText(info.getWindow().getDecorView(), "+");
        clickInDialog(info.getResources().getStringArray(R.array.upload_image)[1]);
        Intent pick = AppDriver.nextIntent();
        Activity gallery = AppDriver.launch(pick);
        RecyclerView images = gallery.findViewById(R.id.rv_images);
        images.getChildAt(0).performClick();
        AppDriver.click(gallery, "完成(1/3)");
        shadowOf(info).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        Backend.until(() -> uploaded(info));

        AppDriver.clickId(info, R.id.btn_next);
        Activity submit = AppDriver.next(5000);
        assertTrue(AppDriver.texts(submit).contains("漏水,厨房水龙头一直滴水"));
        View send = submit.findViewById(R.id.btn_submission);
        AppDriver.clickId(submit, R.id.meiv_repair_date);
        ListView days = null;
        for (View v : AppDriver.views(AppDriver.lastDialog().getWindow().getDecorView())) {
            days = v instanceof ListView ? (ListView) v : days;
        }
        days.performItemClick(days.getChildAt(1), 1, 1);
        clickInDialog("确定");
        assertTrue(send.isEnabled());
        typeIn(submit.findViewById(R.id.meiv_phone), "1390000");
        assertFalse(send.isEnabled());
        typeIn(submit.findViewById(R.id.meiv_phone), PHONE);
        AppDriver.clickId(submit, R.id.btn_submission);

        Backend.until(() -> submit.isFinishing());
        assertTrue(toasted("提交成功"));
        assertTrue(info.isFinishing() && goods.isFinishing() && !main.isFinishing());
        JsonObject order = Backend.fixture("dump?kind=service_orders").getAsJsonArray().get(0).getAsJsonObject();
        JsonObject item = order.getAsJsonArray("repair_items").get(0).getAsJsonObject();
        assertEquals("水龙头", item.get("item_name").getAsString());
        assertEquals("卫生间", item.get("functional_area").getAsString());
        assertEquals("漏水；厨房水龙头一直滴水", item.get("fault_description").getAsString());
        String url = item.getAsJsonArray("fault_images").get(0).getAsJsonObject().get("url").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Okio.buffer(Okio.source(in)).readByteArray());
        }
        assertEquals(contract.get("contract_id").getAsString(), order.get("_contract").getAsString());
    }

    @Test
    public void withoutAHouseInForceTheRepairIsRefused() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_online_warranty);
        Backend.until(() -> toasted("您还没有示例租房管家，暂时无法申请报修"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void searchedGoodsOpenTheFaultFormAndWithTwoHousesTheAddressIsChosen() {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        String second = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("title").getAsString();
        Activity goods = goodsScreen();
        AppDriver.clickId(goods, R.id.tv_search);
        Intent search = AppDriver.nextIntent();
        Activity finder = AppDriver.launch(search);
        AppDriver.type(finder, R.id.et_search, "冰箱");
        assertTrue(AppDriver.texts(finder).contains(finder.getString(R.string.search_goods_empty)));
        AppDriver.type(finder, R.id.et_search, "空调");
        ((RecyclerView) finder.findViewById(R.id.rv_communitylist)).getChildAt(0).performClick();
        shadowOf(goods).receiveResult(search, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());

        Activity info = AppDriver.next(5000);
        assertTrue(AppDriver.texts(info).contains("空调报修"));
        AppDriver.click(info, "卧室");
        AppDriver.click(info, "不制冷");
        assertFalse(info.findViewById(R.id.btn_next).isEnabled());
        AppDriver.clickId(info, R.id.meiv_house_address);
        Activity houses = AppDriver.next(5000);
        AppDriver.click(houses, second);
        AppDriver.clickId(houses, R.id.btn_commit);
        assertEquals(second, ((TextView) info.findViewById(R.id.meiv_house_address).findViewById(R.id.edit_text)).getText().toString());
        assertTrue(info.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void pastTheFreeRepairDaysTheFormSendsTheTenantBack() {
        Backend.loginAs(PHONE);
        long now = Backend.fixture("clock?advance=0").getAsJsonObject().get("now").getAsLong();
        Backend.fixture("contract?phone=" + PHONE + "&status=2&months=24&start=" + (now - 400 * 86400L));
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        tap(grid, AppDriver.findText(grid, "空调"));
        Activity info = AppDriver.next(5000);
        AlertDialog dialog = (AlertDialog) AppDriver.lastDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing() && goods.isFinishing());
    }

    @Test
    public void aCameraPhotoIsUploadedOnlyWithTheCameraPermission() throws IOException {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        tap(grid, AppDriver.findText(grid, "灯具"));
        Activity info = AppDriver.next(5000);
        String camera = info.getResources().getStringArray(R.array.upload_image)[0];
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tapText(info.getWindow().getDecorView(), "+");
        clickInDialog(camera);
        assertTrue(toasted("未允许示例应用获取拍照权限，请在设置中开启权限后重试"));
        assertNull(AppDriver.nextIntent());

        // the camera app writes the shot where the app asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapText(info.getWindow().getDecorView(), "+");
        clickInDialog(camera);
        Intent capture = AppDriver.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file the app's FileProvider maps that uri to (file_paths.xml: cache_images = <cache>/images)
        assertEquals("cache_images", output.getPathSegments().get(0));
        File shot = new File(new File(info.getCacheDir(), "images"), output.getLastPathSegment());
        assertTrue(shot.exists());
        try (OutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9});
        }
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        Backend.until(() -> uploaded(info));
        assertNull(AppDriver.findText(info.getWindow().getDecorView(), "上传失败，点击重试"));
    }

    @Test
    public void lockFaultsLinkToTheQuickFixPage() {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        RecyclerView categories = goods.findViewById(R.id.rv_category);
        tap(categories, AppDriver.findText(categories, "智能锁"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(grid, AppDriver.findText(grid, "门锁"));
        Activity info = AppDriver.next(5000);
        TextView hint = info.findViewById(R.id.tv_hint);
        assertEquals("门锁问题快速解决办法，点击查看", hint.getText().toString());
        Spanned text = (Spanned) hint.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(hint);
        Intent page = AppDriver.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.rental.example/rent/intelligentlockintroduce", page.getStringExtra("url"));
    }

    /** Me tab, "在线报修", the goods grid loaded. */
    private static Activity goodsScreen() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_online_warranty);
        Activity goods = AppDriver.next(5000);
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        Backend.until(() -> AppDriver.findText(grid, "空调") != null);
        return goods;
    }

    /** A photo is shown (with its delete mark) and no upload is still running. */
    private static boolean uploaded(Activity screen) {
        View root = screen.getWindow().getDecorView();
        return AppDriver.findText(root, "×") != null && AppDriver.findText(root, "上传中") == null;
    }

    /** Whether the app showed this text in a toast (its tips are toasts with their own view). */
    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            for (View v : AppDriver.views(toast.getView())) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into the field of an edit row. */
    private static void typeIn(View row, String text) {
        ((TextView) row.findViewById(R.id.edit_text)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickInDialog(String text) {
        tapText(AppDriver.lastDialog().getWindow().getDecorView(), text);
    }

    /** A finger on a text: the click goes to the text or the first clickable view around it. */
    private static void tapText(View root, String text) {
        View v = AppDriver.findText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An image the device's gallery holds, as its media store lists it (the feedback jobs use it too). */
    public static File deviceGalleryImage(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get().paths.add(file.getPath());
        return file;
    }

    /** The device's media store: the images it lists. */
    public static class Gallery extends ContentProvider {
        final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A finger tap on a list row, as the app's item touch listeners see it. */
    private static void tap(RecyclerView list, View inRow) {
        View row = list.findContainingItemView(inRow);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
