// Stand-in for the app's backend, which cannot be had: bills, payment orders, coupons, bank cards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.AUTH;
import static stubserver.StubServer.OPT;
import static stubserver.StubServer.PUB;
import static stubserver.StubServer.err;

/**
 * Bills (costs: type 1 rent, 2 settlement, 3 living), payment orders (status "0" unpaid, "1" paid,
 * "2" closed; product_type "0" deposit, "1" first payment, "2" rent, "3" settlement, "4" living),
 * coupons (status 0 unused, 2 used, -1 expired), bank cards and the BIN lookup. An order is only
 * paid by the payment provider (fixture _stub/pay) or, when nothing is left to pay, by selfCallback.
 */
final class PayApi {
    private PayApi() {
    }

    static final long DUE_AHEAD = 7 * 86400L;

    static void register(StubServer s) {
        final State st = s.state;

        // ---- bills ----
        StubServer.Handler pending = q -> {
            String status = q.p("payment_status", "0");
            List<JsonObject> list = bills(st, q.uid(), status, q.p("cost_type"));
            JsonObject r = State.page(list, q);
            double rent = 0, other = 0;
            for (JsonObject b : list) if (J.i(b, "type") == 1) rent += J.d(b, "pay_amount"); else other += J.d(b, "pay_amount");
            r.addProperty("total_rental_fee", J.money(rent));
            r.addProperty("total_other_fee", J.money(other));
            r.addProperty("total_rental_tip", list.isEmpty() ? "暂无待缴账单" : "共" + list.size() + "笔账单" + ("1".equals(status) ? "已支付" : "待支付"));
            return r;
        };
        s.route("Contract/getPendingPaymentCosts", AUTH, pending);
        s.route("contract/getPayingPaymentOrder", AUTH, q -> {
            q.p.putIfAbsent("payment_status", "2");
            return pending.handle(q);
        });
        s.route("contract/getContractPaymentCosts", AUTH, q -> {
            JsonObject c = DealApi.own(st.contracts, q.need("contract_id"), q, "合同");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cost : costsOf(st, J.s(c, "contract_id"))) list.add(bill(st, cost));
            list.sort(Comparator.comparingLong(b -> J.l(b, "finance_date")));
            return State.page(list, q);
        });
        s.route("contract/setContractCostOrder", AUTH, q -> {
            JsonObject cost = ownCost(st, q);
            if (J.i(cost, "payment_status") == 1) throw err("该账单已支付");
            JsonObject o = st.orders.get(J.s(cost, "payment_order_id"));
            if (o == null || !"0".equals(J.s(o, "status"))) {
                JsonObject c = st.contracts.get(J.s(cost, "_contract"));
                int type = J.i(cost, "type");
                o = newOrder(st, q.uid(), "cost", J.s(cost, "cost_id"), type == 1 ? "2" : type == 2 ? "3" : "4", J.d(cost, "pay_amount"),
                        J.s(c, "contract_code"), J.s(c, "title"), 0);
                o.addProperty("memo", "【" + State.date(J.l(cost, "start_date")) + "至" + State.date(J.l(cost, "end_date")) + "】");
                cost.addProperty("payment_order_id", J.s(o, "id"));
            }
            return J.o("payment_order_id", J.s(o, "id"));
        });
        s.route("contract/getCostPaymentOrder", AUTH, q -> {
            JsonObject cost = ownCost(st, q);
            JsonObject r = DealApi.contract(st, st.contracts.get(J.s(cost, "_contract")), q.user);
            JsonObject o = st.orders.get(J.s(cost, "payment_order_id"));
            r.addProperty("cost_id", J.s(cost, "cost_id"));
            r.addProperty("payment_order_id", o == null ? "" : J.s(o, "id"));
            r.addProperty("total_price", J.s(cost, "pay_amount"));
            r.add("fees", J.a(J.o("fee_type", J.s(cost, "title"), "fee_price", J.s(cost, "pay_amount"))));
            r.addProperty("need_pay", J.i(cost, "payment_status") == 1 ? 0 : 1);
            couponInfo(st, q.user, r, o, J.d(cost, "pay_amount"));
            return r;
        });

        // ---- payment orders ----
        s.route("Thirdpayment/orderPre", AUTH, q -> {
            JsonObject o = ownOrder(st, q, q.need("id"));
            refresh(st, o);
            if ("1".equals(J.s(o, "status"))) return J.o("sub_code", "1", "sub_msg", "订单已支付", "url", "");
            if ("2".equals(J.s(o, "status"))) return J.o("sub_code", "2", "sub_msg", "订单已超时", "url", "");
            useCoupon(st, q.user, o, q.p("coupon_id"));
            if (payable(o) <= 0) return J.o("sub_code", "66", "sub_msg", "本次无需支付", "url", "");
            return J.o("sub_code", "0", "sub_msg", "", "url", st.base + "pay/cashier?id=" + J.s(o, "id") + "&x=1");
        });
        s.route("Thirdpayment/getResult", AUTH, q -> {
            String id = q.p("id");
            if ((id == null || !st.orders.containsKey(id)) && q.p("cost_id") != null) {
                JsonObject cost = st.costs.get(q.p("cost_id"));
                id = cost == null ? null : J.s(cost, "payment_order_id");
            }
            if (id == null) throw err("订单不存在");
            JsonObject o = ownOrder(st, q, id);
            refresh(st, o);
            return o;
        });
        s.route("Thirdpayment/selfCallback", AUTH, q -> {
            JsonObject o = ownOrder(st, q, q.need("id"));
            refresh(st, o);
            if (!"0".equals(J.s(o, "status"))) throw err("订单状态已变更");
            if (payable(o) > 0) throw err("订单需支付，请使用收银台支付");
            paid(st, o);
            return null;
        });

        // ---- coupons ----
        s.route("coupon/calculateCoupon", AUTH, q -> {
            JsonObject o = ownOrder(st, q, q.need("id"));
            useCoupon(st, q.user, o, q.p("coupon_id"));
            return J.o("total_price", (float) payable(o), "coupon_cut_price", (float) J.d(o, "discount_amount"));
        });
        s.route("coupon/couponList", AUTH, q -> {
            JsonObject o = q.p("order_id") == null ? null : st.orders.get(q.p("order_id"));
            double amount = o == null ? -1 : J.d(o, "order_amount");
            JsonArray list = new JsonArray();
            int usable = 0;
            for (JsonObject c : DealApi.mine(st.coupons, q)) {
                if (status(st, c) != 0) continue;
                JsonObject v = J.pubo(c);
                boolean ok = amount >= 0 && amount >= J.d(c, "use_condition");
                v.addProperty("customer_tag_status", ok ? 1 : 0);
                if (ok) usable++;
                list.add(v);
            }
            return J.o("data", list, "statistic", J.o("coupon_count", list.size(), "available_count", usable));
        });
        s.route("coupon/couponHistory", AUTH, q -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : DealApi.mine(st.coupons, q)) {
                int status = status(st, c);
                if (status == 2 || status == -1) {
                    JsonObject v = J.pubo(c);
                    v.addProperty("coupon_status", status);
                    list.add(v);
                }
            }
            return J.o("data", list, "statistic", J.o("coupon_count", list.size(), "available_count", 0));
        });
        s.route("coupon/getAvailableCoupon", OPT, q -> {
            JsonObject camp = st.campaign;
            if (camp == null || q.user == null || J.arr(camp, "_drawn").contains(J.el(q.uid()))) return J.o("is_show", 0);
            JsonArray info = new JsonArray();
            int n = 0;
            for (JsonElement t : camp.getAsJsonArray("_coupons")) {
                JsonObject v = J.pubo(t.getAsJsonObject());
                v.addProperty("id", J.s(camp, "id") + "-" + n++);
                v.addProperty("coupon_status", 0);
                info.add(v);
            }
            return J.o("is_show", 1, "active_info", J.pubo(camp), "coupon_info", info);
        });
        s.route("coupon/drawCoupon", AUTH, q -> {
            JsonObject camp = st.campaign;
            if (camp == null || q.p("active_id") != null && !q.p("active_id").equals(J.s(camp, "id"))) throw err("活动已结束");
            if (J.arr(camp, "_drawn").contains(J.el(q.uid()))) throw err("您已领取过该活动的优惠券");
            for (JsonElement t : camp.getAsJsonArray("_coupons")) giveCoupon(st, q.user, t.getAsJsonObject());
            J.arr(camp, "_drawn").add(q.uid());
            return null;
        });

        // ---- bank cards ----
        s.route("bankCard/getBankCardInfo", PUB, q -> {
            String card = q.need("card_number").replace(" ", "");
            JsonObject b = bin(st, card);
            if (b == null) return J.o("success", false, "cardNumber", card);
            return J.merge(J.o("success", true, "cardNumber", card, "ATM", "", "POS", "",
                    "creditCard", "贷记卡".equals(J.s(b, "cardType")) ? "1" : "0"), b.deepCopy());
        });
        s.route("BankCard/checkBankCard", AUTH, q -> {
            int left = q.user.has("_card_tries") ? J.i(q.user, "_card_tries") : 5;
            if (left <= 0) return J.o("result", 0, "msg", "校验次数已用完，请明天再试", "remaining_count", 0);
            JsonObject i = State.idn(q.user);
            String card = q.need("card_number").replace(" ", "");
            JsonObject b = bin(st, card);
            String msg = !State.recognized(q.user) ? "请先完成实名认证"
                    : !q.need("customer_name").equals(J.s(i, "card_account_name")) || !q.need("identity_card_number").equalsIgnoreCase(J.s(i, "card_number")) ? "持卡人信息与实名信息不一致"
                    : !luhn(card) || b == null ? "请输入正确银行卡号"
                    : !"借记卡".equals(J.s(b, "cardType")) ? "请输入承租合同签约人的储蓄卡"
                    : !q.need("bank_tel").matches("1\\d{10}") ? "请输入正确手机号" : null;
            if (msg != null) {
                q.user.addProperty("_card_tries", --left);
                return J.o("result", 0, "msg", msg, "remaining_count", left);
            }
            return J.o("result", 1, "msg", "", "remaining_count", left, "log_id", 0);
        });
        s.route("Bankcard/addCustomerBank", AUTH, q -> {
            String card = q.need("card_number").replace(" ", "");
            JsonObject b = bin(st, card);
            if (!luhn(card) || b == null || !"借记卡".equals(J.s(b, "cardType"))) throw err("请输入承租合同签约人的储蓄卡");
            for (JsonObject x : DealApi.mine(st.bankCards, q)) {
                if (card.equals(J.s(x, "bank_card_no")) && J.i(x, "if_deleted") == 0) throw err("该银行卡已添加");
            }
            addCard(st, q.user, card, q.p("bank_name", J.s(b, "bankName")), q.p("sub_bank_name", ""), q.need("bank_tel"));
            return null;
        });
        s.route("Bankcard/getCustomerBankList", AUTH, q -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : DealApi.mine(st.bankCards, q)) if (J.i(x, "if_deleted") == 0) list.add(x);
            return list;
        });
        s.route("Bankcard/delCustomerBankCard", AUTH, q -> {
            JsonObject x = DealApi.own(st.bankCards, q.need("id"), q, "银行卡");
            x.addProperty("if_deleted", 1);
            x.addProperty("update_time", st.now());
            return null;
        });
    }

    // ---- bills ----

    static JsonObject newCost(State st, JsonObject c, int type, double amount, String title, long financeDate) {
        String id = st.id();
        JsonObject cost = J.o("cost_id", id, "title", title, "finance_date", financeDate, "type", type, "pay_time", 0,
                "pay_amount", J.money(amount), "payment_status", 0, "start_date", financeDate, "end_date", financeDate,
                "finance_date_text", State.date(financeDate), "payment_order_id", "", "overdue_tip", "", "overdue_days", 0,
                "if_pay", 0, "house_address", J.s(st.houses.get(J.s(c, "_doc")), "title"), "_uid", J.s(c, "_uid"), "_contract", J.s(c, "contract_id"));
        st.costs.put(id, cost);
        return cost;
    }

    static List<JsonObject> costsOf(State st, String contractId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.costs.values()) if (contractId.equals(J.s(c, "_contract"))) out.add(c);
        return out;
    }

    /** The bill as the app sees it now: overdue days, payable flag, "2" while an order is open. */
    static JsonObject bill(State st, JsonObject cost) {
        JsonObject b = cost.deepCopy();
        if (J.i(cost, "payment_status") != 1) {
            long today = State.day(st.now(), 0);
            int days = (int) Math.max(0, (today - State.day(J.l(cost, "finance_date"), 0)) / 86400);
            b.addProperty("overdue_days", days);
            b.addProperty("overdue_tip", days > 0 ? "已逾期" + days + "天" : "");
            b.addProperty("if_pay", J.l(cost, "finance_date") <= st.now() + DUE_AHEAD ? 1 : 0);
            JsonObject o = st.orders.get(J.s(cost, "payment_order_id"));
            if (o != null && "0".equals(J.s(o, "status"))) b.addProperty("payment_status", 2);
        }
        return b;
    }

    /** status "2" due now (the app's current tab), "0" not yet due (the remaining tab), "1" paid (optionally of one cost_type). */
    static List<JsonObject> bills(State st, String uid, String status, String costType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cost : st.costs.values()) {
            if (!uid.equals(J.s(cost, "_uid")) || costType != null && !costType.equals(J.s(cost, "type"))) continue;
            boolean paid = J.i(cost, "payment_status") == 1;
            boolean due = J.l(cost, "finance_date") <= st.now() + DUE_AHEAD;
            if ("1".equals(status) ? paid : !paid && ("2".equals(status) == due)) out.add(bill(st, cost));
        }
        out.sort("1".equals(status) ? Comparator.comparingLong((JsonObject b) -> -J.l(b, "pay_time"))
                : Comparator.comparingLong((JsonObject b) -> J.l(b, "finance_date")));
        return out;
    }

    static List<JsonObject> overdue(State st, String contractId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : costsOf(st, contractId)) {
            if (J.i(c, "payment_status") != 1 && J.l(c, "finance_date") < State.day(st.now(), 0)) out.add(c);
        }
        return out;
    }

    private static JsonObject ownCost(State st, StubServer.Req q) {
        return DealApi.own(st.costs, q.need("cost_id"), q, "账单");
    }

    /** Rent bills for the whole term, one per payment period; the first is covered by firstOrder. */
    private static void rentCosts(State st, JsonObject c, JsonObject firstOrder) {
        int months = J.i(c, "_months"), pm = Math.max(1, J.i(c, "_price_month")), rent = J.i(c, "_rent");
        long start = J.l(c, "rent_start_date");
        for (int m = 0, k = 1; m < months; m += pm, k++) {
            long ps = State.plusMonths(start, m), pe = Math.min(State.plusMonths(start, m + pm) - 1, J.l(c, "rent_end_date"));
            JsonObject cost = newCost(st, c, 1, rent * Math.min(pm, months - m), "第" + k + "期租金", m == 0 ? ps : ps - DUE_AHEAD);
            cost.addProperty("start_date", ps);
            cost.addProperty("end_date", pe);
            if (m == 0) {
                cost.addProperty("payment_status", 1);
                cost.addProperty("pay_time", st.now());
                cost.addProperty("payment_order_id", J.s(firstOrder, "id"));
            }
        }
    }

    // ---- orders ----

    static JsonObject newOrder(State st, String uid, String kind, String ref, String productType, double amount, String code,
                               String address, long expire) {
        String id = st.id();
        JsonObject o = J.o("id", id, "status", "0", "order_amount", J.money(amount), "pay_success_amount", "0.00",
                "discount_amount", "0.00", "pay_time", 0, "product_type", productType, "memo", "", "contract_code", code,
                "address", address, "receipt_url", st.doc("receipt", id), "trade_no", "", "create_time", String.valueOf(st.now()),
                "_uid", uid, "_kind", kind, "_ref", ref, "_expire", expire);
        st.orders.put(id, o);
        return o;
    }

    private static JsonObject ownOrder(State st, StubServer.Req q, String id) {
        return DealApi.own(st.orders, id, q, "订单");
    }

    static double payable(JsonObject o) {
        return Math.max(0, J.d(o, "order_amount") - J.d(o, "discount_amount"));
    }

    /** An unpaid order past its deadline (or whose booking/contract timed out) is closed. */
    static void refresh(State st, JsonObject o) {
        JsonObject ref = "booking".equals(J.s(o, "_kind")) ? st.bookings.get(J.s(o, "_ref"))
                : "contract".equals(J.s(o, "_kind")) ? st.contracts.get(J.s(o, "_ref")) : null;
        if (ref != null) DealApi.expire(st, ref);
        if ("0".equals(J.s(o, "status")) && J.l(o, "_expire") > 0 && st.now() > J.l(o, "_expire")) o.addProperty("status", "2");
    }

    /** The payment provider (or a zero-amount self callback) reports the order paid; its effects follow. */
    static void paid(State st, JsonObject o) {
        if ("1".equals(J.s(o, "status"))) return;
        long now = st.now();
        o.addProperty("status", "1");
        o.addProperty("pay_time", now);
        o.addProperty("pay_success_amount", J.money(payable(o)));
        o.addProperty("trade_no", "T" + now + J.s(o, "id"));
        JsonObject coupon = st.coupons.get(J.s(o, "_coupon_id"));
        if (coupon != null) coupon.addProperty("coupon_status", 2);
        String uid = J.s(o, "_uid"), kind = J.s(o, "_kind");
        if ("booking".equals(kind)) {
            JsonObject b = st.bookings.get(J.s(o, "_ref"));
            b.addProperty("receive_status", "2");
            st.message(uid, 1, "定金支付成功", "您已支付定金" + J.s(o, "pay_success_amount") + "元。", "book_detail", J.s(b, "receive_id"));
        } else if ("contract".equals(kind)) {
            JsonObject c = st.contracts.get(J.s(o, "_ref"));
            c.addProperty("contract_status", 2);
            c.addProperty("button_status", 1);
            c.addProperty("property_delivery_status", 0);
            c.addProperty("payment_end_time", 0);
            c.addProperty("apply_renew_end_time", J.l(c, "rent_end_date") - 30 * 86400L);
            rentCosts(st, c, o);
            st.message(uid, 1, "首期款支付成功", "您的合同" + J.s(c, "contract_code") + "已生效。", "contract_detail", J.s(c, "contract_id"));
        } else {
            JsonObject cost = st.costs.get(J.s(o, "_ref"));
            cost.addProperty("payment_status", 1);
            cost.addProperty("pay_time", now);
            cost.addProperty("payment_order_id", J.s(o, "id"));
            if (J.i(cost, "type") == 2) {
                for (JsonObject k : st.checkouts.values()) if (J.s(cost, "cost_id").equals(J.s(k, "cost_id"))) k.addProperty("pay_status", 1);
            }
            st.message(uid, 1, "账单支付成功", "您已支付" + J.s(cost, "title") + J.s(o, "pay_success_amount") + "元。", "bill_list", "");
        }
    }

    // ---- coupons ----

    static JsonObject giveCoupon(State st, JsonObject u, JsonObject template) {
        String id = st.id();
        JsonObject c = J.pubo(template);
        J.merge(c, J.o("id", id, "coupon_code", "CP" + id + st.random(4), "coupon_status", 0, "customer_tag_status", 0,
                "_uid", J.s(u, "uid"), "_expire", st.now() + Math.max(1, J.i(template, "_days")) * 86400L));
        st.coupons.put(id, c);
        st.message(J.s(u, "uid"), 2, "优惠券到账", "您获得一张" + J.s(c, "coupon_name") + "。", "couponList", id);
        return c;
    }

    private static int status(State st, JsonObject c) {
        int s = J.i(c, "coupon_status");
        return s == 0 && st.now() > J.l(c, "_expire") ? -1 : s;
    }

    static double discount(JsonObject c, double amount) {
        if (c == null || amount < J.d(c, "use_condition")) return 0;
        if (J.i(c, "coupon_type") == 3) {
            double cut = amount * (1 - J.d(c, "direct_discount"));
            return J.d(c, "capped_amount") > 0 ? Math.min(cut, J.d(c, "capped_amount")) : cut;
        }
        return Math.min(J.d(c, "deduction_amount"), amount);
    }

    /** Chooses (or, with no id, drops) the coupon of an unpaid order. */
    private static void useCoupon(State st, JsonObject u, JsonObject o, String couponId) {
        JsonObject c = couponId == null || couponId.isEmpty() ? null : st.coupons.get(couponId);
        if (couponId != null && !couponId.isEmpty()) {
            if (c == null || !J.s(u, "uid").equals(J.s(c, "_uid")) || status(st, c) != 0) throw err("优惠券不可用");
            if (J.d(o, "order_amount") < J.d(c, "use_condition")) throw err("订单金额未达到优惠券使用条件");
        }
        o.addProperty("_coupon_id", c == null ? "" : couponId);
        o.addProperty("discount_amount", J.money(discount(c, J.d(o, "order_amount"))));
    }

    /** coupon_count, coupon_id and coupon_price of a payment breakdown. */
    static void couponInfo(State st, JsonObject u, JsonObject r, JsonObject order, double total) {
        int usable = 0;
        for (JsonObject c : st.coupons.values()) {
            if (J.s(u, "uid").equals(J.s(c, "_uid")) && status(st, c) == 0 && total >= J.d(c, "use_condition")) usable++;
        }
        r.addProperty("coupon_count", usable);
        r.addProperty("coupon_id", order == null ? "" : J.s(order, "_coupon_id", ""));
        r.addProperty("coupon_price", order == null ? 0f : (float) J.d(order, "discount_amount"));
    }

    // ---- bank cards ----

    static boolean luhn(String n) {
        if (n == null || !n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static JsonObject bin(State st, String card) {
        return card == null || card.length() < 6 ? null : st.bins.get(card.substring(0, 6));
    }

    static JsonObject addCard(State st, JsonObject u, String card, String bank, String address, String phone) {
        String id = st.id();
        JsonObject i = State.idn(u);
        JsonObject x = J.o("id", Integer.parseInt(id), "bank_address", address, "update_time", st.now(), "bank_tel", phone,
                "bank_card_no", card, "background_image", Seed.image(st, 1), "identity_card_number", J.s(i, "card_number", ""),
                "bank_name", bank, "customer_tel", J.s(u, "phone"), "is_default", 0, "logo_image", Seed.image(st, 2), "if_deleted", 0,
                "create_time", st.now(), "customer_id", Integer.parseInt(J.s(u, "uid")), "bank_username", J.s(i, "card_account_name", ""),
                "_uid", J.s(u, "uid"));
        st.bankCards.put(id, x);
        return x;
    }
}
