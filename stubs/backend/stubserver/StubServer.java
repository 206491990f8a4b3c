// Stand-in for the app's backend, which cannot be had: HTTP server, routing and the envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the app's backend on a loopback port.
 * <pre>
 *   StubServer server = StubServer.start();   // free port on 127.0.0.1
 *   server.baseUrl();                          // "http://127.0.0.1:&lt;port&gt;/"
 *   server.stop();
 * </pre>
 * Every answer is HTTP 200 with the envelope {code, desc, data[, update]}: 0 = success, -405 = no
 * or unknown token on an endpoint that needs login, any other code = business error with a
 * Chinese desc. Routes are keyed by the lower-cased path without its leading '/'; query and form
 * parameters are merged; the token is read from query c_t, form c_t, then the headers c_t, token
 * and "Authorization: Bearer". Other paths served: files/&lt;id&gt; (uploads and seed photos),
 * pay/cashier?id= (cashier page; it shows the order and never pays it), doc/&lt;kind&gt;/&lt;id&gt;
 * (document pages for contract_url, pdf_url, receipt_url ...).
 * <p>
 * Fixture API for what staff or the outside world do (same envelope; GET or POST, parameters in
 * the query or a form body):
 * <ul>
 * <li>_stub/reset: drop all state and load the default seed (cities 12/13/14, houses, catalogues).
 * <li>_stub/sms?phone=[&amp;type=]: the code last sent to phone: {code, verify_key, type}. Types:
 *     sms (customer/sendVerifyCode), forgot (account/checkForgotAccountByCode), change1, change2,
 *     change3 (customer/sendChangePhoneCode), delivery (propertyDelivery/sendMessage). No type:
 *     the latest of any type.
 * <li>_stub/user?phone=[&amp;password=&amp;nick_name=&amp;login_check=1|3|5&amp;email=&amp;profession=
 *     &amp;company_name=&amp;company_address=&amp;contacts_name=&amp;contacts_phone=&amp;contacts_relation=]: create or
 *     update a registered user; returns {uid, token, user}. login_check makes code login answer
 *     login_status 1/3 (number may have a new owner) or password login answer 5.
 * <li>_stub/realname?phone=&amp;state=none|two|recognized|manual|manual_pass|manual_fail
 *     [&amp;name=&amp;card_number=&amp;card_type=&amp;sex=&amp;fail_status=&amp;fail_info=]: set the real-name state.
 * <li>_stub/city?id=&amp;name=[&amp;short_name=]: add or rename a city.
 * <li>_stub/house?city_id=[&amp;title=&amp;rent_type=整租|合租&amp;rent_price=&amp;room=&amp;community=&amp;status=
 *     &amp;district_id=&amp;build_area=&amp;is_expect=&amp;featured=]: add a house; returns the house.
 * <li>_stub/booking?phone=[&amp;document_id=&amp;price=&amp;reserve_type=&amp;sign_hours=&amp;status=1]: a booking
 *     (receive order) waiting to be signed; status 1 = already signed, its deposit order unpaid; returns it.
 * <li>_stub/contract?phone=[&amp;document_id=&amp;months=&amp;rent=&amp;deposit_month=&amp;price_month=
 *     &amp;status=0|1|2&amp;change_payment=1&amp;wx_show=0&amp;start=&lt;s&gt;]: a tenant contract; status 1 as if
 *     signed (first payment due), status 2 in force at once (as if signed and paid, with its rent bills);
 *     wx_show=0: signing needs no WeChat bind.
 * <li>_stub/handover?contract_id=[&amp;damaged=]: property hand-over ready for the tenant (status 1); damaged
 *     names the keys and goods handed over damaged (comma-separated), the others are in use.
 * <li>_stub/statement?checkout_id=|contract_id=[&amp;total=&amp;deposit=&amp;cleaning=&amp;damage=]:
 *     the housekeeper's checkout statement (the contract ends: status -1, button 5); total &lt; 0 = refund.
 * <li>_stub/cashback?contract_id=[&amp;activity=&amp;amount=&amp;paid=1]: a stage of the contract's
 *     cash-back (returned to the tenant's WeChat); paid=1 marks it sent.
 * <li>_stub/cost?contract_id=[&amp;type=1|2|3&amp;amount=&amp;title=&amp;due_days=]: a bill; due_days
 *     below 0 makes it overdue.
 * <li>_stub/pay?id=|cost_id=: the payment provider reports the order paid (its effects apply).
 * <li>_stub/repair?id=&amp;status=4|10|done|cancel|reject_cancel: move a service order on.
 * <li>_stub/message?phone=[&amp;type=1|2|3&amp;title=&amp;content=&amp;direction=&amp;url=&amp;dict_id=]:
 *     push a message (types: 1 bill, 2 activity, 3 system).
 * <li>_stub/owner_contract?phone=[&amp;address=&amp;status=待签约|已签约&amp;rent=&amp;owner_phone=]: a landlord
 *     contract with three profit periods; owner_phone is the signing phone on it (default the user's).
 * <li>_stub/change_phone?phone=&amp;status=1|-1: decide the user's manual change-phone application.
 * <li>_stub/coupon?phone=[&amp;name=&amp;type=1|2|3|4&amp;amount=&amp;condition=&amp;days=]: give a coupon.
 * <li>_stub/campaign?[clear=1]: (re)start the home coupon campaign, or end it.
 * <li>_stub/clock?advance=&lt;s&gt; | set=&lt;s&gt;: move the server clock; returns {now}.
 * <li>_stub/version?version=[&amp;force=&amp;url=&amp;store=]: latest app version; clients whose c_v is
 *     lower get "update" in every successful answer. No version = no update.
 * <li>_stub/open_screen?[clear=1|display_time=&amp;url=]: the splash ad.
 * <li>_stub/dump?kind=: what the server holds (users, contracts, bookings, orders, costs, ...).
 * </ul>
 */
public final class StubServer {
    static final int PUB = 0, OPT = 1, AUTH = 2;

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final int auth;
        final Handler h;

        Route(int auth, Handler h) {
            this.auth = auth;
            this.h = h;
        }
    }

    /** Business error: code and the desc the app shows. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static ApiError err(String desc) {
        return new ApiError(1001, desc);
    }

    /** One request: merged parameters, uploaded parts, the caller. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;
        String token;

        String p(String k) {
            return p.get(k);
        }

        String p(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1000, "参数错误");
            return v.trim();
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(p(k, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(p(k).trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        String uid() {
            return user == null ? null : J.s(user, "uid");
        }
    }

    private final HttpServer http;
    final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State();
        state.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Seed.load(state);
        AccountApi.register(this);
        HouseApi.register(this);
        DealApi.register(this);
        PayApi.register(this);
        ServiceApi.register(this);
        Fixtures.register(this);
        http.createContext("/", this::handle);
    }

    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return state.base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    void route(String path, int auth, Handler h) {
        routes.put(path.replaceFirst("^/", "").toLowerCase(Locale.ROOT), new Route(auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String key = path.toLowerCase(Locale.ROOT);
            Req q = parse(ex);
            synchronized (state) {
                if (key.startsWith("files/")) {
                    byte[] b = state.files.get(path.substring(6));
                    if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, contentType(b), b);
                    return;
                }
                if (key.equals("pay/cashier") || key.startsWith("doc/")) {
                    send(ex, 200, "text/html; charset=utf-8", Pages.page(state, key, q).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer(key, q)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(J.o("code", 500, "desc", "服务器错误: " + t)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String key, Req q) {
        JsonObject env = new JsonObject();
        try {
            Route r = routes.get(key);
            if (r == null) throw new ApiError(404, "接口不存在: " + key);
            q.user = state.userByToken(q.token);
            if (r.auth == AUTH && q.user == null) throw new ApiError(-405, "登录过期，请重新登录");
            Object data = r.h.handle(q);
            env.addProperty("code", 0);
            env.addProperty("desc", "success");
            // fixture answers keep the server-only "_" keys, so tests can see everything held
            env.add("data", data == null ? new JsonObject() : key.startsWith("_stub/") ? J.el(data) : J.pub(J.el(data)));
            JsonElement up = state.updateFor(q.p("c_v"));
            if (up != null) env.add("update", up);
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("desc", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("desc", "服务器错误: " + e);
        }
        return env;
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        Map<String, String> form = new LinkedHashMap<>();
        decodeInto(q.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && body.length > 0) {
            String lct = ct.toLowerCase(Locale.ROOT);
            if (lct.startsWith("application/x-www-form-urlencoded")) {
                decodeInto(form, new String(body, StandardCharsets.UTF_8));
            } else if (lct.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (m.find()) multipart(body, m.group(1), form, q.files);
            }
        }
        q.token = blankToNull(q.p.get("c_t"));
        if (q.token == null) q.token = blankToNull(form.get("c_t"));
        if (q.token == null) q.token = blankToNull(ex.getRequestHeaders().getFirst("c_t"));
        if (q.token == null) q.token = blankToNull(ex.getRequestHeaders().getFirst("token"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (q.token == null && auth != null && auth.startsWith("Bearer ")) q.token = blankToNull(auth.substring(7));
        for (Map.Entry<String, String> e : form.entrySet()) q.p.putIfAbsent(e.getKey(), e.getValue());
        return q;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static void decodeInto(Map<String, String> map, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String name = nm.find() ? nm.group(1) : "file";
                if (head.contains("filename=")) files.put(name, content);
                else form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == '%' && b[1] == 'P') return "application/pdf";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
