/*
 * Robolectric tests for changing a contract in force, run against a fake backend. setUp resets the
 * backend and seeds one user with recognized real name and one contract. Each test then drives the
 * UI and checks both the screens and the records the backend stored. The helpers chain together:
 * fromList logs in and opens a contract action, changeContract uses it to reach
 * ModifyContractActivity, chooseCard opens a card's form, and fillSublet and pickDate fill that
 * form. Backend.until waits out asynchronous loads before each check.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.google.gson.JsonObject;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Changing a contract in force: applying to sublet, viewing and cancelling the sublet
 * and adding its new tenant, and the surrender of the tenancy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ModifyContractJobsTest {
    /**
     * Phone the fixtures in setUp are seeded under; fromList logs in with it, so the two must stay
     * the same.
     */
    private static final String PHONE = "13800138005";
    /**
     * Id of the contract seeded in setUp. Only the overdue-bill test reads it, to attach a cost to
     * this contract.
     */
    private String contractId;

    @Before
    public void setUp() {
        // Reset comes before any fixture, so each test sees only its own user, real-name record
        // and contract. The session is cleared so that fromList's login starts fresh.
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        AppDriver.device();
        Backend.fixture("user?phone=" + PHONE);
        Backend.fixture("realname?phone=" + PHONE + "&state=recognized");
        // The contract fixture answers with JSON; its contract_id is kept for fixtures that must
        // point at this contract.
        contractId = Backend.fixture("contract?phone=" + PHONE + "&status=2").getAsJsonObject().get("contract_id").getAsString();
    }

    @Test
    public void changeOffersTheSurrenderAndSubletCards() {
        Activity modify = changeContract();
        assertTrue(AppDriver.shown(modify, "我要退租"));
        assertTrue(AppDriver.shown(modify, "提前结束租约搬离房屋"));
        assertTrue(AppDriver.shown(modify, "找到新租客接替租住"));
        // Each card's row is tapped in turn, and the test checks the note that row brings up.
        AppDriver.clickRow(modify, "我要退租");
        assertTrue(AppDriver.shown(modify, "提前退租需按合同约定支付违约金"));
        AppDriver.clickRow(modify, "我要转租");
        assertTrue(AppDriver.shown(modify, "转租需由新租客与公司重新签约"));
        assertTrue(AppDriver.shown(modify, "如需帮助，请联系客服400-000-0000"));
    }

    @Test
    public void subletIsAppliedWithTheNewTenant() {
        // With a tenant filled in, the stored sublet must carry has_user 1 and the tenant's name
        // and phone under userInfo. The contract's button_status is expected to read 4 afterwards.
        Activity modify = applySublet(true);
        assertTrue(AppDriver.shown(modify, "提交成功"));
        JsonObject sublet = Backend.only("sublets");
        assertEquals(1, sublet.get("has_user").getAsInt());
        assertEquals("王五", sublet.getAsJsonObject("userInfo").get("sublet_username").getAsString());
        assertEquals("13900001111", sublet.getAsJsonObject("userInfo").get("sublet_phone").getAsString());
        assertEquals(4, Backend.only("contracts").get("button_status").getAsInt());
    }

    @Test
    public void subletInfoTakesTheNewTenantAndIsCancelled() {
        // The sublet is applied without a tenant, so the info page still offers to add one.
        applySublet(false);
        Activity info = fromList("查看转租信息");
        Backend.until(() -> AppDriver.shown(info, "转租信息"));
        AppDriver.click(info, "添加新租客");
        Activity add = AppDriver.next(5000);
        List<MlwEditTextItemView> f = AppDriver.all(add, MlwEditTextItemView.class);
        AppDriver.typeIn(f.get(0), "赵六");
        // A seven-digit phone leaves the submit button disabled; the full eleven-digit number is
        // typed over it before submitting.
        AppDriver.typeIn(f.get(1), "1390000");
        assertFalse(add.findViewById(R.id.bt_next).isEnabled());
        AppDriver.typeIn(f.get(1), "13900002222");
        AppDriver.click(add, "提交");
        Backend.until(add::isFinishing);
        // The finished add screen's result is handed to the info screen, which then reloads with
        // the new tenant.
        AppDriver.returnResult(info, add);
        assertEquals("赵六", Backend.only("sublets").getAsJsonObject("userInfo").get("sublet_username").getAsString());
        Backend.until(() -> AppDriver.shown(info, "赵六")); // the page reloads with the new tenant
        Backend.quiet();

        // Cancelling returns to the change screen, deletes the sublet record and sets
        // button_status back to 1.
        AppDriver.click(info, "取消申请");
        AppDriver.clickInDialog("确定取消");
        Activity result = AppDriver.next(5000);
        assertEquals(ModifyContractActivity.class, result.getClass());
        Backend.until(() -> AppDriver.shown(result, "转租申请已取消"));
        assertEquals(0, Backend.dump("sublets").size());
        assertEquals(1, Backend.only("contracts").get("button_status").getAsInt());
    }

    @Test
    public void surrenderAppliedOnItsFormIsViewedAndCancelledFromTheList() {
        Activity modify = changeContract();
        chooseCard(modify, "我要退租");
        // The surrender form counts as loaded once it shows the name the backend sent.
        Backend.until(() -> AppDriver.shown(modify, "张三"));
        AppDriver.clickId(modify, R.id.meiv_reason);
        AppDriver.pick(modify, "工作变动");
        pickDate(modify);
        // The first next-step leads to the fee page; the test waits for 6500.00 there before
        // checking its labels.
        AppDriver.clickId(modify, R.id.bt_next);
        Backend.until(() -> AppDriver.shown(modify, "6500.00"));
        for (String label : new String[]{"预计退租日期", "押金", "违约金", "保洁费"}) {
            assertTrue(label, AppDriver.shown(modify, label));
        }
        // The second next-step asks for confirmation in a dialog before anything is sent.
        AppDriver.clickId(modify, R.id.bt_next);
        assertTrue(AppDriver.dialogTexts().contains("您确定要申请退租吗"));
        AppDriver.clickInDialog("确定");
        Backend.until(() -> AppDriver.shown(modify, "提交成功"));
        JsonObject checkout = Backend.only("checkouts");
        // The stored checkout must be in state applied and keep the reason that was picked.
        assertEquals("applied", checkout.get("_state").getAsString());
        assertEquals("工作变动", checkout.get("_reason").getAsString());

        // The same application is then opened from the list and cancelled. Unlike the sublet, the
        // checkout record stays and is marked cancelled.
        Activity info = fromList("查看退租信息");
        Backend.until(() -> AppDriver.shown(info, "6500.00"));
        assertTrue(AppDriver.shown(info, "申请时间"));
        AppDriver.click(info, "取消申请");
        AppDriver.clickInDialog("确定取消");
        Activity result = AppDriver.next(5000);
        Backend.until(() -> AppDriver.shown(result, "退租申请已取消"));
        assertEquals("cancelled", Backend.only("checkouts").get("_state").getAsString());
        assertEquals(1, Backend.only("contracts").get("button_status").getAsInt());
    }

    // ---- rules and error paths ----

    @Test
    public void anOverdueBillMustBePaidBeforeAChange() {
        // due_days=-3 makes the 80 bill three days overdue. Its cost_id is kept to check that the
        // payment screen receives it.
        String cost = Backend.fixture("cost?contract_id=" + contractId + "&amount=80&due_days=-3").getAsJsonObject()
                .get("cost_id").getAsString();
        Activity modify = changeContract();
        chooseCard(modify, "我要转租");
        // With an overdue bill, choosing the sublet card brings up a blocking dialog instead of
        // the form.
        Backend.until(() -> AppDriver.dialog("您有逾期未缴的账单，请先缴清后再办理") != null);
        AppDriver.clickInDialog("立即支付");
        Activity pay = AppDriver.next(5000);
        assertEquals("ContractDepositOrderCostDetailsActivity", pay.getClass().getSimpleName());
        assertEquals(cost, pay.getIntent().getStringExtra("cost_id"));
    }

    @Test
    public void theNewTenantNeedsAValidPhone() {
        Activity modify = changeContract();
        chooseCard(modify, "我要转租");
        // The date field appearing shows that the sublet form has loaded.
        Backend.until(() -> modify.findViewById(R.id.meiv_date) != null);
        // Six digits are not a valid phone, so next-step stays disabled.
        fillSublet(modify, true, "王五", "139000");
        assertFalse(modify.findViewById(R.id.bt_next).isEnabled());
    }

    // ---- helpers ----

    /** Me tab, "我的合同", the contract's action: the screen it opens. */
    private static Activity fromList(String action) {
        // Logs in first, so callers rely on the user seeded in setUp. It waits for the action text
        // because the list loads asynchronously.
        Backend.loginAs(PHONE);
        Activity list = AppDriver.openMyContracts();
        Backend.until(() -> AppDriver.shown(list, action));
        return AppDriver.open(list, action);
    }

    private static Activity changeContract() {
        Activity modify = fromList("变更合同");
        // Besides returning the screen, this checks that the change action really opened
        // ModifyContractActivity.
        assertEquals(ModifyContractActivity.class, modify.getClass());
        Backend.until(() -> AppDriver.shown(modify, "我要转租"));
        return modify;
    }

    /** The change page's sublet card, filled in and submitted (with or without a new tenant). */
    private static Activity applySublet(boolean tenantFound) {
        Activity modify = changeContract();
        chooseCard(modify, "我要转租");
        Backend.until(() -> modify.findViewById(R.id.meiv_date) != null);
        fillSublet(modify, tenantFound, "王五", "13900001111");
        AppDriver.click(modify, "提交申请");
        // Submitting asks for confirmation first; the test confirms and waits for the success
        // text.
        assertTrue(AppDriver.dialogTexts().contains("您确定要申请转租吗"));
        AppDriver.clickInDialog("确定");
        Backend.until(() -> AppDriver.shown(modify, "提交成功"));
        return modify;
    }

    /** The change page's card with this title, selected, and its "下一步" tapped. */
    private static void chooseCard(Activity modify, String title) {
        // The row click selects the card. The loop then climbs from the title's view to the
        // nearest ancestor that holds btn_next, so the button pressed belongs to this card and not
        // to a neighbouring one.
        AppDriver.clickRow(modify, title);
        View card = AppDriver.findText(modify.getWindow().getDecorView(), title);
        while (card.findViewById(R.id.btn_next) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.btn_next).performClick();
        AppDriver.idle();
    }

    /**
     * The name and phone are typed only when a tenant was found. They go into the third and fourth
     * MlwEditTextItemView on the screen, counted in the order AppDriver.all returns them.
     */
    private static void fillSublet(Activity modify, boolean tenantFound, String name, String phone) {
        pickDate(modify);
        AppDriver.clickId(modify, R.id.meiv_if_tenant);
        AppDriver.pick(modify, tenantFound ? "是" : "否");
        if (tenantFound) {
            List<MlwEditTextItemView> f = AppDriver.all(modify, MlwEditTextItemView.class);
            AppDriver.typeIn(f.get(2), name);
            AppDriver.typeIn(f.get(3), phone);
        }
    }

    /** The date field's picker (it opens once the allowed range has arrived), confirmed on its first day. */
    private static void pickDate(Activity modify) {
        // Each poll clicks the field again and succeeds once a dialog with the confirm text
        // exists. A click made while the range was still loading is therefore simply repeated.
        Backend.until(() -> {
            AppDriver.clickId(modify, R.id.meiv_date);
            return AppDriver.dialog("确定") != null;
        });
        AppDriver.clickInDialog("确定");
    }
}
