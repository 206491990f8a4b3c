// Stand-in for the app's backend, which cannot be had: the /_stub fixture API (routes listed in StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static stubserver.StubServer.PUB;
import static stubserver.StubServer.err;

/**
 * What back-office staff, the SMS gateway, the payment provider or the clock do, reachable for
 * tests and the start under _stub/. Every route is documented in {@link StubServer}.
 */
final class Fixtures {
    private Fixtures() {
    }

    static void register(StubServer s) {
        final State st = s.state;
        s.route("_stub/reset", PUB, q -> {
            st.clear();
            Seed.load(st);
            return null;
        });
        s.route("_stub/sms", PUB, q -> {
            String phone = q.need("phone");
            JsonObject last = q.p("type") != null ? st.codes.get(phone + "|" + q.p("type")) : null;
            if (q.p("type") == null) for (JsonObject c : st.codes.values()) if (phone.equals(J.s(c, "phone"))) last = c;
            if (last == null) throw err("没有发送过验证码");
            return last;
        });
        s.route("_stub/user", PUB, q -> {
            String phone = q.need("phone");
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            if (q.p("password") != null) u.addProperty("_password", q.p("password"));
            for (String k : new String[]{"nick_name", "email", "profession", "company_name", "company_address", "contacts_name",
                    "contacts_phone", "contacts_relation"}) if (q.p(k) != null) u.addProperty(k, q.p(k));
            if (q.p("login_check") != null) u.addProperty("_login_check", q.i("login_check", 0));
            return J.o("uid", J.s(u, "uid"), "token", st.login(u), "user", u);
        });
        s.route("_stub/realname", PUB, q -> {
            JsonObject u = user(st, q);
            String state = q.p("state", "recognized");
            JsonObject i = State.idn(u);
            if ("none".equals(state)) {
                u.add("_idn", J.o("state", "none"));
            } else {
                i.addProperty("card_account_name", q.p("name", J.s(i, "card_account_name", "张三")));
                i.addProperty("card_number", q.p("card_number", J.s(i, "card_number", "11010519491231002X")));
                i.addProperty("card_type", q.p("card_type", J.s(i, "card_type", "身份证")));
                i.addProperty("sex", q.i("sex", J.i(i, "sex")));
                if (!i.has("has_card_image")) i.addProperty("has_card_image", "0");
                boolean manual = state.startsWith("manual");
                i.addProperty("two_ele_check_result", manual ? 0 : 1);
                i.addProperty("manual_check_result", "manual".equals(state) ? 1 : "manual_pass".equals(state) ? 10 : "manual_fail".equals(state) ? -1 : 0);
                if ("manual_fail".equals(state)) {
                    i.addProperty("state", "manual_fail");
                    i.addProperty("manual_check_fail_status", q.p("fail_status", "r1"));
                    i.addProperty("manual_check_fail_info", q.p("fail_info", "证件照片不清晰"));
                    st.message(J.s(u, "uid"), 3, "实名认证未通过", J.s(i, "manual_check_fail_info"), "realname_verify_result", "");
                } else if ("recognized".equals(state) || "manual_pass".equals(state)) {
                    JsonObject m = u.getAsJsonObject("_merge");
                    JsonObject target = m == null ? null : st.users.get(J.s(m, "uid"));
                    if (target != null && "manual_pass".equals(state)) return AccountApi.merge(st, u, target);
                    AccountApi.recognize(st, u);
                } else {
                    i.addProperty("state", state);
                }
            }
            State.syncRecognized(u);
            return AccountApi.realname(u);
        });
        s.route("_stub/city", PUB, q -> {
            JsonObject c = J.o("id", q.need("id"), "name", q.need("name"), "short_name", q.p("short_name", q.p("id")));
            st.cities.put(q.p("id"), c);
            return c;
        });
        s.route("_stub/house", PUB, q -> Seed.house(st, (JsonObject) J.el(q.p)));
        s.route("_stub/booking", PUB, q -> {
            JsonObject h = house(st, q);
            JsonObject u = user(st, q);
            JsonObject b = DealApi.newBooking(st, u, h, Double.parseDouble(q.p("price", "1000")), q.i("reserve_type", 0), q.i("sign_hours", 24));
            if (q.i("status", 0) == 1) DealApi.signBooking(st, J.s(u, "uid"), b);
            return b;
        });
        s.route("_stub/contract", PUB, q -> {
            JsonObject u = user(st, q), h = house(st, q);
            int rent = q.i("rent", (int) J.d(h, "rent_price")), months = q.i("months", 12);
            JsonObject c = DealApi.newContract(st, u, h, months, rent, q.i("deposit_month", 1), q.i("price_month", 3),
                    q.l("start", State.day(st.now(), 1)), "1".equals(q.p("change_payment")));
            c.addProperty("is_wx_show", q.i("wx_show", 1));
            int status = q.i("status", 0);
            if (status >= 1) {
                c.addProperty("contract_status", 1);
                c.addProperty("payment_end_time", st.now() + DealApi.PAY_WINDOW);
                JsonObject o = PayApi.newOrder(st, J.s(u, "uid"), "contract", J.s(c, "contract_id"), "1",
                        rent * (J.i(c, "_deposit_month") + J.i(c, "_price_month")), J.s(c, "contract_code"), J.s(c, "title"),
                        status == 1 ? J.l(c, "payment_end_time") : 0);
                c.addProperty("_order", J.s(o, "id"));
                if (status == 2) PayApi.paid(st, o);
            }
            return c;
        });
        s.route("_stub/handover", PUB, q -> {
            JsonObject c = contract(st, q);
            DealApi.handover(st, c, Arrays.asList(q.p("damaged", "").split(",")));
            return c;
        });
        s.route("_stub/statement", PUB, q -> {
            JsonObject k = q.p("checkout_id") != null ? st.checkouts.get(q.p("checkout_id")) : null;
            if (k == null) {
                JsonObject c = contract(st, q);
                k = st.checkouts.get(J.s(c, "check_out_id"));
                if (k == null) {
                    if (J.i(c, "contract_status") != 2) throw err("合同未生效");
                    k = DealApi.newCheckout(st, c, State.day(st.now(), 1), "其他");
                }
            }
            JsonObject fees = new JsonObject();
            for (String f : new String[]{"total", "deposit", "cleaning", "damage"}) if (q.p(f) != null) fees.addProperty(f, q.p(f));
            return DealApi.statement(st, k, fees);
        });
        s.route("_stub/cashback", PUB, q -> {
            JsonObject c = contract(st, q);
            JsonObject u = st.users.get(J.s(c, "_uid"));
            JsonObject w = u.getAsJsonObject("wechat_info");
            com.google.gson.JsonArray returns = J.arr(c, "_returns");
            boolean paid = "1".equals(q.p("paid"));
            returns.add(J.o("preferential_activity", q.p("activity", "签约返现"), "seat", returns.size() + 1, "is_return", paid ? 1 : 0,
                    "nickname", w == null ? J.s(u, "nick_name") : J.s(w, "wx_nick_name"), "price_num", J.money(Double.parseDouble(q.p("amount", "100"))),
                    "send_time", paid ? st.now() : 0, "other_pay_start_time", State.day(st.now(), 30), "other_pay_end_time", State.day(st.now(), 60)));
            c.addProperty("return_status", paid ? 1 : 0);
            return c;
        });
        s.route("_stub/cost", PUB, q -> {
            JsonObject c = contract(st, q);
            int type = q.i("type", 3);
            return PayApi.newCost(st, c, type, Double.parseDouble(q.p("amount", "100")),
                    q.p("title", type == 1 ? "租金" : type == 2 ? "结算费用" : "水电燃气费"), State.day(st.now(), q.i("due_days", 0)));
        });
        s.route("_stub/pay", PUB, q -> {
            String id = q.p("id");
            if (id == null && q.p("cost_id") != null && st.costs.containsKey(q.p("cost_id"))) id = J.s(st.costs.get(q.p("cost_id")), "payment_order_id");
            JsonObject o = id == null ? null : st.orders.get(id);
            if (o == null) throw err("订单不存在");
            PayApi.refresh(st, o);
            if ("2".equals(J.s(o, "status"))) throw err("订单已关闭");
            PayApi.paid(st, o);
            return o;
        });
        s.route("_stub/repair", PUB, q -> {
            JsonObject o = st.serviceOrders.get(q.need("id"));
            if (o == null) throw err("订单不存在");
            switch (q.need("status")) {
                case "4":
                    o.addProperty("foreman_username", "李师傅");
                    o.addProperty("foreman_tel", "13800000002");
                    o.addProperty("service_man_name", "李师傅");
                    ServiceApi.move(st, o, "4", "待上门", "已安排维修师傅，等待上门");
                    break;
                case "10":
                    o.addProperty("arrive_time", State.fmt(st.now(), "yyyy-MM-dd HH:mm"));
                    ServiceApi.move(st, o, "10", "待评价", "维修已完成，请评价");
                    break;
                case "done":
                    ServiceApi.move(st, o, "20", "已完成", "订单已完成");
                    break;
                case "cancel":
                    o.addProperty("is_cancel_applying", "0");
                    ServiceApi.move(st, o, "-1", "已取消", "订单已取消");
                    break;
                case "reject_cancel":
                    o.addProperty("is_cancel_applying", "0");
                    ServiceApi.move(st, o, J.s(o, "client_order_status"), J.s(o, "client_order_status_label"), "取消申请未通过");
                    break;
                default:
                    throw err("未知状态");
            }
            return o;
        });
        s.route("_stub/message", PUB, q -> {
            JsonObject m = st.message(J.s(user(st, q), "uid"), q.i("type", 3), q.p("title", "系统通知"), q.p("content", "您有一条新消息"),
                    q.p("direction"), q.p("dict_id"));
            m.addProperty("url", q.p("url", ""));
            return m;
        });
        s.route("_stub/owner_contract", PUB, q -> {
            JsonObject u = user(st, q);
            JsonObject i = State.idn(u);
            String id = st.id();
            long start = State.day(st.now(), -90);
            String rent = J.money(Double.parseDouble(q.p("rent", "5000")));
            JsonObject o = J.o("contract_id", id, "company_id", "1", "agent_start", State.date(start),
                    "agent_end", State.date(State.plusMonths(start, 36)), "username", J.s(i, "card_account_name", J.s(u, "nick_name")),
                    "address", q.p("address", "望京花园3号楼1单元601"), "phone", q.p("owner_phone") != null ? q.p("owner_phone") : J.s(u, "phone"), "card_type", J.s(i, "card_type", "身份证"),
                    "card_number", J.s(i, "card_number", ""), "rent", rent, "payment_method", "季付", "status", q.p("status", "待签约"),
                    "pattern", "2室1厅", "time_section", State.date(start) + "至" + State.date(State.plusMonths(start, 36)), "amount", rent,
                    "_uid", J.s(u, "uid"), "_profits", J.a());
            for (int m = 0; m < 3; m++) {
                long ps = State.plusMonths(start, m);
                o.getAsJsonArray("_profits").add(J.o("section", State.date(ps) + "至" + State.date(State.plusMonths(start, m + 1) - 1),
                        "amount", rent, "earnings_day", State.date(State.plusMonths(start, m + 1)), "status", m < 2 ? "已到账" : "待到账"));
            }
            st.ownerContracts.put(id, o);
            return o;
        });
        s.route("_stub/change_phone", PUB, q -> {
            JsonObject u = user(st, q);
            JsonObject app = st.changeApps.get(J.s(u, "_chg_app"));
            if (app == null) throw err("没有换绑申请");
            int status = q.i("status", 1);
            app.addProperty("status", status);
            app.addProperty("desc", status == 1 ? "审核通过" : "审核未通过");
            String phone = J.s(app, "new_phone");
            if (status == 1 && phone != null && !phone.isEmpty() && st.userByPhone(phone) == null) {
                u.addProperty("phone", phone);
            }
            st.message(J.s(u, "uid"), 3, "换绑手机号" + J.s(app, "desc"), J.s(app, "desc"), "change_phone_verify_result", J.s(u, "_chg_app"));
            return app;
        });
        s.route("_stub/coupon", PUB, q -> PayApi.giveCoupon(st, user(st, q), Seed.coupon(q.p("name", "租金立减券"), q.i("type", 2),
                Double.parseDouble(q.p("amount", "100")), Double.parseDouble(q.p("condition", "0")), 0, q.i("days", 30))));
        s.route("_stub/campaign", PUB, q -> {
            if ("1".equals(q.p("clear"))) st.campaign = null;
            else Seed.campaign(st);
            return st.campaign;
        });
        s.route("_stub/clock", PUB, q -> {
            if (q.p("set") != null) st.clockOffset = q.l("set", 0) - System.currentTimeMillis() / 1000;
            st.clockOffset += q.l("advance", 0);
            return J.o("now", st.now());
        });
        s.route("_stub/version", PUB, q -> {
            st.latestVersion = q.p("version") == null ? null : J.o("type", "1", "force", q.i("force", 0), "title", "发现新版本",
                    "androidIntroduction", q.p("intro", "修复已知问题"), "button", "立即更新", "version", q.p("version"),
                    "url", q.p("url", st.base + "files/app.apk"), "updateFromStore", q.i("store", 0), "logout", 0);
            return st.latestVersion;
        });
        s.route("_stub/open_screen", PUB, q -> {
            if ("1".equals(q.p("clear"))) {
                st.openScreen = null;
                return null;
            }
            st.openScreen = J.o("activity_name", "活动", "activity_img", Seed.image(st, 5), "activity_start", State.date(st.now()),
                    "activity_end", State.date(st.now() + 30 * 86400L), "display_time", q.p("display_time", "3"),
                    "activity_url", q.p("url", st.doc("banner", "open")));
            return st.openScreen;
        });
        s.route("_stub/dump", PUB, q -> {
            Map<String, ?> store = stores(st).get(q.need("kind"));
            if (store == null) throw err("kinds: " + stores(st).keySet());
            return new ArrayList<>(store.values());
        });
    }

    private static Map<String, Map<String, JsonObject>> stores(State st) {
        Map<String, Map<String, JsonObject>> m = new java.util.LinkedHashMap<>();
        m.put("users", st.users);
        m.put("cities", st.cities);
        m.put("houses", st.houses);
        m.put("appointments", st.appointments);
        m.put("bookings", st.bookings);
        m.put("contracts", st.contracts);
        m.put("checkouts", st.checkouts);
        m.put("sublets", st.sublets);
        m.put("costs", st.costs);
        m.put("orders", st.orders);
        m.put("coupons", st.coupons);
        m.put("bank_cards", st.bankCards);
        m.put("service_orders", st.serviceOrders);
        m.put("messages", st.messages);
        m.put("owner_contracts", st.ownerContracts);
        m.put("change_phone", st.changeApps);
        Map<String, JsonObject> misc = new java.util.LinkedHashMap<>();
        for (int n = 0; n < st.feedback.size(); n++) misc.put("feedback" + n, st.feedback.get(n));
        for (int n = 0; n < st.outbox.size(); n++) misc.put("mail" + n, st.outbox.get(n));
        m.put("feedback_and_mail", misc);
        return m;
    }

    private static JsonObject user(State st, StubServer.Req q) {
        JsonObject u = st.userByPhone(q.need("phone"));
        if (u == null) throw err("用户不存在: " + q.p("phone"));
        return u;
    }

    private static JsonObject contract(State st, StubServer.Req q) {
        JsonObject c = st.contracts.get(q.need("contract_id"));
        if (c == null) throw err("合同不存在");
        return c;
    }

    /** document_id, or the first house for rent in city_id (default 12). */
    private static JsonObject house(State st, StubServer.Req q) {
        if (q.p("document_id") != null) return HouseApi.house(st, q.p("document_id"));
        for (JsonObject h : st.houses.values()) {
            if (q.p("city_id", "12").equals(J.s(h, "_city")) && "出租中".equals(J.s(h, "status"))) return h;
        }
        throw err("没有可用的房源");
    }
}
