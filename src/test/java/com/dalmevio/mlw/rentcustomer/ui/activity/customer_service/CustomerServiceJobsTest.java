package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.AdviceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service.repairing.RepairJobsTest;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** J55 the customer service page, J56 feedback and its detail form, J56b the older feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobsTest {
    private static final String PHONE = "13900000055";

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
    public void helpPageShowsTheConsultationPageAndCallsTheHotline() {
        Activity help = helpScreen();
        assertEquals("http://m.rental.example/rent/customerserviceconsultation",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        // the online chat (7moor) is wired but its button is hidden
        assertEquals(View.GONE, help.findViewById(R.id.btn_contact_service).getVisibility());

        AppDriver.click(help, "拨打客服电话：400-000-0000");
        ((AlertDialog) AppDriver.lastDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent call = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void submitFeedbackWithACityAndAPhoto() throws IOException {
        Backend.loginAs(PHONE);
        RepairJobsTest.deviceGalleryImage("screen.jpg");
        Activity detail = feedbackForm("APP问题");
        assertEquals(PHONE, text(detail, R.id.edt_phone_number));
        tapText(detail.getWindow().getDecorView(), "功能异常");
        AppDriver.type(detail, R.id.edt_advice, "搜索结果加载很慢");

        AppDriver.clickId(detail, R.id.tv_change_city);
        Activity cities = AppDriver.next(5000);
        RecyclerView cityList = cities.findViewById(R.id.rv_citys);
        Backend.until(() -> AppDriver.findText(cityList, "杭州") != null);
        cityList.findContainingItemView(AppDriver.findText(cityList, "杭州")).performClick();
        assertTrue(cities.isFinishing());
        assertTrue(AppDriver.texts(detail).contains("杭州"));

        tapText(detail.getWindow().getDecorView(), "+");
        tapText(AppDriver.lastDialog().getWindow().getDecorView(), detail.getResources().getStringArray(R.array.upload_image)[1]);
        Intent pick = AppDriver.nextIntent();
        Activity gallery = AppDriver.launch(pick);
        ((RecyclerView) gallery.findViewById(R.id.rv_images)).getChildAt(0).performClick();
        AppDriver.click(gallery, "完成(1/3)");
        shadowOf(detail).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        Backend.until(() -> uploaded(detail));

        AppDriver.clickId(detail, R.id.btn_submit);
        Activity main = AppDriver.next(5000);
        assertEquals(MainActivity.class, main.getClass());
        RadioGroup tabs = main.findViewById(R.id.layout_tab);
        assertEquals("我的", ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText().toString());
        assertTrue(toasted("提交成功，感谢您的反馈"));
        JsonObject sent = Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("搜索结果加载很慢", sent.get("content").getAsString());
        assertEquals("2", sent.get("suggestion_type").getAsString());
        assertEquals("21", sent.get("sub_suggestion_type").getAsString());
        assertEquals("14", sent.get("city_id").getAsString());
        assertTrue(sent.get("image_urls").getAsString().contains("/files/"));
    }

    @Test
    public void feedbackNeedsASubTypeATextAndAnElevenDigitPhone() {
        Activity detail = feedbackForm("服务问题");
        View submit = detail.findViewById(R.id.btn_submit);
        AppDriver.type(detail, R.id.edt_advice, "管家回复太慢");
        AppDriver.type(detail, R.id.edt_phone_number, "13900000055");
        assertFalse(submit.isEnabled());
        tapText(detail.getWindow().getDecorView(), "管家服务");
        assertTrue(submit.isEnabled());

        detail.findViewById(R.id.edt_phone_number).requestFocus();
        AppDriver.type(detail, R.id.edt_phone_number, "1390000005");
        assertFalse(submit.isEnabled());
        assertFalse(toasted("请输入正确的手机号"));
        detail.findViewById(R.id.edt_advice).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted("请输入正确的手机号"));
    }

    @Test
    public void olderFeedbackScreenNeedsFifteenCharactersAndSendsTheAdvice() {
        Backend.loginAs(PHONE);
        AppDriver.mainScreen();
        // nothing in the app opens this older screen (J56b), so it is opened as its manifest entry allows
        Activity advice = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AdviceActivity.class));
        assertEquals(PHONE, text(advice, R.id.et_enter_phone));
        View submit = advice.findViewById(R.id.btn_submit);
        AppDriver.type(advice, R.id.et_say_advice, "房源图片和实际不符");
        assertFalse(submit.isEnabled());
        AppDriver.type(advice, R.id.et_say_advice, "房源图片和实际不符，希望核实后更新");
        assertTrue(submit.isEnabled());
        AppDriver.clickId(advice, R.id.btn_submit);

        Backend.until(() -> advice.isFinishing());
        assertTrue(toasted("提交成功，感谢您的反馈"));
        JsonObject sent = Backend.fixture("dump?kind=feedback_and_mail").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("advice", sent.get("kind").getAsString());
        assertEquals("房源图片和实际不符，希望核实后更新", sent.get("content").getAsString());
        assertEquals(PHONE, sent.get("tel").getAsString());
    }

    /** Me tab, "客服与反馈". */
    private static Activity helpScreen() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_service);
        return AppDriver.next(5000);
    }

    /** The help page's "意见反馈", then the form of one feedback type. */
    private static Activity feedbackForm(String type) {
        Activity help = helpScreen();
        AppDriver.click(help, "意见反馈");
        Activity types = AppDriver.next(5000);
        Backend.until(() -> AppDriver.findText(types.getWindow().getDecorView(), type) != null);
        tapText(types.getWindow().getDecorView(), type);
        return AppDriver.next(5000);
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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
}
