package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractDetailJobsTest {
    private static final String PHONE = "13800138003";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    private static void show(String tag, Activity a) {
        System.out.println("=== " + tag + " " + a.getClass().getSimpleName() + "\n" + AppDriver.texts(a) + " toast=" + AppDriver.lastToast());
    }

    private static Activity contractList() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Activity list = AppDriver.next(5000);
        Backend.until(() -> AppDriver.findText(list.getWindow().getDecorView(), "履行中") != null
                || AppDriver.findText(list.getWindow().getDecorView(), "已退租") != null);
        return list;
    }

    private static Activity openFirst(Activity list) {
        androidx.recyclerview.widget.RecyclerView rv = AppDriver.find(list, androidx.recyclerview.widget.RecyclerView.class);
        rv.getChildAt(0).performClick();
        Activity d = AppDriver.next(5000);
        AppDriver.runFor(800);
        return d;
    }

    /** Taps the row (the nearest clickable parent) that shows this text. */
    private static void row(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() throws Exception {
        Backend.fixture("user?phone=" + PHONE + "&email=a@b.cn");
        JsonObject c = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject();
        String id = c.get("contract_id").getAsString();
        Backend.fixture("handover?contract_id=" + id);
        Activity list = contractList();
        show("list", list);
        Activity detail = openFirst(list);
        show("detail", detail);
        row(detail, "物业交割");
        Activity ho = AppDriver.next(5000);
        AppDriver.runFor(500);
        show("handover", ho);
        AppDriver.clickId(ho, R.id.btn_confirmation_info);
        Dialog d = AppDriver.lastDialog();
        System.out.println("dialog " + d);
        d.findViewById(R.id.cdtv_get_captcha).performClick();
        AppDriver.runFor(500);
        String code = Backend.fixture("sms?phone=" + PHONE).getAsJsonObject().get("code").getAsString();
        ((android.widget.EditText) d.findViewById(R.id.et_captcha_input)).setText(code);
        d.findViewById(R.id.btn_next).performClick();
        AppDriver.runFor(1500);
        System.out.println("finished " + ho.isFinishing() + " " + shadowOf(ho).getResultCode() + " toast=" + AppDriver.lastToast());
        System.out.println(Backend.fixture("dump?kind=contracts").toString().replaceAll(".*property_delivery_status\":(\\d).*", "pds=$1"));
    }
}
