// Stand-in for the app's backend, which cannot be had: the in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows, held as JsonObjects in the app's field names (server-only keys
 * start with "_"), plus the clock, id counters, tokens and SMS codes.
 */
final class State {
    static final ZoneId TZ = ZoneId.of("Asia/Shanghai");
    static final int CODE_TTL = 600;
    private final SecureRandom rnd = new SecureRandom();

    String base;
    long clockOffset;
    private int seq = 100;

    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> codes = new LinkedHashMap<>();
    final Map<String, JsonObject> regKeys = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> houses = new LinkedHashMap<>();
    final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<String, JsonObject> contracts = new LinkedHashMap<>();
    final Map<String, JsonObject> checkouts = new LinkedHashMap<>();
    final Map<String, JsonObject> sublets = new LinkedHashMap<>();
    final Map<String, JsonObject> costs = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, JsonObject> bankCards = new LinkedHashMap<>();
    final Map<String, JsonObject> bankLogs = new LinkedHashMap<>();
    final Map<String, JsonObject> serviceOrders = new LinkedHashMap<>();
    final Map<String, JsonObject> messages = new LinkedHashMap<>();
    final Map<String, JsonObject> ownerContracts = new LinkedHashMap<>();
    final Map<String, JsonObject> changeApps = new LinkedHashMap<>();
    final Map<String, JsonObject> browsing = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> outbox = new ArrayList<>();

    // reference data, filled by Seed
    JsonObject campaign;
    JsonObject openScreen;
    JsonObject latestVersion;
    final JsonArray myBanners = new JsonArray();
    final Map<String, JsonArray> banners = new HashMap<>();
    JsonArray nationalities, occupations, feedbackTypes, repairCatalogue, checkoutReasons;
    final Map<String, JsonObject> bins = new LinkedHashMap<>();

    /** Drops everything but the address; ids count from the start again. */
    void clear() {
        for (Map<?, ?> m : new Map<?, ?>[]{files, tokens, codes, regKeys, users, cities, houses, appointments, bookings,
                contracts, checkouts, sublets, costs, orders, coupons, bankCards, bankLogs, serviceOrders, messages,
                ownerContracts, changeApps, browsing, banners, bins}) m.clear();
        feedback.clear();
        outbox.clear();
        while (myBanners.size() > 0) myBanners.remove(0);
        clockOffset = 0;
        seq = 100;
        campaign = openScreen = latestVersion = null;
    }

    // ---- clock, ids, texts ----

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    String id() {
        return String.valueOf(++seq);
    }

    String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(rnd.nextInt(16)));
        return sb.toString();
    }

    static String fmt(long sec, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(sec).atZone(TZ));
    }

    static String date(long sec) {
        return fmt(sec, "yyyy-MM-dd");
    }

    /** Start of the local day of sec, plus days. */
    static long day(long sec, int days) {
        return Instant.ofEpochSecond(sec).atZone(TZ).toLocalDate().plusDays(days).atStartOfDay(TZ).toEpochSecond();
    }

    static long plusMonths(long sec, int months) {
        return Instant.ofEpochSecond(sec).atZone(TZ).plusMonths(months).toEpochSecond();
    }

    String doc(String kind, String id) {
        return base + "doc/" + kind + "/" + id;
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- files ----

    String store(byte[] bytes) {
        String id = "f" + id() + hex(6);
        files.put(id, bytes);
        return base + "files/" + id;
    }

    boolean isUpload(String url) {
        return url != null && url.startsWith(base + "files/") && files.containsKey(url.substring((base + "files/").length()));
    }

    byte[] fileOf(String url) {
        return isUpload(url) ? files.get(url.substring((base + "files/").length())) : null;
    }

    // ---- users and sessions ----

    JsonObject userByToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject u : users.values()) if (phone.equals(J.s(u, "phone"))) return u;
        return null;
    }

    JsonObject userByOpenId(String openId) {
        for (JsonObject u : users.values()) {
            if (u.has("wechat_info") && openId.equals(J.s(u.getAsJsonObject("wechat_info"), "wx_open_id"))) return u;
        }
        return null;
    }

    JsonObject newUser(String phone) {
        String uid = id();
        JsonObject u = J.o("uid", uid, "account_name", "", "phone", phone, "avatar_url", "",
                "nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "sex", "0", "email", "",
                "profession", "", "birthday", "", "status", "1", "has_second_stage_password", "0",
                "contacts_relation", "", "contacts_name", "", "contacts_phone", "", "is_recognized", 0,
                "company_name", "", "company_address", "", "register_time", String.valueOf(now()),
                "_confirm_status", 0, "_favs", J.a(), "_idn", J.o("state", "none"), "_bank_tries", 5,
                "_chg_tries", 5);
        users.put(uid, u);
        return u;
    }

    String login(JsonObject u) {
        String token = hex(32);
        tokens.put(token, J.s(u, "uid"));
        return token;
    }

    /** {token_seed, account_info} (LoginResponse), logging the user in. */
    JsonObject session(JsonObject u) {
        return J.o("token_seed", login(u), "account_info", J.pubo(u));
    }

    void dropUser(JsonObject u) {
        String uid = J.s(u, "uid");
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
    }

    static JsonObject idn(JsonObject u) {
        return J.obj(u, "_idn");
    }

    static boolean recognized(JsonObject u) {
        return "recognized".equals(J.s(idn(u), "state"));
    }

    /** Keeps UserEntity.is_recognized and account_name (the real name, masked: 周*海) in step with the identity. */
    static void syncRecognized(JsonObject u) {
        u.addProperty("is_recognized", recognized(u) ? 1 : 0);
        String name = recognized(u) ? J.s(idn(u), "card_account_name", "") : "";
        int n = name.length();
        u.addProperty("account_name", n < 2 ? name : n == 2 ? name.charAt(0) + "*"
                : name.charAt(0) + name.substring(1, n - 1).replaceAll(".", "*") + name.charAt(n - 1));
    }

    /** The account, other than except, whose identity holds this card number. */
    JsonObject ownerOfCard(String cardNumber, JsonObject except) {
        for (JsonObject u : users.values()) {
            if (u == except) continue;
            JsonObject i = idn(u);
            if (!"none".equals(J.s(i, "state")) && cardNumber.equalsIgnoreCase(J.s(i, "card_number", ""))) return u;
        }
        return null;
    }

    JsonObject accountCardInfo(JsonObject u) {
        JsonObject i = idn(u);
        return J.o("card_number", J.s(i, "card_number", ""), "card_type", J.s(i, "card_type", ""),
                "customer_tel", J.s(u, "phone"), "card_account_name", J.s(i, "card_account_name", ""));
    }

    // ---- SMS codes: one live code per phone and type; 4 digits, as the signing dialog checks ----

    JsonObject sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) throw StubServer.err("请输入正确的手机号");
        JsonObject c = J.o("phone", phone, "type", type, "code", random(4), "verify_key", hex(16), "time", now());
        codes.remove(phone + "|" + type);
        codes.put(phone + "|" + type, c);
        return c;
    }

    private boolean live(JsonObject c, String code) {
        return c != null && now() - J.l(c, "time") <= CODE_TTL && J.s(c, "code").equals(code == null ? "" : code.trim());
    }

    /** Checks a code sent with a verify_key (to phone, when given). */
    boolean codeOk(String key, String phone, String code) {
        for (JsonObject c : codes.values()) {
            if (J.s(c, "verify_key").equals(key) && (phone == null || J.s(c, "phone").equals(phone))) return live(c, code);
        }
        return false;
    }

    boolean typedCodeOk(String phone, String type, String code) {
        return live(codes.get(phone + "|" + type), code);
    }

    void needCode(String key, String phone, String code) {
        if (!codeOk(key, phone, code)) throw new StubServer.ApiError(1002, "验证码不正确，请重新输入");
    }

    // ---- messages ----

    JsonObject message(String uid, int type, String title, String content, String direction, String dictId) {
        String id = id();
        JsonObject m = J.o("id", id, "title", title, "content", content, "create_time", String.valueOf(now()),
                "direction", direction == null ? "" : direction, "url", "", "dictionary", J.o("id", dictId == null ? "" : dictId),
                "_uid", uid, "_type", type, "_read", false, "_deleted", false);
        messages.put(id, m);
        return m;
    }

    // ---- paging ----

    /** PageListResponse of the given page (page from 1, page_size 20 when not sent). */
    static JsonObject page(List<? extends JsonElement> all, StubServer.Req q) {
        int page = Math.max(1, q.i("page", 1));
        int size = q.p("page_size") != null ? Math.max(1, q.i("page_size", 20)) : q.p("page") != null ? 20 : Math.max(1, all.size());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) data.add(J.pub(all.get(i)));
        return J.o("data", data, "statistic", J.o("count", all.size(), "count_num", all.size()));
    }

    // ---- app update ----

    JsonElement updateFor(String clientVersion) {
        if (latestVersion == null || clientVersion == null) return null;
        return compareVersions(clientVersion, J.s(latestVersion, "version")) < 0 ? latestVersion.deepCopy() : null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, r = i < y.length ? num(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
