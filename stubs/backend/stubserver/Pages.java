// Stand-in for the app's backend, which cannot be had: the few web pages its answers point to.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * HTML pages behind the URLs the server hands out: the cashier page of a payment order (it shows
 * the order; paying is the payment provider's part, see _stub/pay) and the document pages of
 * contracts, bookings, receipts, checkout statements, landlord contracts, hand-overs and banners.
 */
final class Pages {
    private Pages() {
    }

    static String page(State st, String key, StubServer.Req q) {
        if (key.equals("pay/cashier")) {
            JsonObject o = st.orders.get(q.p("id", ""));
            if (o == null) return html("收银台", "<p>订单不存在</p>");
            String status = "1".equals(J.s(o, "status")) ? "已支付" : "2".equals(J.s(o, "status")) ? "已关闭" : "待支付";
            return html("收银台", "<p id='order'>订单号：" + esc(J.s(o, "id")) + "</p><p id='amount'>应付金额：" + J.money(PayApi.payable(o))
                    + "</p><p id='status'>" + status + "</p>");
        }
        String[] parts = key.split("/");
        String kind = parts.length > 1 ? parts[1] : "", id = parts.length > 2 ? parts[2] : "";
        Map<String, JsonObject> store = "contract".equals(kind) || "delivery".equals(kind) ? st.contracts
                : "booking".equals(kind) ? st.bookings : "receipt".equals(kind) ? st.orders
                : "checkout".equals(kind) ? st.checkouts : "owner".equals(kind) ? st.ownerContracts : null;
        if (store == null) return html(kind + " " + id, "<p>" + esc(kind) + " " + esc(id) + "</p>");
        JsonObject rec = store.get(id);
        if (rec == null) return html("文档不存在", "<p>文档不存在</p>");
        StringBuilder sb = new StringBuilder("<table>");
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonPrimitive()) continue;
            sb.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(esc(e.getValue().getAsString())).append("</td></tr>");
        }
        return html(kind + " " + id, sb.append("</table>").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
