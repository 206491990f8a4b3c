/*
 * Robolectric tests for the customer service page, the feedback forms and the older
 * AdviceActivity. setUp only resets the backend and clears the session, and tests that need a user
 * log in themselves. helpScreen opens the service page from the Me tab, and feedbackForm goes on
 * from there into one feedback type's form. The tests check which buttons are enabled, which
 * intents start, and the single feedback record the backend stored.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.activity.AdviceActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer service page, feedback and its detail form, the older feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobsTest {
    /**
     * Phone used to log in; the forms are expected to prefill their phone field with it.
     */
    private static final String PHONE = "13900000055";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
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
    public void submitFeedbackWithACityAndAPhoto() {
        Backend.loginAs(PHONE);
        // The gallery image is staged before the form opens, so that the picker has one image to
        // show.
        AppDriver.galleryImage("screen.jpg");
        Activity detail = feedbackForm("APP问题");
        // The phone field is prefilled with the logged-in user's phone.
        assertEquals(PHONE, text(detail, R.id.edt_phone_number));
        AppDriver.click(detail, "功能异常");
        AppDriver.type(detail, R.id.edt_advice, "搜索结果加载很慢");

        AppDriver.clickId(detail, R.id.tv_change_city);
        Activity cities = AppDriver.next(5000);
        RecyclerView cityList = cities.findViewById(R.id.rv_citys);
        Backend.until(() -> AppDriver.findText(cityList, "杭州") != null);
        // Clicking the row that contains the city finishes the city list, and the form then shows
        // the chosen city.
        cityList.findContainingItemView(AppDriver.findText(cityList, "杭州")).performClick();
        assertTrue(cities.isFinishing());
        assertTrue(AppDriver.texts(detail).contains("杭州"));

        AppDriver.click(detail, "+");
        // The second entry of the upload_image array opens the in-app gallery screen.
        AppDriver.click(AppDriver.lastDialog(), detail.getResources().getStringArray(R.array.upload_image)[1]);
        Activity gallery = AppDriver.launch(AppDriver.nextIntent());
        ((RecyclerView) gallery.findViewById(R.id.rv_images)).getChildAt(0).performClick();
        AppDriver.click(gallery, "完成(1/3)");
        AppDriver.returnResult(detail, gallery);
        // Submitting waits until the photo upload has finished, so image_urls can hold the
        // uploaded file's path.
        Backend.until(() -> AppDriver.photoUploaded(detail));

        AppDriver.clickId(detail, R.id.btn_submit);
        // A successful submit returns to MainActivity with the Me tab checked.
        Activity main = AppDriver.next(5000);
        assertEquals(MainActivity.class, main.getClass());
        RadioGroup tabs = main.findViewById(R.id.layout_tab);
        assertEquals("我的", ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText().toString());
        assertTrue(AppDriver.toasted("提交成功，感谢您的反馈"));
        JsonObject sent = Backend.only("feedback_and_mail");
        assertEquals("搜索结果加载很慢", sent.get("content").getAsString());
        // These are the codes the form sends for the feedback type, sub-type and city picked
        // above.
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
        // Text and an 11-digit phone are not enough without a sub-type. Once one is picked, a
        // 12-digit phone disables submit again.
        assertFalse(submit.isEnabled());
        AppDriver.click(detail, "管家服务");
        assertTrue(submit.isEnabled());
        AppDriver.type(detail, R.id.edt_phone_number, "139000000550");
        assertFalse(submit.isEnabled());

        detail.findViewById(R.id.edt_phone_number).requestFocus();
        // A 10-digit phone is refused silently while typing. The toast appears only after focus
        // leaves the phone field and the looper runs.
        AppDriver.type(detail, R.id.edt_phone_number, "1390000005");
        assertFalse(submit.isEnabled());
        assertFalse(AppDriver.toasted("请输入正确的手机号"));
        detail.findViewById(R.id.edt_advice).requestFocus();
        AppDriver.idle();
        assertTrue(AppDriver.toasted("请输入正确的手机号"));
    }

    @Test
    public void olderFeedbackScreenNeedsFifteenCharactersAndSendsTheAdvice() {
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        // The home screen is allowed to finish loading before the older screen is launched over
        // it.
        Backend.until(() -> AppDriver.shown(main, "望京花园 2室1厅"));  // the home of the city it chose
        // nothing in the app opens this older screen, so it is opened as its manifest entry allows
        Activity advice = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AdviceActivity.class));
        // This screen also prefills the logged-in phone.
        assertEquals(PHONE, text(advice, R.id.et_enter_phone));
        View submit = advice.findViewById(R.id.btn_submit);
        // The first text is 9 characters and leaves submit disabled. The second is 17 characters,
        // which passes the 15-character minimum.
        AppDriver.type(advice, R.id.et_say_advice, "房源图片和实际不符");
        assertFalse(submit.isEnabled());
        AppDriver.type(advice, R.id.et_say_advice, "房源图片和实际不符，希望核实后更新");
        assertTrue(submit.isEnabled());
        AppDriver.clickId(advice, R.id.btn_submit);

        // The screen finishes after sending, and the record it stores has kind advice along with
        // the text and phone.
        Backend.until(() -> advice.isFinishing());
        assertTrue(AppDriver.toasted("提交成功，感谢您的反馈"));
        JsonObject sent = Backend.only("feedback_and_mail");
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
        Activity types = AppDriver.open(helpScreen(), "意见反馈");
        return AppDriver.open(types, type);
    }

    /**
     * Reads a field's current text, whether it was prefilled or typed.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
