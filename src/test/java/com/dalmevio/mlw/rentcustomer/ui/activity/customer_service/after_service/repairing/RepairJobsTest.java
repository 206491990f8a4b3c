/*
 * Walks the online repair flow under Robolectric, from the Me tab's online-warranty button through
 * the goods grid to the fault form (area, fault, description, photos, house address). From there
 * it reaches the submit screen (date, phone) and then checks what the fixture backend stored.
 * Contract fixtures set the preconditions: none, two houses needing an address choice, or an old
 * contract past the free repair days. Photo tests use the app's gallery picker and the camera,
 * including permission denial. For the camera, the test writes the shot into the
 * FileProvider-mapped file before delivering the result. goodsScreen is the shared entry and waits
 * for the grid to load.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** Reporting a repair from the Me tab: goods, fault, photos (gallery or camera), date, submit. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    /**
     * The tenant logged in by each test, also entered as the contact phone on the submit screen.
     */
    private static final String PHONE = "13900000051";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        // setUp leaves the tenant logged out; every test logs in itself before adding its
        // contracts.
        Backend.loggedOut();
    }

    @Test
    public void reportARepairWithAPhotoFromTheGallery() throws IOException {
        Backend.loginAs(PHONE);
        // One contract in force; its id must end up as the order's _contract.
        JsonObject contract = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject();
        File photo = AppDriver.galleryImage("tap.jpg");

        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_online_warranty);
        Activity goods = AppDriver.next(5000);
        assertEquals(ChooseRepairGoodsActivity.class, goods.getClass());
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        Backend.until(() -> AppDriver.findText(grid, "水龙头") != null);

        AppDriver.touch(AppDriver.findText(grid, "水龙头"));
        Activity info = AppDriver.next(5000);
        assertTrue(AppDriver.texts(info).contains("水龙头报修"));
        View next = info.findViewById(R.id.btn_next);
        AppDriver.click(info, "卫生间");
        // Choosing an area alone leaves Next disabled; it enables only once a fault is also
        // picked.
        assertFalse(next.isEnabled());
        AppDriver.click(info, "漏水");
        assertTrue(next.isEnabled());
        AppDriver.type(info, R.id.et_detail_description, "厨房水龙头一直滴水");

        // photo through the app's own picker
        AppDriver.click(info, "+");
        // Entry 1 of upload_image is the gallery choice; entry 0, used in the camera test, is the
        // camera.
        AppDriver.clickInDialog(info.getResources().getStringArray(R.array.upload_image)[1]);
        Activity gallery = AppDriver.launch(AppDriver.nextIntent());
        RecyclerView images = gallery.findViewById(R.id.rv_images);
        images.getChildAt(0).performClick();
        // The done label counts picked photos against the limit of 3.
        AppDriver.click(gallery, "完成(1/3)");
        // The picker's result is handed back to the form, and the test then waits for the upload
        // to finish.
        AppDriver.returnResult(info, gallery);
        Backend.until(() -> AppDriver.photoUploaded(info));

        AppDriver.clickId(info, R.id.btn_next);
        Activity submit = AppDriver.next(5000);
        // The submit screen joins fault and description with a comma; the stored text uses a
        // full-width semicolon.
        assertTrue(AppDriver.texts(submit).contains("漏水,厨房水龙头一直滴水"));
        View send = submit.findViewById(R.id.btn_submission);
        AppDriver.clickId(submit, R.id.meiv_repair_date);
        ListView days = null;
        // Scans every view of the date dialog and keeps the last ListView found.
        for (View v : AppDriver.views(AppDriver.lastDialog().getWindow().getDecorView())) {
            days = v instanceof ListView ? (ListView) v : days;
        }
        // Picks the second day in the list.
        days.performItemClick(days.getChildAt(1), 1, 1);
        AppDriver.clickInDialog("确定");
        String day = ((com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView) submit.findViewById(R.id.meiv_repair_date)).getText();
        // A date plus the prefilled phone is enough to enable sending.
        assertTrue(send.isEnabled());
        AppDriver.type(submit, R.id.meiv_phone, "1390000");
        // A seven-digit phone disables sending until the full number is typed again.
        assertFalse(send.isEnabled());
        AppDriver.type(submit, R.id.meiv_phone, PHONE);
        AppDriver.clickId(submit, R.id.btn_submission);

        Backend.until(() -> submit.isFinishing());
        assertTrue(AppDriver.toasted("提交成功"));
        // A successful submit closes the submit, fault and goods screens but leaves the main
        // screen open.
        assertTrue(info.isFinishing() && goods.isFinishing() && !main.isFinishing());
        JsonObject order = Backend.only("service_orders");
        JsonObject item = order.getAsJsonArray("repair_items").get(0).getAsJsonObject();
        assertEquals("水龙头", item.get("item_name").getAsString());
        assertEquals("卫生间", item.get("functional_area").getAsString());
        assertEquals("漏水；厨房水龙头一直滴水", item.get("fault_description").getAsString());
        String url = item.getAsJsonArray("fault_images").get(0).getAsJsonObject().get("url").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            // The stored image is fetched from its URL and compared byte for byte with the gallery
            // file.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Okio.buffer(Okio.source(in)).readByteArray());
        }
        assertEquals(contract.get("contract_id").getAsString(), order.get("_contract").getAsString());
        // The shown date's 年 and 月 become dashes and 日 is dropped, then " 00:00" is appended, so a
        // day shown as Y年M月D日 must be stored as "Y-M-D 00:00".
        assertEquals(day.replace("年", "-").replace("月", "-").replace("日", "") + " 00:00", order.get("appointment_time").getAsString());
    }

    @Test
    public void withoutAHouseInForceTheRepairIsRefused() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_online_warranty);
        // Without a contract the tap only toasts and starts no screen.
        Backend.until(() -> AppDriver.toasted("您还没有示例租房管家，暂时无法申请报修"));
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void searchedGoodsOpenTheFaultFormAndWithTwoHousesTheAddressIsChosen() {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        // Two contracts; the second one's title is the address chosen later.
        String second = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("title").getAsString();
        Activity goods = goodsScreen();
        AppDriver.clickId(goods, R.id.tv_search);
        Activity finder = AppDriver.launch(AppDriver.nextIntent());
        AppDriver.type(finder, R.id.et_search, "冰箱");
        // A search with no matching goods shows the empty-result string.
        assertTrue(AppDriver.texts(finder).contains(finder.getString(R.string.search_goods_empty)));
        AppDriver.type(finder, R.id.et_search, "空调");
        ((RecyclerView) finder.findViewById(R.id.rv_communitylist)).getChildAt(0).performClick();
        AppDriver.returnResult(goods, finder);

        Activity info = AppDriver.next(5000);
        assertTrue(AppDriver.texts(info).contains("空调报修"));
        AppDriver.click(info, "卧室");
        AppDriver.click(info, "不制冷");
        // With two houses, Next stays disabled after area and fault until an address is chosen.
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
        // A 24-month contract that started 400 units of 86400 before the backend clock's now, i.e.
        // well into its term.
        Backend.fixture("contract?phone=" + PHONE + "&status=2&months=24&start=" + (now - 400 * 86400L));
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        AppDriver.touch(AppDriver.findText(grid, "空调"));
        Activity info = AppDriver.next(5000);
        // Opening the form shows a dialog instead of letting the tenant fill it in.
        AlertDialog dialog = (AlertDialog) AppDriver.lastDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Its positive button closes both the form and the goods screen.
        assertTrue(info.isFinishing() && goods.isFinishing());
    }

    @Test
    public void aCameraPhotoIsUploadedOnlyWithTheCameraPermission() throws IOException {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        AppDriver.touch(AppDriver.findText(grid, "灯具"));
        Activity info = AppDriver.next(5000);
        String camera = info.getResources().getStringArray(R.array.upload_image)[0];
        // Camera denied: the app toasts and starts no capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppDriver.click(info, "+");
        AppDriver.clickInDialog(camera);
        assertTrue(AppDriver.toasted("未允许示例应用获取拍照权限，请在设置中开启权限后重试"));
        assertNull(AppDriver.nextIntent());

        // the camera app writes the shot where the app asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(info, "+");
        AppDriver.clickInDialog(camera);
        Intent capture = AppDriver.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file the app's FileProvider maps that uri to (file_paths.xml: cache_images = <cache>/images)
        assertEquals("cache_images", output.getPathSegments().get(0));
        // The app must create the output file before launching the camera, since its existence is
        // asserted.
        File shot = new File(new File(info.getCacheDir(), "images"), output.getLastPathSegment());
        assertTrue(shot.exists());
        try (OutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9});
        }
        // The result carries no data intent; the app reads the file it named in EXTRA_OUTPUT.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        Backend.until(() -> AppDriver.photoUploaded(info));
        assertNull(AppDriver.findText(info.getWindow().getDecorView(), "上传失败，点击重试"));

        // a second shot, and the first one removed while the second is still on its way up
        AppDriver.click(info, "+");
        AppDriver.clickInDialog(camera);
        Intent second = AppDriver.nextIntent();
        Uri secondOutput = second.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The second shot is written beside the first, under its own uri's last segment.
        Files.write(new File(shot.getParentFile(), secondOutput.getLastPathSegment()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 8});
        shadowOf(info).receiveResult(second, Activity.RESULT_OK, null);
        RecyclerView images = info.findViewById(R.id.rv_image);
        // Measuring and laying out the list at its current size creates the rows for the new shot
        // before searching for "×".
        images.measure(View.MeasureSpec.makeMeasureSpec(images.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(images.getHeight(), View.MeasureSpec.EXACTLY));
        images.layout(images.getLeft(), images.getTop(), images.getRight(), images.getBottom());
        // The first "×" found belongs to the first shot, removed while the second is still
        // uploading.
        AppDriver.findText(images, "×").performClick();
        Backend.until(() -> AppDriver.photoUploaded(info));
        assertEquals(2, images.getAdapter().getItemCount());  // the second shot and "+"
    }

    @Test
    public void lockFaultsLinkToTheQuickFixPage() {
        Backend.loginAs(PHONE);
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        Activity goods = goodsScreen();
        RecyclerView grid = goods.findViewById(R.id.rv_goods);
        RecyclerView categories = goods.findViewById(R.id.rv_category);
        AppDriver.touch(AppDriver.findText(categories, "智能锁"));
        // Waits 2000 ms after switching category so the grid shows that category's goods before
        // "门锁" is tapped.
        AppDriver.advance(2000);
        AppDriver.touch(AppDriver.findText(grid, "门锁"));
        Activity info = AppDriver.next(5000);
        TextView hint = info.findViewById(R.id.tv_hint);
        assertEquals("门锁问题快速解决办法，点击查看", hint.getText().toString());
        // The hint's clickable link opens WebActivity with the lock introduction page in its "url"
        // extra.
        AppDriver.clickLink(hint);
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
        // "空调" appearing in the grid is taken as the sign the goods have loaded; callers set up
        // login and contracts first.
        Backend.until(() -> AppDriver.findText(grid, "空调") != null);
        return goods;
    }
}
