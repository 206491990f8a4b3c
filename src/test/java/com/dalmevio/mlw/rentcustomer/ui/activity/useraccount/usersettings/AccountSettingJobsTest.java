/*
 * Robolectric tests of the account settings screen opened from the main screen for a freshly
 * created user. They check that the phone is shown masked, along with the email and an unbound
 * WeChat, that closing the account only shows a message with a hotline, and that a user with no
 * email is offered to set one.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account settings ("账户设置" in the personal centre).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
    }

    @Test
    public void accountSettingsShowThePhoneEmailAndWeChatAndHowToCloseTheAccount() {
        Backend.fixture("user?phone=13800000070&email=a70@example.com");
        Backend.loginAs("13800000070");
        Activity settings = AppDriver.openAccountSettings(AppDriver.mainScreen());
        // The masked phone keeps the first three and last four digits, so 13800000070 shows as
        // "138****0070"; waiting for it marks the user data as loaded.
        Backend.until(() -> AppDriver.texts(settings).contains("138****0070"));
        String shown = AppDriver.texts(settings);
        assertTrue(shown, shown.contains("a70@example.com") && shown.contains("未绑定"));

        AppDriver.clickId(settings, R.id.miv_close_account);
        // The close-account row only opens a dialog; its text sits in the platform's
        // android.R.id.message view.
        TextView message = AppDriver.lastDialog().findViewById(android.R.id.message);
        assertEquals("如需注销账号，请联系客服：400-000-0000", message.getText().toString());
    }

    // ---- rules and error paths ----

    @Test
    public void noEmailIsOfferedToBeSet() {
        // The fixture gets no email parameter, so the email row shows "去设置".
        Backend.fixture("user?phone=13800000071");
        Backend.loginAs("13800000071");
        Activity settings = AppDriver.openAccountSettings(AppDriver.mainScreen());
        Backend.until(() -> AppDriver.texts(settings).contains("138****0071"));
        assertTrue(AppDriver.texts(settings).contains("去设置"));
    }

}
