// Stand-in for the app's backend, which cannot be had: bookings, contracts, checkout, sublet, hand-over, landlords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.AUTH;
import static stubserver.StubServer.err;

/**
 * BookingService, ContractService (without the bank-card lookup) and HouseOwnerContractService,
 * plus the contract-bound parts of the others: my pending jobs, housekeepers and door locks.
 * contract_status: 0 to sign, 1 to pay, 2 in force, 3 cancelled, -1 ended. button_status: 1 change,
 * 3 checkout applied, 4 sublet applied, 5 statement to confirm, 6 terminated, 2 other.
 */
final class DealApi {
    private DealApi() {
    }

    static final long PAY_WINDOW = 1800;

    static void register(StubServer s) {
        final State st = s.state;

        // ---- bookings (receive orders) ----
        s.route("contract/getReceiveOrders", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : mine(st.bookings, q)) out.add(0, booking(st, b, q.user));
            return State.page(out, q);
        });
        s.route("contract/getReceiveOrderDetail", AUTH, q -> booking(st, own(st.bookings, q.need("receive_id"), q, "预定单"), q.user));
        s.route("contract/cancelReserveOrder", AUTH, q -> {
            JsonObject b = own(st.bookings, q.need("reserve_id"), q, "预定单");
            expire(st, b);
            if (!"0".equals(J.s(b, "receive_status")) && !"1".equals(J.s(b, "receive_status"))) throw err("当前预定单不可取消");
            b.addProperty("receive_status", "3");
            b.addProperty("cancel_time", st.now());
            closeOrder(st, J.s(b, "payment_order_id"));
            return null;
        });
        s.route("contract/getReservePaymentOrder", AUTH, q -> {
            JsonObject b = booking(st, own(st.bookings, q.need("reserve_id"), q, "预定单"), q.user);
            b.add("fees", J.a(J.o("fee_type", "定金", "fee_price", J.s(b, "receive_price"))));
            b.addProperty("total_price", J.s(b, "receive_price"));
            b.addProperty("need_pay", J.d(b, "receive_price") > 0 && !"2".equals(J.s(b, "receive_status")) ? "1" : "0");
            return b;
        });
        s.route("contract/signReceiveOrder", AUTH, q -> {
            JsonObject b = own(st.bookings, q.need("receive_id"), q, "预定单");
            expire(st, b);
            if (!"0".equals(J.s(b, "receive_status"))) throw err("订单已超时或已签约");
            st.needCode(q.need("verify_key"), J.s(q.user, "phone"), q.need("verify_code"));
            b.addProperty("living_person_count", q.p("living_person_count", "1"));
            signBooking(st, q.uid(), b);
            return null;
        });

        // ---- contracts ----
        s.route("contract/getContracts", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(st.contracts, q)) {
                JsonObject r = contract(st, c, q.user);
                if (J.i(r, "contract_status") != 3) out.add(0, r); // the list has no row for cancelled ones
            }
            return State.page(out, q);
        });
        s.route("contract/getContractDetail", AUTH, q -> contract(st, own(st.contracts, q.need("contract_id"), q, "合同"), q.user));
        s.route("contract/cancelContract", AUTH, q -> {
            JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
            expire(st, c);
            if (J.i(c, "contract_status") != 0 && J.i(c, "contract_status") != 1) throw err("当前合同不可取消");
            c.addProperty("contract_status", 3);
            closeOrder(st, J.s(c, "_order"));
            return null;
        });
        s.route("contract/getContractPaymentOrder", AUTH, q -> {
            JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
            expire(st, c);
            int status = J.i(c, "contract_status");
            boolean replan = status == 0 && q.p("price_month") != null;
            int rent = replan ? q.i("deal_price", J.i(c, "_rent")) : J.i(c, "_rent");
            int dep = replan ? q.i("deposit_month", J.i(c, "_deposit_month")) : J.i(c, "_deposit_month");
            int pm = replan ? q.i("price_month", J.i(c, "_price_month")) : J.i(c, "_price_month");
            JsonObject r = contract(st, c, q.user);
            if (replan) r.addProperty("payment_desc", planText(dep, pm));
            JsonObject o = status == 1 ? st.orders.get(J.s(c, "_order")) : null;
            double total = o != null ? J.d(o, "order_amount") : rent * (dep + pm);
            r.add("fees", J.a(J.o("fee_type", "押金", "fee_price", J.money(rent * dep)),
                    J.o("fee_type", "首期租金（" + pm + "个月）", "fee_price", J.money(rent * pm))));
            r.addProperty("total_price", J.money(total));
            r.addProperty("need_pay", status <= 1 ? 1 : 0);
            r.addProperty("cost_id", "");
            PayApi.couponInfo(st, q.user, r, o, total);
            if (o != null) r.addProperty("payment_order_id", J.s(o, "id"));
            return r;
        });
        s.route("contract/signContract", AUTH, q -> {
            JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
            expire(st, c);
            if (J.i(c, "contract_status") != 0) throw err("订单已超时或已签约");
            st.needCode(q.need("verify_key"), J.s(q.user, "phone"), q.need("verify_code"));
            if (q.p("price_month") != null) {
                c.addProperty("_price_month", q.i("price_month", 3));
                c.addProperty("_deposit_month", q.i("deposit_month", 1));
                c.addProperty("_rent", q.i("deal_price", J.i(c, "_rent")));
                plan(c);
            }
            c.addProperty("living_person_count", q.p("living_person_count", "1"));
            if (q.p("roommates_name") != null) {
                c.add("jssRoomatesInfo", J.o("name", q.p("roommates_name"), "card_type", q.p("roommates_card_type", "身份证"),
                        "card_num", q.p("roommates_id_card_no", ""), "nationality", q.p("roommates_nation", ""),
                        "phone", q.p("roommates_tel", ""), "relationship", q.p("roommates_relation", "")));
            }
            c.addProperty("contract_status", 1);
            c.addProperty("payment_end_time", st.now() + PAY_WINDOW);
            int rent = J.i(c, "_rent");
            JsonObject o = PayApi.newOrder(st, q.uid(), "contract", J.s(c, "contract_id"), "1",
                    rent * (J.i(c, "_deposit_month") + J.i(c, "_price_month")), J.s(c, "contract_code"), J.s(c, "title"),
                    J.l(c, "payment_end_time"));
            c.addProperty("_order", J.s(o, "id"));
            st.message(q.uid(), 3, "合同签约成功", "您的合同" + J.s(c, "contract_code") + "已签约，请尽快支付首期款。", "contract_detail", J.s(c, "contract_id"));
            return null;
        });
        s.route("contract/sendEmail", AUTH, q -> sendMail(st, q, "contract", own(st.contracts, q.need("contract_id"), q, "合同")));
        s.route("Wechatformoveterminal/returnRecord", AUTH, q -> J.arr(own(st.contracts, q.need("contract_id"), q, "合同"), "_returns"));
        s.route("deal/getContracts", AUTH, q -> { // legacy list, not called by the app
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(st.contracts, q)) {
                out.add(J.pick(J.o("status", statusText(J.i(c, "contract_status")), "deal_price", J.i(c, "_rent")), c, "contract_code", "title"));
            }
            return State.page(out, q);
        });

        // ---- hand-over ----
        s.route("propertyDelivery/sendMessage", AUTH, q -> {
            st.sendCode(q.need("phone"), "delivery");
            return null;
        });
        s.route("PropertyDelivery/checkCode", AUTH, q -> {
            if (!st.typedCodeOk(q.need("phone"), "delivery", q.need("code"))) throw err("验证码不正确，请重新输入");
            return null;
        });
        s.route("PropertyDelivery/confirmPropertyDelivery", AUTH, q -> {
            JsonObject c = null;
            for (JsonObject x : mine(st.contracts, q)) if (q.need("property_id").equals(J.s(x, "property_delivery_id"))) c = x;
            if (c == null) throw err("交割单不存在");
            if (J.i(c, "property_delivery_status") != 1) throw err("交割单当前不可确认");
            c.addProperty("property_delivery_status", 2);
            c.addProperty("property_order_url", st.doc("delivery", J.s(c, "contract_id")));
            return null;
        });

        // ---- checkout (surrender) ----
        s.route("Checkout/getCustomerCheckoutParams", AUTH, q -> window(st, inForce(st, q)));
        s.route("CheckoutSublet/getSublet", AUTH, q -> window(st, inForce(st, q)));
        s.route("Checkout/getCheckoutAmount", AUTH, q -> estimate(st, inForce(st, q), q.l("expect_checkout_date", st.now()), null));
        s.route("Checkout/submitCheckout", AUTH, q -> {
            JsonObject c = inForce(st, q);
            if (J.i(c, "button_status") != 1) throw err("合同已有办理中的变更");
            long date = q.l("expect_checkout_date", 0);
            if (date < State.day(st.now(), 0) || date > J.l(c, "rent_end_date")) throw err("请选择正确的退租日期");
            newCheckout(st, c, date, q.p("checkout_reason", ""));
            return null;
        });
        s.route("Checkout/getCheckoutDetail", AUTH, q -> {
            JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
            JsonObject k = st.checkouts.get(J.s(c, "check_out_id"));
            if (k == null) throw err("没有退租申请");
            return J.pick(new JsonObject(), k, "house_deposit", "active_fee", "broadband_fee", "rent_fee", "cleaning_fee", "management_fee",
                    "rent_coupon_fee", "manage_coupon_fee", "overdue_fee", "contract_break_fee", "expect_checkout_date", "apply_time",
                    "contract_end_date", "checkout_id", "bank_card_number", "client_name", "check_out_time", "overdue_cost",
                    "broadband_fee_status", "rent_end_date", "overdue_days");
        });
        s.route("Checkout/getCancelCheckoutParams", AUTH, q -> {
            JsonObject k = checkout(st, q, q.need("checkout_id"));
            if (!"applied".equals(J.s(k, "_state"))) throw err("退租办理中，无法取消");
            return window(st, st.contracts.get(J.s(k, "_contract")));
        });
        s.route("Checkout/cancelCheckout", AUTH, q -> {
            JsonObject k = checkout(st, q, q.need("checkout_id"));
            if (!"applied".equals(J.s(k, "_state"))) throw err("退租办理中，无法取消");
            k.addProperty("_state", "cancelled");
            JsonObject c = st.contracts.get(J.s(k, "_contract"));
            c.addProperty("button_status", 1);
            c.addProperty("check_out_id", "");
            c.addProperty("check_out_status", 0);
            return null;
        });
        s.route("propertyDelivery/getCheckoutApplicationDetail", AUTH, q -> {
            JsonObject r = checkout(st, q, q.need("id")).deepCopy();
            r.addProperty("application_time", State.date(J.l(r, "apply_time")));
            r.addProperty("expect_checkout_date", State.date(J.l(r, "_date")));
            r.addProperty("check_out_time", State.date(J.l(r, "_date")));
            return r;
        });
        s.route("propertyDelivery/bankInfoSubmit", AUTH, q -> {
            JsonObject k = checkout(st, q, q.need("id"));
            k.add("_bank", J.o("bank_card_no", q.need("bank_card_no").replace(" ", ""), "bank_id", "", "bank_name", q.p("bank_name", ""),
                    "bank_username", q.p("bank_username", ""), "bank_address", q.p("bank_address", ""), "bank_tel", q.p("bank_tel", "")));
            return null;
        });
        s.route("propertyDelivery/bankInfoConfirm", AUTH, q -> {
            JsonObject k = checkout(st, q, q.need("id"));
            if (k.has("_bank")) return k.get("_bank");
            for (JsonObject x : mine(st.checkouts, q)) if (x.has("_bank")) return x.get("_bank");
            throw err("暂无退款银行卡信息");
        });
        s.route("propertyDelivery/checkMessageCode", AUTH, q -> {
            JsonObject k = checkout(st, q, q.need("id"));
            if (!st.typedCodeOk(q.need("phone"), "delivery", q.need("code"))) throw err("验证码不正确，请重新输入");
            if (!"statement".equals(J.s(k, "_state"))) throw err("退房单当前不可确认");
            double total = J.d(k, "total_amount");
            if (total < 0) {
                JsonObject card = q.p("bank_card_id") != null ? st.bankCards.get(q.p("bank_card_id")) : null;
                if (card == null && !k.has("_bank")) throw err("请填写退款银行卡");
                JsonObject c = st.contracts.get(J.s(k, "_contract"));
                c.addProperty("return_status", 0);
                J.arr(c, "_returns").add(J.o("preferential_activity", "退房结算退款", "seat", 1, "is_return", 0,
                        "nickname", J.s(q.user, "nick_name"), "price_num", J.money(-total), "send_time", st.now(),
                        "other_pay_start_time", J.l(c, "rent_start_date"), "other_pay_end_time", J.l(k, "_date")));
                k.addProperty("bank_card_number", card != null ? J.s(card, "bank_card_no") : J.s(k.getAsJsonObject("_bank"), "bank_card_no"));
            }
            k.addProperty("_state", "confirmed");
            JsonObject c = st.contracts.get(J.s(k, "_contract"));
            c.addProperty("button_status", 6);
            c.addProperty("contract_status", -1);
            c.addProperty("check_out_status", 3);
            return null;
        });

        // ---- sublet ----
        s.route("CheckoutSublet/subletUserSubmit", AUTH, q -> {
            JsonObject c = inForce(st, q);
            if (J.i(c, "button_status") != 1) throw err("合同已有办理中的变更");
            int hasUser = q.i("has_user", 0);
            if (hasUser == 1 && (q.p("sublet_username", "").trim().isEmpty() || !q.p("sublet_phone", "").matches("1\\d{10}"))) {
                throw err("请填写新租客的姓名和手机号");
            }
            st.sublets.put(J.s(c, "contract_id"), J.o("status", 1, "has_user", hasUser, "_uid", q.uid(),
                    "subletInfo", J.o("apply_date", st.now(), "deal_end_date", J.l(c, "rent_end_date"), "sublet_date", q.l("sublet_date", st.now())),
                    "userInfo", J.o("sublet_username", q.p("sublet_username", ""), "sublet_phone", q.p("sublet_phone", ""))));
            c.addProperty("button_status", 4);
            return null;
        });
        s.route("CheckoutSublet/supplementUserInfo", AUTH, q -> {
            JsonObject sub = sublet(st, q);
            if (q.need("sublet_username").isEmpty() || !q.need("sublet_phone").matches("1\\d{10}")) throw err("请输入正确手机号");
            sub.add("userInfo", J.o("sublet_username", q.p("sublet_username"), "sublet_phone", q.p("sublet_phone")));
            sub.addProperty("has_user", 1);
            return null;
        });
        s.route("CheckoutSublet/getSubletDetail", AUTH, q -> sublet(st, q));
        s.route("CheckoutSublet/subletCancel", AUTH, q -> {
            JsonObject sub = sublet(st, q);
            if (J.i(sub, "status") != 1) throw err("转租办理中，取消无效");
            st.sublets.remove(q.p("contract_id"));
            st.contracts.get(q.p("contract_id")).addProperty("button_status", 1);
            return null;
        });
        s.route("Checkout/getChangeContractParams", AUTH, q -> {
            JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
            boolean ok = J.i(c, "contract_status") == 2 && J.i(c, "button_status") == 1;
            return J.o("is_change", ok, "tip", ok ? "" : "合同当前不可变更，如有疑问请联系管家",
                    "checkout_desc", "提前退租需按合同约定支付违约金", "sublet_desc", "转租需由新租客与公司重新签约");
        });

        // ---- my pending, housekeepers, locks ----
        s.route("contract/myPending", AUTH, q -> {
            JsonObject r = new JsonObject();
            for (JsonObject c : mine(st.contracts, q)) {
                expire(st, c);
                if (!r.has("contract_job") && J.i(c, "contract_status") <= 1 && J.i(c, "contract_status") >= 0) {
                    r.add("contract_job", J.pick(J.o("contract_status", J.s(c, "contract_status")), c, "payment_end_time",
                            "rent_start_date", "rent_end_date", "title", "contract_id", "sign_end_time"));
                }
                JsonObject k = st.checkouts.get(J.s(c, "check_out_id"));
                if (!r.has("throw_rent_job") && k != null && "statement".equals(J.s(k, "_state"))) {
                    r.add("throw_rent_job", J.pick(J.o("throw_rent_id", J.s(k, "id"), "throw_rent_time", J.l(k, "apply_time")), c,
                            "rent_start_date", "rent_end_date", "title"));
                }
            }
            for (JsonObject b : mine(st.bookings, q)) {
                expire(st, b);
                String rs = J.s(b, "receive_status");
                if (!r.has("receive_job") && ("0".equals(rs) || "1".equals(rs))) {
                    r.add("receive_job", J.pick(new JsonObject(), b, "payment_end_time", "rent_start_date", "rent_end_date", "title",
                            "receive_status", "sign_end_time", "receive_id"));
                }
            }
            int due = PayApi.bills(st, q.uid(), "2", null).size();
            r.addProperty("paying_order_count", due);
            r.addProperty("has_paying_order", due > 0 ? "1" : "0");
            return r;
        });
        s.route("housekeeper/myHouseKeeper", AUTH, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : mine(st.contracts, q)) {
                if (J.i(c, "contract_status") != 2) continue;
                JsonObject h = st.houses.get(J.s(c, "_doc"));
                JsonObject agent = h.getAsJsonObject("agent_info");
                out.add(J.o("property_address", J.s(c, "title"), "start_date", String.valueOf(J.l(c, "rent_start_date")),
                        "head_photo", J.s(agent, "agent_avatar"), "bank_user_tel", J.s(agent, "agent_tel"), "bank_username", J.s(agent, "agent_name"),
                        "company_id", J.s(c, "_company_id"), "house_id", J.s(h, "house_id"), "room_id", J.s(h, "room_code"),
                        "document_id", J.s(c, "contract_id"), "contract_version", J.s(c, "contract_version")));
            }
            return out;
        });
        s.route("smartlock/getLockInfo", AUTH, q -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : mine(st.contracts, q)) {
                if (J.i(c, "contract_status") != 2) continue;
                JsonObject h = st.houses.get(J.s(c, "_doc"));
                data.add(J.o("company_id", J.s(c, "_company_id"), "end_date", State.date(J.l(c, "rent_end_date")), "lock_type", "1",
                        "property_address", J.s(c, "title"), "room_id", J.s(h, "room_code"), "room_number", J.s(h, "room_number"),
                        "locklist", J.a(J.o("lock_id", "L" + J.s(c, "contract_id"), "name", "入户门", "lock_name", "入户门锁", "status", "在线",
                                "power", "80%", "lock_state", "1", "alert_display", "0", "alert_text", "", "supplier", "stub",
                                "room_code", J.s(h, "room_code"), "room_id", J.s(h, "room_code"), "house_id", J.s(h, "house_id"),
                                "document_id", J.s(c, "contract_id")))));
            }
            return J.o("data", data);
        });
        s.route("smartlock/updatePwd", AUTH, q -> {
            JsonObject c = null;
            for (JsonObject x : mine(st.contracts, q)) if (q.need("lock_id").equals("L" + J.s(x, "contract_id")) && J.i(x, "contract_status") == 2) c = x;
            if (c == null) throw err("门锁不存在");
            if (!q.need("pwd").matches("\\d{6}")) throw err("请输入正确的6位数字密码");
            c.addProperty("_lock_pwd", q.p("pwd"));
            c.addProperty("_pwd_no", J.i(c, "_pwd_no") + 1);
            return J.o("business_id", "B" + st.id(), "lock_no", q.p("lock_id"), "pwd_no", J.i(c, "_pwd_no"));
        });

        // ---- landlord contracts and profits ----
        s.route("owners/getContractList", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(st.ownerContracts, q)) {
                out.add(J.pick(new JsonObject(), o, "address", "status", "pattern", "time_section", "amount", "company_id", "contract_id"));
            }
            return State.page(out, q);
        });
        s.route("owners/getOwnersInfo", AUTH, q -> J.pubo(own(st.ownerContracts, q.need("contract_id"), q, "业主合同")));
        s.route("owners/viewContract", AUTH, q -> J.o("pdf_url", st.doc("owner", J.s(own(st.ownerContracts, q.need("contract_id"), q, "业主合同"), "contract_id"))));
        s.route("owners/sendEmail", AUTH, q -> sendMail(st, q, "owner", own(st.ownerContracts, q.need("contract_id"), q, "业主合同")));
        s.route("owners/completeTask", AUTH, q -> {
            JsonObject o = own(st.ownerContracts, q.need("contract_id"), q, "业主合同");
            st.needCode(q.need("verify_key"), q.need("phone"), q.need("verify_code"));
            if (!"待签约".equals(J.s(o, "status"))) return J.o("status", 0, "msg", "该合同无需签约");
            o.addProperty("status", "已签约");
            return J.o("status", 1, "msg", "签约成功");
        });
        s.route("owners/getOwnersProfit", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(st.ownerContracts, q)) {
                double sum = 0;
                for (JsonElement p : J.arr(o, "_profits")) sum += J.d(p.getAsJsonObject(), "amount");
                out.add(J.pick(J.o("amount", J.money(sum), "company_id", J.i(o, "company_id"), "contract_id", J.i(o, "contract_id")), o,
                        "address", "pattern", "time_section"));
            }
            return State.page(out, q);
        });
        s.route("owners/getOwnersProfitDetailed", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement p : J.arr(own(st.ownerContracts, q.need("contract_id"), q, "业主合同"), "_profits")) out.add(p.getAsJsonObject());
            return State.page(out, q);
        });
    }

    // ---- records ----

    static List<JsonObject> mine(java.util.Map<String, JsonObject> store, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.values()) if (q.uid().equals(J.s(o, "_uid"))) out.add(o);
        return out;
    }

    static JsonObject own(java.util.Map<String, JsonObject> store, String id, StubServer.Req q, String what) {
        JsonObject o = store.get(id);
        if (o == null || !q.uid().equals(J.s(o, "_uid"))) throw err(what + "不存在");
        return o;
    }

    private static JsonObject inForce(State st, StubServer.Req q) {
        JsonObject c = own(st.contracts, q.need("contract_id"), q, "合同");
        if (J.i(c, "contract_status") != 2) throw err("合同未生效，无法办理");
        return c;
    }

    private static JsonObject checkout(State st, StubServer.Req q, String id) {
        return own(st.checkouts, id, q, "退租申请");
    }

    private static JsonObject sublet(State st, StubServer.Req q) {
        JsonObject sub = st.sublets.get(q.need("contract_id"));
        if (sub == null || !q.uid().equals(J.s(sub, "_uid"))) throw err("没有转租申请");
        return sub;
    }

    private static Object sendMail(State st, StubServer.Req q, String kind, JsonObject o) {
        String email = q.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err("邮箱格式不正确");
        st.outbox.add(J.o("to", email, "uid", q.uid(), "kind", kind, "contract_id", J.s(o, "contract_id"), "time", st.now()));
        return null;
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "待签约";
            case 1: return "待支付";
            case 2: return "履行中";
            case 3: return "已取消";
            default: return "已结束";
        }
    }

    /** Time-outs: an unsigned or unpaid booking or contract past its deadline is cancelled. */
    static void expire(State st, JsonObject o) {
        long now = st.now();
        if (o.has("receive_id")) {
            String rs = J.s(o, "receive_status");
            if ("0".equals(rs) && now > J.l(o, "sign_end_time") || "1".equals(rs) && now > J.l(o, "payment_end_time")) {
                o.addProperty("receive_status", "3");
                o.addProperty("cancel_time", now);
                closeOrder(st, J.s(o, "payment_order_id"));
            }
        } else {
            int cs = J.i(o, "contract_status");
            if (cs == 0 && now > J.l(o, "sign_end_time") || cs == 1 && now > J.l(o, "payment_end_time")) {
                o.addProperty("contract_status", 3);
                closeOrder(st, J.s(o, "_order"));
            }
        }
    }

    private static void closeOrder(State st, String orderId) {
        JsonObject o = orderId == null ? null : st.orders.get(orderId);
        if (o != null && "0".equals(J.s(o, "status"))) o.addProperty("status", "2");
    }

    private static JsonObject booking(State st, JsonObject b, JsonObject u) {
        expire(st, b);
        JsonObject r = b.deepCopy();
        r.addProperty("current_time", st.now());
        r.add("account_card_info", st.accountCardInfo(u));
        return r;
    }

    static JsonObject contract(State st, JsonObject c, JsonObject u) {
        expire(st, c);
        JsonObject r = c.deepCopy();
        r.addProperty("current_time", st.now());
        r.add("account_card_info", st.accountCardInfo(u));
        return r;
    }

    /** The checkout window and the overdue gate (MondifySurrenderSubletCheckResult). */
    private static JsonObject window(State st, JsonObject c) {
        JsonObject r = J.o("checkout_start_date", State.day(st.now(), 0), "checkout_end_date", J.l(c, "rent_end_date"),
                "checkout_reason_list", st.checkoutReasons, "customer_name", J.s(State.idn(st.users.get(J.s(c, "_uid"))), "card_account_name", ""));
        for (JsonObject cost : PayApi.overdue(st, J.s(c, "contract_id"))) {
            r.addProperty("overdue_cost_id", J.s(cost, "cost_id"));
            r.addProperty("overdue_tip", "您有逾期未缴的账单，请先缴清后再办理");
            break;
        }
        return r;
    }

    /** Checkout estimate (CheckoutDetailEntity); into, when given, receives it as a stored checkout. */
    private static JsonObject estimate(State st, JsonObject c, long date, JsonObject into) {
        int rent = J.i(c, "_rent");
        double unpaidRent = 0, overdueFee = 0;
        JsonArray overdue = new JsonArray();
        for (JsonObject cost : PayApi.costsOf(st, J.s(c, "contract_id"))) {
            if (J.i(cost, "payment_status") == 1) continue;
            if (J.l(cost, "finance_date") <= date && J.i(cost, "type") == 1) unpaidRent += J.d(cost, "pay_amount");
            if (J.i(cost, "overdue_days") > 0) {
                overdueFee += J.d(cost, "pay_amount") * 0.001 * J.i(cost, "overdue_days");
                overdue.add(J.o("finance_date", J.s(cost, "finance_date_text"), "payment_circle_desc", J.s(cost, "title"),
                        "overdue_day", J.i(cost, "overdue_days"), "confirm_date", State.date(st.now())));
            }
        }
        boolean early = date < J.l(c, "rent_end_date") - 30 * 86400L;
        JsonObject k = into == null ? new JsonObject() : into;
        JsonObject u = st.users.get(J.s(c, "_uid"));
        J.merge(k, J.o("house_deposit", J.money(rent * J.i(c, "_deposit_month")), "active_fee", "0.00", "broadband_fee", "0.00",
                "rent_fee", J.money(unpaidRent), "cleaning_fee", "100.00", "management_fee", "0.00", "rent_coupon_fee", "0.00",
                "manage_coupon_fee", "0.00", "overdue_fee", J.money(overdueFee), "contract_break_fee", J.money(early ? rent : 0),
                "expect_checkout_date", date, "apply_time", st.now(), "contract_end_date", J.l(c, "rent_end_date"),
                "bank_card_number", "", "client_name", J.s(State.idn(u), "card_account_name", J.s(u, "nick_name")),
                "check_out_time", date, "overdue_cost", overdue, "broadband_fee_status", 0, "rent_end_date", J.l(c, "rent_end_date"),
                "overdue_days", overdue.size(), "_date", date));
        return k;
    }

    /** A checkout application of an in-force contract (contract button 3). */
    static JsonObject newCheckout(State st, JsonObject c, long date, String reason) {
        int id = Integer.parseInt(st.id());
        JsonObject u = st.users.get(J.s(c, "_uid"));
        JsonObject k = J.o("id", String.valueOf(id), "checkout_id", id, "_contract", J.s(c, "contract_id"), "_uid", J.s(u, "uid"),
                "_state", "applied", "_reason", reason, "pay_status", 0, "cost_id", "", "status", "0", "client_tel", J.s(u, "phone"));
        st.checkouts.put(String.valueOf(id), estimate(st, c, date, k));
        c.addProperty("button_status", 3);
        c.addProperty("check_out_id", String.valueOf(id));
        c.addProperty("check_out_status", 1);
        return k;
    }

    /** Rebuilds the plan texts after deposit/price months changed. */
    static void plan(JsonObject c) {
        int rent = J.i(c, "_rent"), dep = J.i(c, "_deposit_month"), pm = J.i(c, "_price_month");
        c.addProperty("rent_price", J.money(rent));
        c.addProperty("deposit_price", J.money(rent * dep));
        c.addProperty("payment_desc", planText(dep, pm));
        JsonArray plans = new JsonArray();
        for (int m : new int[]{1, 3, 6, 12}) {
            plans.add(J.o("title", planText(dep, m), "price", rent, "price_month", m, "deposit_month", dep,
                    "origin_price", rent, "deal_price", rent));
        }
        c.add("payment_method_list", plans);
    }

    /** A plan's text: deposit months and months paid at a time, e.g. 押一付三. */
    private static String planText(int depositMonths, int priceMonths) {
        return "押" + cn(depositMonths) + "付" + cn(priceMonths);
    }

    private static String cn(int n) {
        String[] d = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        return n >= 0 && n < d.length ? d[n] : String.valueOf(n);
    }

    // ---- creation (fixtures) ----

    static JsonObject newBooking(State st, JsonObject u, JsonObject h, double price, int reserveType, int signHours) {
        String id = st.id();
        long start = State.day(st.now(), 3);
        JsonObject b = J.o("receive_id", id, "receive_code", "YD" + id, "title", titleWithoutRoom(h), "cover_photo_url", J.s(h, "cover_photo"),
                "room_images", roomImages(h), "rent_start_date", start, "rent_end_date", State.plusMonths(start, 12) - 1,
                "room_number", J.s(h, "room_number"), "room_count", J.i(h, "room"), "rent_price", J.s(h, "rent_price"),
                "payment_desc", "押一付三", "receive_order_url", st.doc("booking", id), "receive_status", "0",
                "receive_price", J.money(price), "preferential_activity", offer(h), "if_lianyou", 0,
                "payment_end_time", 0, "cancel_time", 0, "sign_end_time", st.now() + signHours * 3600L, "management_unit_fee", "0.00",
                "agent_tel", J.s(h.getAsJsonObject("agent_info"), "agent_tel"), "contract_version", 1, "reserve_type", reserveType,
                "living_person_count", "1", "_uid", J.s(u, "uid"), "_doc", J.s(h, "document_id"));
        st.bookings.put(id, b);
        st.message(J.s(u, "uid"), 3, "您有新的预定单", "管家已为您创建预定单，请在有效期内签约。", "book_detail", id);
        return b;
    }

    /** A signed booking: its deposit order (unpaid) and the pay deadline, or booked at once when there is no deposit. */
    static void signBooking(State st, String uid, JsonObject b) {
        if (J.d(b, "receive_price") <= 0) {
            b.addProperty("receive_status", "2");
        } else {
            b.addProperty("receive_status", "1");
            b.addProperty("payment_end_time", st.now() + PAY_WINDOW);
            JsonObject o = PayApi.newOrder(st, uid, "booking", J.s(b, "receive_id"), "0", J.d(b, "receive_price"),
                    J.s(b, "receive_code"), J.s(b, "title"), J.l(b, "payment_end_time"));
            b.addProperty("payment_order_id", J.s(o, "id"));
        }
        st.message(uid, 3, "预定单签约成功", "您的预定单" + J.s(b, "receive_code") + "已签约。", "book_detail", J.s(b, "receive_id"));
    }

    static JsonObject newContract(State st, JsonObject u, JsonObject h, int months, int rent, int dep, int pm, long start, boolean changePayment) {
        String id = st.id();
        JsonObject c = J.o("contract_id", id, "contract_code", "HT" + id, "title", titleWithoutRoom(h), "cover_photo_url", J.s(h, "cover_photo"),
                "rent_start_date", start, "rent_end_date", State.plusMonths(start, months) - 1, "contract_status", 0, "button_status", 2,
                "sign_end_time", st.now() + 48 * 3600L, "payment_end_time", 0, "agent_tel", J.s(h.getAsJsonObject("agent_info"), "agent_tel"),
                "apply_renew_end_time", 0, "check_out_id", "", "check_out_status", 0, "room_count", Math.max(1, J.i(h, "room")),
                "contract_version", 1, "management_fee", "0.00", "if_lianyou", 0, "is_change_payment_method", changePayment ? 1 : 0,
                "payment_method_tip", "可选择付款方式", "return_status", 1, "room_number", J.s(h, "room_number"),
                "management_unit_fee", "0.00", "receive_price", "0.00", "living_person_count", "1", "key_info", J.a(),
                "room_images", roomImages(h), "goods_info", J.a(), "energy_info", J.a(), "preferential_activity", offer(h),
                "is_renewed_sign", "0", "property_delivery_status", 0, "property_order_url", "", "property_delivery_id", "",
                "management_unit_price", "0.00", "contract_url", st.doc("contract", id), "is_log_show", 1, "is_wx_show", 1,
                "_uid", J.s(u, "uid"), "_doc", J.s(h, "document_id"), "_company_id", "1", "_rent", rent, "_deposit_month", dep,
                "_price_month", pm, "_months", months);
        plan(c);
        st.contracts.put(id, c);
        st.message(J.s(u, "uid"), 3, "您有新的合同待签约", "管家已为您创建租房合同，请在有效期内签约。", "contract_detail", id);
        return c;
    }

    /** A booking's or contract's title: the house's, without the room that its room_number row shows. */
    private static String titleWithoutRoom(JsonObject h) {
        String title = J.s(h, "title"), room = "-" + J.s(h, "room_number");
        return title.endsWith(room) ? title.substring(0, title.length() - room.length()) : title;
    }

    /** The house's offer, or "" for a house without one. */
    private static String offer(JsonObject h) {
        JsonArray activities = h.getAsJsonArray("activities");
        return activities.size() == 0 ? "" : activities.get(0).getAsString();
    }

    private static JsonArray roomImages(JsonObject h) {
        JsonArray urls = new JsonArray();
        for (JsonElement p : h.getAsJsonArray("photos")) urls.add(J.s(p.getAsJsonObject(), "origin"));
        return J.a(J.o("category", "房间", "urls", urls));
    }

    /**
     * The housekeeper's hand-over list: contract waits for the tenant's confirmation. Keys and goods
     * are handed over in use (use_status 0), except those named in damaged (use_status 1).
     */
    static void handover(State st, JsonObject c, List<String> damaged) {
        String pd = "PD" + J.s(c, "contract_id");
        c.addProperty("property_delivery_id", pd);
        c.addProperty("property_delivery_status", 1);
        c.add("key_info", J.a(J.o("id", "1", "name", "入户门钥匙", "type", "钥匙", "is_must", "1", "is_property", "是", "num", "2",
                        "use_status", damaged.contains("入户门钥匙") ? 1 : 0),
                J.o("id", "2", "name", "门禁卡", "type", "门卡", "is_must", "0", "is_property", "是", "num", "1",
                        "use_status", damaged.contains("门禁卡") ? 1 : 0)));
        c.add("goods_info", J.a(J.o("type", "家具", "data", J.a(goods(pd, "1", "床", "卧室", damaged), goods(pd, "2", "衣柜", "卧室", damaged))),
                J.o("type", "家电", "data", J.a(goods(pd, "3", "空调", "卧室", damaged), goods(pd, "4", "洗衣机", "卫生间", damaged)))));
        c.add("energy_info", J.a(J.o("id", "1", "name", "电表", "data", J.a(J.o("title", "读数", "value", "1024.5"))),
                J.o("id", "2", "name", "水表", "data", J.a(J.o("title", "读数", "value", "88.2"))),
                J.o("id", "3", "name", "燃气表", "data", J.a(J.o("title", "读数", "value", "36.0")))));
        st.message(J.s(c, "_uid"), 3, "交割单待确认", "您的物业交割单已生成，请确认。", "property_delivery_detail", J.s(c, "contract_id"));
    }

    private static JsonObject goods(String pd, String id, String name, String position, List<String> damaged) {
        return J.o("id", id, "property_delivery_id", pd, "name", name, "type", "1", "position", position, "num", "1",
                "lose_num", "0", "damage_num", "0", "remark", "", "goods_id", id, "detail", J.a(J.o("id", id,
                        "property_delivery_id", pd, "property_delivery_goods_id", id, "brand_name", "品牌" + id,
                        "use_status", damaged.contains(name) ? 1 : 0)));
    }

    /** The housekeeper's statement of a checkout; total &lt; 0 is a refund. */
    static JsonObject statement(State st, JsonObject k, JsonObject fees) {
        JsonObject c = st.contracts.get(J.s(k, "_contract"));
        JsonObject u = st.users.get(J.s(k, "_uid"));
        JsonObject h = st.houses.get(J.s(c, "_doc"));
        double deposit = fees.has("deposit") ? J.d(fees, "deposit") : J.d(k, "house_deposit");
        double cleaning = fees.has("cleaning") ? J.d(fees, "cleaning") : 100;
        double damage = J.d(fees, "damage");
        double total = fees.has("total") ? J.d(fees, "total") : J.d(k, "rent_fee") + cleaning + damage + J.d(k, "contract_break_fee") - deposit;
        JsonObject i = State.idn(u);
        J.merge(k, J.o("status", "1", "house_deposit", J.money(deposit), "cleaning_fee", J.money(cleaning),
                "goods_damage_fee", J.money(damage), "goods_lose_fee", "0.00", "renovation_damage_fee", "0.00", "life_cost_fee", "0.00",
                "rent_return_fee", "0.00", "company_return_fee", "0.00", "total_amount", J.money(total), "pdf_url", st.doc("checkout", J.s(k, "checkout_id")),
                "client_payment_fee", J.money(Math.max(total, 0)), "client_tel", J.s(u, "phone"), "contract_version", "1",
                "client_name", J.s(i, "card_account_name", J.s(u, "nick_name")), "card_type", J.s(i, "card_type", ""),
                "card_number", J.s(i, "card_number", ""), "address", J.s(h, "title"),
                "management_tel", J.s(h.getAsJsonObject("agent_info"), "agent_tel"), "activity_deduction", "0.00",
                "transfer_contract_fee", "0.00", "electric_meter_fee", "0.00", "gas_meter_fee", "0.00", "water_meter_fee", "0.00",
                "management_expense_return_fee", "0.00", "other_return_fee", "0.00", "company_contract_break_fee", "0.00",
                "client_contract_break_fee", J.s(k, "contract_break_fee"), "is_renewed_sign", "0", "payment_late_fee", J.s(k, "overdue_fee"),
                "pay_status", total > 0 ? 0 : 1, "_state", "statement"));
        if (total > 0) {
            JsonObject cost = PayApi.newCost(st, c, 2, total, "退房结算费用", st.now());
            k.addProperty("cost_id", J.s(cost, "cost_id"));
        }
        c.addProperty("button_status", 5);
        c.addProperty("contract_status", -1);
        c.addProperty("check_out_status", 2);
        st.message(J.s(u, "uid"), 3, "退房单待确认", "您的退房结算单已生成，请确认。", "check_out_detail", J.s(c, "contract_id"));
        return k;
    }
}
