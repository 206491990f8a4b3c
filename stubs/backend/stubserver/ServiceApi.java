// Stand-in for the app's backend, which cannot be had: repairs, messages, feedback, uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.AUTH;
import static stubserver.StubServer.OPT;
import static stubserver.StubServer.PUB;
import static stubserver.StubServer.err;

/**
 * ServiceOrderService (status codes 1 受理中, 4 待上门, 10 待评价, 20 已完成, -1 已取消),
 * MessageService (types 1 bill, 2 activity, 3 system), FeedbackService and UploadService.
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static void register(StubServer s) {
        final State st = s.state;

        // ---- repair orders ----
        s.route("apply/getCategoryItems", PUB, q -> st.repairCatalogue);
        s.route("apply/applyOnlineRepair", AUTH, q -> {
            JsonObject c = st.contracts.get(q.need("contract_id"));
            if (c == null || !q.uid().equals(J.s(c, "_uid")) || J.i(c, "contract_status") != 2) throw err("请选择您正在租住的房源");
            if (!q.p("linkman_tel", "").matches("1\\d{10}")) throw err("请输入正确的手机号");
            long when = q.l("appointment_time", 0);
            if (when < State.day(st.now(), 0)) throw err("请选择上门时间");
            JsonArray images = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(q.p("fault_images", "[]")).getAsJsonArray()) {
                    images.add(J.o("url", e.getAsString(), "small_url", e.getAsString()));
                }
            } catch (RuntimeException e) {
                throw err("图片参数错误");
            }
            String fault = q.p("fault_description", "");
            if (!q.p("fault_description_content", "").isEmpty()) fault += (fault.isEmpty() ? "" : "；") + q.p("fault_description_content");
            String id = st.id();
            JsonObject o = J.o("id", id, "order_code", "WX" + id, "create_time", State.fmt(st.now(), "yyyy-MM-dd HH:mm"),
                    "order_time", State.fmt(st.now(), "yyyy-MM-dd HH:mm"), "client_order_type", "维修", "customer_evaluate_content", "",
                    "is_review_evaluate", "0", "service_address", q.p("service_address", J.s(c, "title")), "linkman_tel", q.p("linkman_tel"),
                    "service_man_name", "", "foreman_tel", "", "foreman_username", "", "appointment_time", State.fmt(when, "yyyy-MM-dd HH:mm"),
                    "client_time_text", "预约时间", "client_show_time", State.fmt(when, "MM月dd日 HH:mm"), "arrive_time", "",
                    "is_cancel_applying", "0", "order_schedule", J.a(),
                    "repair_items", J.a(J.o("category", q.p("category", ""), "item_name", q.p("item_name", ""),
                            "functional_area", q.p("functional_area", ""), "fault_description", fault, "fault_images", images)),
                    "_uid", q.uid(), "_contract", J.s(c, "contract_id"), "_message", q.p("message", ""));
            st.serviceOrders.put(id, o);
            move(st, o, "1", "受理中", "您的报修已提交，等待受理");
            return null;
        });
        s.route("apply/myOrderList", AUTH, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : DealApi.mine(st.serviceOrders, q)) {
                if (q.p("client_order_status") != null && !q.p("client_order_status").equals(J.s(o, "client_order_status"))) continue;
                out.add(0, J.pick(new JsonObject(), o, "id", "arrive_time", "client_order_type", "service_address",
                        "client_order_status_label", "client_time_text", "client_show_time"));
            }
            return State.page(out, q);
        });
        s.route("apply/myOrderDetail", AUTH, q -> DealApi.own(st.serviceOrders, q.need("id"), q, "订单"));
        s.route("apply/cancelRepairOrder", AUTH, q -> {
            JsonObject o = DealApi.own(st.serviceOrders, q.need("id"), q, "订单");
            String status = J.s(o, "client_order_status");
            if ("1".equals(status)) {
                o.addProperty("_cancel_reason", q.p("cancel_reason", ""));
                move(st, o, "-1", "已取消", "订单已取消" + (q.p("cancel_reason", "").isEmpty() ? "" : "：" + q.p("cancel_reason")));
            } else if ("4".equals(status) && !"1".equals(J.s(o, "is_cancel_applying"))) {
                o.addProperty("is_cancel_applying", "1");
                o.addProperty("_cancel_reason", q.p("cancel_reason", ""));
                schedule(st, o, "已申请取消订单，等待处理");
            } else {
                throw err("当前订单不可取消");
            }
            return null;
        });
        s.route("apply/customerEvaluate", AUTH, q -> {
            JsonObject o = DealApi.own(st.serviceOrders, q.need("id"), q, "订单");
            boolean first = "0".equals(q.p("evaluate_type", "0"));
            if (first ? !"10".equals(J.s(o, "client_order_status")) : !"1".equals(J.s(o, "is_review_evaluate"))) throw err("当前订单不可评价");
            J.arr(o, "_ratings").add(J.o("speed", q.p("customer_evaluate_response_speed"), "quality", q.p("customer_evaluate_service_quality"),
                    "attitude", q.p("customer_evaluate_service_attitude"), "content", q.p("customer_evaluate_content", ""), "time", st.now()));
            o.addProperty("customer_evaluate_content", q.p("customer_evaluate_content", ""));
            o.addProperty("is_review_evaluate", first ? "1" : "0");
            if (first) move(st, o, "20", "已完成", "感谢您的评价");
            else schedule(st, o, "您已追加评价");
            return null;
        });

        // ---- messages ----
        s.route("Pushnotification/unreadCount", AUTH, q -> {
            JsonObject r = new JsonObject();
            String[] keys = {"", "bill_msg", "activity_msg", "system_msg"};
            for (int type = 1; type <= 3; type++) {
                List<JsonObject> list = messages(st, q.uid(), type);
                if (list.isEmpty()) continue;
                int unread = 0;
                for (JsonObject m : list) if (!J.b(m, "_read")) unread++;
                r.add(keys[type], J.o("title", J.s(list.get(0), "title"), "unread", unread, "time", J.s(list.get(0), "create_time")));
            }
            return r;
        });
        s.route("Pushnotification/pushManagement", AUTH, q -> State.page(messages(st, q.uid(), q.i("type", 3)), q));
        s.route("Pushnotification/unreadAllCount", AUTH, q -> {
            int n = 0;
            for (int type = 1; type <= 3; type++) for (JsonObject m : messages(st, q.uid(), type)) if (!J.b(m, "_read")) n++;
            return J.o("unreadAllCount", n);
        });
        s.route("Pushnotification/readStatusModify", AUTH, q -> {
            DealApi.own(st.messages, q.need("push_id"), q, "消息").addProperty("_read", true);
            return null;
        });
        s.route("Pushnotification/notificationDelete", AUTH, q -> {
            DealApi.own(st.messages, q.need("push_id"), q, "消息").addProperty("_deleted", true);
            return null;
        });
        s.route("owners/getContractMsg", AUTH, q -> {
            int n = 0;
            for (JsonObject o : DealApi.mine(st.ownerContracts, q)) if ("待签约".equals(J.s(o, "status"))) n++;
            return n == 0 ? J.o("status", 0, "msg", "") : J.o("status", 1, "msg", "您有" + n + "份业主合同待签约");
        });

        // ---- feedback and uploads ----
        s.route("FeedbackManage/getSuggestionConfig", PUB, q -> st.feedbackTypes);
        s.route("FeedbackManage/addSuggestion", OPT, q -> {
            if (q.p("content", "").trim().isEmpty()) throw err("请填写反馈内容");
            if (!q.p("tel", "").matches("1\\d{10}")) throw err("请输入正确的手机号");
            st.feedback.add(J.o("kind", "suggestion", "uid", q.uid(), "city_id", q.p("city_id"), "content", q.p("content"),
                    "source", q.p("source"), "tel", q.p("tel"), "suggestion_type", q.p("suggestion_type"),
                    "sub_suggestion_type", q.p("sub_suggestion_type"), "image_urls", q.p("image_urls", "[]"), "time", st.now()));
            return J.o("message", "提交成功，感谢您的反馈");
        });
        s.route("feedbackManage/add", OPT, q -> {
            if (q.p("content", "").trim().length() < 15) throw err("反馈内容不能少于15个字");
            st.feedback.add(J.o("kind", "advice", "uid", q.uid(), "city_id", q.p("city_id"), "content", q.p("content"),
                    "source", q.p("source"), "tel", q.p("tel"), "time", st.now()));
            return null;
        });
        s.route("data/uploadImage", OPT, q -> {
            byte[] b = q.files.get("file");
            if (b == null || b.length == 0) throw err("请选择图片");
            return J.o("url", st.store(b));
        });
    }

    static List<JsonObject> messages(State st, String uid, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages.values()) {
            if (uid.equals(J.s(m, "_uid")) && J.i(m, "_type") == type && !J.b(m, "_deleted")) out.add(0, m);
        }
        return out;
    }

    private static void schedule(State st, JsonObject o, String text) {
        J.arr(o, "order_schedule").add(J.o("schedule_content", text, "schedule_time", st.now()));
    }

    /** Moves a service order to a status, with a schedule line and a message. */
    static void move(State st, JsonObject o, String status, String label, String text) {
        o.addProperty("client_order_status", status);
        o.addProperty("client_order_status_label", label);
        schedule(st, o, text);
        st.message(J.s(o, "_uid"), 3, "报修订单" + label, text, "", J.s(o, "id"));
    }
}
