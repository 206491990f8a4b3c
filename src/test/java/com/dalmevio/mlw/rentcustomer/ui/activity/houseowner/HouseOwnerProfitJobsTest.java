/*
 * Robolectric tests for the landlord's profit list and one house's income table, driven through
 * the app's screens against backend fixtures. setUp resets the backend, creates the user and
 * real-name records for one phone, and logs in. Each test then adds owner contracts, or none, and
 * reaches the list through profitList. It checks the on-screen texts, the income table's adapter,
 * or that no further activity was started.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.houseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.view.MLWFormView;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The landlord's profits ("业主收益" on the landlord tab) and one house's income detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseOwnerProfitJobsTest {
    private static final String PHONE = "13800000095";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE);
        // The fixtures are created before loginAs, so the session starts with this phone's user
        // and real-name records already in place.
        Backend.loginAs(PHONE);
    }

    @Test
    public void eachHouseShowsItsProfitAndItsIncomeTable() {
        // A rent of 4000 shows as 12000.00元 and a rent of 6000 as 18000.00元, three months each.
        // This matches the three-row income table checked below, where each period holds 6000.00.
        Backend.fixture("owner_contract?phone=" + PHONE + "&rent=4000");
        Backend.fixture("owner_contract?phone=" + PHONE + "&rent=6000&address=" + android.net.Uri.encode("朝阳路8号"));
        Activity profits = profitList();
        // The list loads asynchronously, so the test waits for the second contract's address
        // before reading any texts.
        Backend.until(() -> AppDriver.texts(profits).contains("朝阳路8号"));
        String texts = AppDriver.texts(profits);
        assertTrue(texts, texts.contains("12000.00元") && texts.contains("18000.00元"));

        View row = AppDriver.findText(profits.getWindow().getDecorView(), "朝阳路8号");
        // The address text sits inside its row. Walking up the parents finds the first ancestor
        // that has a click listener, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling the main looper runs the click's posted work, so the next activity has been
        // started before AppDriver.next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = AppDriver.next(3000);
        assertEquals(HouseOwnerIncomeDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.texts(detail).contains("朝阳路8号") && AppDriver.texts(detail).contains("18000.00元"));
        // The one-element array lets the polling lambda store the view it finds, because a lambda
        // can only capture effectively final locals.
        MLWFormView[] table = new MLWFormView[1];
        Backend.until(() -> (table[0] = form(detail)) != null);
        MLWFormView.MLWFormViewAdapter cells = table[0].getAdapter();
        // The first index is the row and the second the column. Row 0 holds the 6000.00 amount and
        // the state 已到账 (received), and the last of the three rows is still 待到账 (pending).
        assertEquals("收益周期", cells.getColumnTitle(table[0], 0));
        assertEquals(3, cells.getRowCount(table[0]));
        assertEquals("6000.00", cells.getCellText(table[0], 0, 1, 0));
        assertEquals("已到账", cells.getCellText(table[0], 0, 2, 0));
        assertEquals("待到账", cells.getCellText(table[0], 2, 2, 0));
    }

    @Test
    public void withoutContractsThereIsNoAsset() {
        Activity profits = profitList();
        // With no contracts, the list shows its error tip with the no-asset text, and no activity
        // has been started.
        Backend.until(() -> profits.findViewById(R.id.rl_error_tip).isShown());
        assertTrue(AppDriver.texts(profits).contains("当前暂无资产"));
        assertNull(AppDriver.nextIntent());
    }

    /** Landlord tab ("切换身份" on Me), then "业主收益". */
    private static Activity profitList() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        // 切换身份 switches the Me tab to the landlord view; the 业主收益 entry is found by its text after
        // that.
        AppDriver.click(main, "切换身份");
        View entry = AppDriver.findText(main.getWindow().getDecorView(), "业主收益");
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Intent[] started = new Intent[1];
        // The click may start its activity later, so the test polls for the next started intent.
        // It then launches that intent itself, because Robolectric only records started activities
        // and does not create them.
        Backend.until(() -> (started[0] = AppDriver.nextIntent()) != null);
        Activity profits = AppDriver.launch(started[0]);
        assertEquals(HouseOwnerProfitListActivity.class, profits.getClass());
        return profits;
    }

    private static MLWFormView form(Activity screen) {
        // Returns the first MLWFormView in the view tree. It returns null while the table is not
        // built yet, which the polling caller treats as not ready.
        for (View v : AppDriver.views(screen.getWindow().getDecorView())) {
            if (v instanceof MLWFormView) {
                return (MLWFormView) v;
            }
        }
        return null;
    }
}
