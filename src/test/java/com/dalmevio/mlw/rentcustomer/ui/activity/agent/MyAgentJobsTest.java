/*
 * Checks the housekeeper list under the Me tab for a logged-in tenant whose user record setUp
 * creates. Status-2 contracts are added as fixtures before openFromMe opens the list. The tests
 * then check the rows, the call dialog and the detail screen, and the empty-state tip when no such
 * contract exists.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.view.AgentItemView;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的管家" on Me, the housekeepers of the tenant's contracts in force.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAgentJobsTest {
    private static final String PHONE = "13800000090";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE);
        Backend.loginAs(PHONE);
    }

    @Test
    public void oneHousekeeperIsShownWithItsHouseAndCanBeCalled() {
        // The contract fixture returns its house title, so the row is matched against whatever
        // title the fixture chose.
        String title = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("title").getAsString();
        Activity agents = openFromMe();
        Backend.until(() -> AppDriver.texts(agents).contains("王管家"));
        String texts = AppDriver.texts(agents);
        // The whole screen text is the failure message, so a miss shows what was on screen.
        assertTrue(texts, texts.contains("13800000001") && texts.contains(title));

        AppDriver.clickId(agents, R.id.btn_call);
        AlertDialog call = (AlertDialog) AppDriver.lastDialog();
        assertNotNull(AppDriver.findText(call.getWindow().getDecorView(), "拨打电话"));
        // Confirming the dialog must send ACTION_CALL with a tel: URI of the housekeeper's number.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void severalHousekeepersAreListedAndEachOpensItsDetail() {
        Backend.fixture("contract?phone=" + PHONE + "&status=2");
        String house = Backend.fixture("house?city_id=12&title=" + android.net.Uri.encode("朝阳公寓 1室1厅"))
                .getAsJsonObject().get("document_id").getAsString();
        Backend.fixture("contract?phone=" + PHONE + "&status=2&document_id=" + house);
        Activity agents = openFromMe();
        List<AgentItemView> rows = new ArrayList<>();
        // Rows can appear over several passes, so distinct AgentItemView instances are collected
        // until there are exactly two; contains keeps the same view from being counted twice.
        Backend.until(() -> {
            for (View v : AppDriver.views(agents.getWindow().getDecorView())) {
                if (v instanceof AgentItemView && !rows.contains(v)) {
                    rows.add((AgentItemView) v);
                }
            }
            return rows.size() == 2;
        });
        // Row order is not asserted, so the row for the second contract's house is picked by its
        // title text.
        AgentItemView row = AppDriver.findText(rows.get(0), "朝阳公寓 1室1厅") != null ? rows.get(0) : rows.get(1);
        row.performClick();
        Activity detail = AppDriver.next(3000);
        assertEquals(AgentDetailActivity.class, detail.getClass());
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("王管家") && texts.contains("朝阳公寓 1室1厅"));
    }

    @Test
    public void withoutAContractInForceThereIsNoHousekeeper() {
        Activity agents = openFromMe();
        // The error tip becoming visible marks the list's empty answer.
        Backend.until(() -> agents.findViewById(R.id.ll_error_tip).isShown());
        assertTrue(AppDriver.texts(agents).contains("您还没有示例品牌管家"));
    }

    /** Me, then "我的管家". */
    private static Activity openFromMe() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "我的管家");
        // The found text view may not be clickable itself, so the loop climbs its parents to the
        // clickable entry row.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity agents = AppDriver.next(3000);
        assertEquals(MyAgentActivity.class, agents.getClass());
        return agents;
    }
}
