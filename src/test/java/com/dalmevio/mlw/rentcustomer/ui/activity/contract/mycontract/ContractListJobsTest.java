/*
 * Robolectric tests for the contract tab of MyContractActivity. setUp resets the backend and seeds
 * one user. Each test sets its own real-name state and contracts, then contracts() logs in and
 * opens the list. The tests check rows, paging, the empty tip, and the dialogs shown when real
 * name is missing or the server refuses a change, in which case no intent is started.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.mycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My contracts: the contract tab of MyContractActivity, opened from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ContractListJobsTest {
    /**
     * Phone each fixture and loginAs share in these tests.
     */
    private static final String PHONE = "13800138001";

    @Before
    public void setUp() {
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.fixture("user?phone=" + PHONE);
    }


    @Test
    public void listShowsEachContractWithItsStateAndAction() {
        // One contract in default status and one with status=2 that is given a statement. The list
        // should show two rows with different states and actions.
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Backend.fixture("contract?phone=" + PHONE);
        String ended = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        Backend.fixture("statement?contract_id=" + ended);

        Activity list = contracts();
        Backend.until(() -> shown(list, "确认退房单"));
        String texts = AppDriver.texts(list);
        for (String s : new String[]{"已退租", "确认退房单", "HT" + ended, "待签约", "立即签约", "望京花园 2室1厅"}) {
            assertTrue(s, texts.contains(s));
        }
        RecyclerView rv = AppDriver.find(list, RecyclerView.class);
        // There is exactly one row per contract. The first row is the one with the statement:
        // tapping it opens the detail with that contract's id.
        assertEquals(2, rv.getChildCount());

        rv.getChildAt(0).performClick();
        Activity detail = AppDriver.next(5000);
        assertEquals("ContractDetailActivity", detail.getClass().getSimpleName());
        assertEquals(ended, detail.getIntent().getStringExtra("CONTRACT_ID"));
    }

    @Test
    public void theListComesPageByPage() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        // 21 contracts is one more than a first page of 20.
        for (int i = 0; i < 21; i++) {
            Backend.fixture("contract?phone=" + PHONE);
        }
        Activity list = contracts();
        RecyclerView rv = AppDriver.find(list, RecyclerView.class);
        // Waiting for 20 rather than 21 ends as soon as the first page is in; the exact count
        // checked afterwards shows the 21st contract was not loaded.
        Backend.until(() -> rv.getAdapter().getItemCount() >= 20);
        Backend.quiet();
        assertEquals(21, rv.getAdapter().getItemCount());  // the first page's 20, and the footer
    }

    @Test
    public void noContractShowsTheEmptyTip() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        Activity list = contracts();
        Backend.until(() -> shown(list, "您还没签订任何合同~"));
    }

    @Test
    public void theListWaitsForRealNameRecognition() {
        // Without recognized real name, the my-contract button shows a dialog and starts no
        // screen.
        Backend.fixture("realname?phone=" + PHONE + "&state=none");
        Backend.loginAs(PHONE);
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "我的");
        AppDriver.clickId(main, R.id.btn_my_contract);
        Backend.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing());
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void aChangeTheServerForbidsShowsItsTip() {
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        String id = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
        Activity list = contracts();
        Backend.until(() -> shown(list, "变更合同"));
        // meanwhile the housekeeper issues the checkout statement: the contract can no longer change
        Backend.fixture("statement?contract_id=" + id);
        // The list still shows the change action it loaded earlier. The server's refusal must come
        // back as a dialog with the tip, and no screen opens.
        AppDriver.click(list, "变更合同");
        Backend.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing()
                && AppDriver.findText(AppDriver.lastDialog().getWindow().getDecorView(), "合同当前不可变更，如有疑问请联系管家") != null);
        assertNull(AppDriver.nextIntent());
    }

    private static Activity contracts() {
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        assertEquals(MyContractActivity.class, list.getClass());
        // The reservations tab label must be present, which confirms the tabbed list screen.
        assertNotNull(AppDriver.findText(list.getWindow().getDecorView(), "预订合同"));
        return list;
    }

    /**
     * True when any view under the screen's decor view shows this text; used as the condition for
     * Backend.until.
     */
    private static boolean shown(Activity screen, String text) {
        View v = AppDriver.findText(screen.getWindow().getDecorView(), text);
        return v != null;
    }
}
