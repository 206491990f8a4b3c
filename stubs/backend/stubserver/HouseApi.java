// Stand-in for the app's backend, which cannot be had: cities, home, houses, favourites, viewings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.AUTH;
import static stubserver.StubServer.OPT;
import static stubserver.StubServer.PUB;
import static stubserver.StubServer.err;

/**
 * HouseService and the reference part of AppService: city list, home content, splash ad, "My"
 * banners, community search, house list with the app's filters, sorting and paging, detail,
 * favourites, viewing appointments and browsing history.
 */
final class HouseApi {
    private HouseApi() {
    }

    static final String[] LIST_KEYS = {"status", "is_special_room", "is_short_rent", "is_agent_recommend", "top_floor", "floor",
            "sub_title", "activities", "start_time", "title", "cover_photo", "build_area", "rent_price", "rent_unit", "open_time",
            "community", "region", "direction", "room", "room_number", "description", "district", "document_id", "is_expect", "rent_type"};
    private static final String[] TIMES = {"", "09:00-12:00", "14:00-18:00", "18:00-21:00"};

    static void register(StubServer s) {
        final State st = s.state;
        s.route("data/getCityData", PUB, q -> new ArrayList<>(st.cities.values()));
        s.route("Openscreen/index", PUB, q -> st.openScreen == null ? J.o("display_time", "0") : st.openScreen);
        s.route("Customer/bannerList", PUB, q -> st.myBanners);
        s.route("customer/getHomeContent", PUB, q -> {
            String city = q.p("city_id", "12");
            JsonArray rooms = new JsonArray();
            for (JsonObject h : st.houses.values()) {
                if (city.equals(J.s(h, "_city")) && J.b(h, "_featured") && "出租中".equals(J.s(h, "status"))) rooms.add(listItem(h));
            }
            JsonArray banners = st.banners.get(city);
            return J.o("banners", banners == null ? J.a() : banners, "superior_rooms", rooms);
        });
        s.route("data/autoCompleteSearchInfo", PUB, q -> {
            String kw = q.p("community_name", "").trim(), city = q.p("city_id", "12");
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject h : st.houses.values()) {
                String c = J.s(h, "community");
                if (!kw.isEmpty() && city.equals(J.s(h, "_city")) && c.contains(kw) && !seen.contains(c)) {
                    seen.add(c);
                    out.add(J.o("community", c, "community_id", J.s(h, "community_id"), "name", c + " · " + J.s(h, "region")));
                }
            }
            return J.o("data", out);
        });
        s.route("customer/getSearchConfig", PUB, q -> Seed.searchConfig(q.p("city_id", "12")));
        s.route("customer/getRentRoomList", PUB, q -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject h : st.houses.values()) if (matches(h, q)) hits.add(h);
            sort(hits, q.p("sort", "default"), q.p("order", "asc"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : hits) items.add(listItem(h));
            return State.page(items, q);
        });
        s.route("customer/getRentRoomDetails", OPT, q -> {
            JsonObject h = house(st, q.need("document_id"));
            JsonObject d = h.deepCopy();
            d.addProperty("is_favorite", q.user != null && J.arr(q.user, "_favs").contains(J.el(J.s(h, "document_id"))) ? 1 : 0);
            JsonArray dates = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                long day = State.day(st.now(), i);
                dates.add(J.o("value", day, "text", State.fmt(day, "MM月dd日")));
            }
            JsonArray times = new JsonArray();
            for (int i = 1; i < TIMES.length; i++) times.add(J.o("value", i, "text", TIMES[i]));
            d.add("reserve_house_config", J.o("date_list", dates, "time_list", times));
            JsonArray recommend = new JsonArray(), mates = new JsonArray(), same = new JsonArray();
            for (JsonObject o : st.houses.values()) {
                if (o == h || !J.s(o, "_city").equals(J.s(h, "_city"))) continue;
                boolean sameCommunity = J.s(o, "community").equals(J.s(h, "community"));
                if (sameCommunity) {
                    same.add(J.pick(J.o("uid", J.s(o, "document_id"), "name", J.s(o, "title"), "rent_area", J.s(o, "build_area")), o,
                            "status", "top_floor", "floor", "room_number", "direction", "room", "title", "open_time", "rent_type",
                            "rent_price", "community", "description", "cover_photo", "region", "district", "rent_unit"));
                    if ("合租".equals(J.s(h, "rent_type")) && "合租".equals(J.s(o, "rent_type"))) {
                        mates.add(J.pick(J.o("deal_info", "已出租".equals(J.s(o, "status")) ? "已出租" : "可出租",
                                        "roommates_detail", J.o("client_gender", "女", "client_profession", "设计师")), o,
                                "build_area", "direction", "document_id", "open_time", "rent_price", "room_number", "status"));
                    }
                } else if ("出租中".equals(J.s(o, "status")) && recommend.size() < 4) {
                    recommend.add(listItem(o));
                }
            }
            d.add("recommend_rent_rooms", recommend);
            d.add("roommate_info", mates);
            d.add("rent_rooms_in_community", same);
            d.addProperty("community_rooms_count", same.size());
            return d;
        });
        s.route("customer/addRentRoomFavorite", AUTH, q -> {
            JsonElement id = J.el(J.s(house(st, q.need("document_id")), "document_id"));
            JsonArray favs = J.arr(q.user, "_favs");
            if (!favs.remove(id)) {
                JsonArray n = J.a(id);
                n.addAll(favs);
                q.user.add("_favs", n);
            }
            return null;
        });
        s.route("customer/deleteRentFavorite", AUTH, q -> {
            q.user.add("_favs", J.a());
            return null;
        });
        s.route("customer/getRentRoomFavorite", AUTH, q -> {
            String city = q.p("city_id"), last = q.p("last_id", "0");
            List<JsonObject> items = new ArrayList<>();
            boolean after = "0".equals(last);
            for (JsonElement e : J.arr(q.user, "_favs")) {
                JsonObject h = st.houses.get(e.getAsString());
                if (h == null || city != null && !city.equals(J.s(h, "_city"))) continue;
                if (after) items.add(listItem(h));
                if (e.getAsString().equals(last)) after = true;
            }
            StubServer.Req first = new StubServer.Req();
            first.p.put("page_size", q.p("page_size", "20"));
            return State.page(items, first);
        });
        s.route("customer/reserveHouse", AUTH, q -> {
            JsonObject h = house(st, q.need("document_id"));
            if (J.i(h, "is_expect") != 1 || !"出租中".equals(J.s(h, "status"))) throw err("该房源暂不支持预约看房");
            long date = q.l("date", 0);
            int time = q.i("time_id", 0);
            if (date < State.day(st.now(), 0) || time < 1 || time >= TIMES.length) throw err("请选择正确的看房时间");
            for (JsonObject a : st.appointments.values()) {
                if (q.uid().equals(J.s(a, "_uid")) && J.s(h, "document_id").equals(J.s(a, "_doc")) && open(st, a)) throw err("您已预约过该房源");
            }
            String id = st.id();
            st.appointments.put(id, J.o("id", id, "_uid", q.uid(), "_doc", J.s(h, "document_id"), "_date", date, "_time", time,
                    "_cancelled", false, "reserve_time_text", State.fmt(date, "MM月dd日") + " " + TIMES[time]));
            return J.o("message", "预约成功，管家将尽快与您联系确认看房时间");
        });
        s.route("customer/reservehouselist", AUTH, q -> {
            boolean wantOpen = q.i("reserve_status", 0) == 0;
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(st.appointments.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i);
                if (!q.uid().equals(J.s(a, "_uid")) || open(st, a) != wantOpen) continue;
                JsonObject item = listItem(st.houses.get(J.s(a, "_doc")));
                J.pick(item, a, "id", "reserve_time_text");
                item.addProperty("reserve_status_msg", wantOpen ? "待看房" : J.b(a, "_cancelled") ? "已取消" : "已完成");
                item.addProperty("if_cancel_button", wantOpen ? 1 : 0);
                items.add(item);
            }
            return State.page(items, q);
        });
        s.route("customer/reserveHouseCancel", AUTH, q -> {
            JsonObject a = st.appointments.get(q.need("id"));
            if (a == null || !q.uid().equals(J.s(a, "_uid"))) throw err("预约不存在");
            if (!open(st, a)) throw err("该预约已结束，无法取消");
            a.addProperty("_cancelled", true);
            return null;
        });
        s.route("Customizedhouse/addBrowsingHistory", OPT, q -> {
            String key = q.user != null ? "u" + q.uid() : "d" + q.p("c_u", "anonymous");
            JsonObject b = st.browsing.get(key);
            if (b == null) st.browsing.put(key, b = J.o("docs", J.a(), "prompted", false));
            JsonElement id = J.el(J.s(house(st, q.need("document_id")), "document_id"));
            if (!b.getAsJsonArray("docs").contains(id)) b.getAsJsonArray("docs").add(id);
            boolean prompt = b.getAsJsonArray("docs").size() >= 5 && !J.b(b, "prompted");
            if (prompt) b.addProperty("prompted", true);
            return J.o("key", key, "result", prompt ? 1 : 0);
        });
        s.route("Customizedhouse/clearBrowsingHistory", OPT, q -> {
            st.browsing.remove(q.user != null ? "u" + q.uid() : "d" + q.p("c_u", "anonymous"));
            return null;
        });
    }

    static JsonObject house(State st, String id) {
        JsonObject h = st.houses.get(id);
        if (h == null) throw err("房源不存在或已下架");
        return h;
    }

    static JsonObject listItem(JsonObject h) {
        JsonObject o = J.pick(new JsonObject(), h, LIST_KEYS);
        o.addProperty("house_list_count", 1);
        return o;
    }

    private static boolean open(State st, JsonObject a) {
        int time = J.i(a, "_time");
        long end = J.l(a, "_date") + (time == 1 ? 12 : time == 2 ? 18 : 21) * 3600L;
        return !J.b(a, "_cancelled") && end > st.now();
    }

    private static boolean matches(JsonObject h, StubServer.Req q) {
        if (!q.p("city_id", "12").equals(J.s(h, "_city")) || !"出租中".equals(J.s(h, "status"))) return false;
        String[][] eq = {{"district_id", "district_id"}, {"biz_area_id", "_biz_area_id"}, {"line_id", "_line_id"},
                {"station_id", "_station_id"}, {"community_id", "community_id"}};
        for (String[] e : eq) if (q.p(e[0]) != null && !q.p(e[0]).equals(J.s(h, e[1]))) return false;
        String kw = q.p("keyword");
        if (kw != null && !(J.s(h, "title") + J.s(h, "community") + J.s(h, "region") + J.s(h, "district")).contains(kw.trim())) return false;
        if (q.p("rent_type") != null) {
            List<String> types = Arrays.asList(q.p("rent_type").split(";"));
            int at = types.indexOf(J.s(h, "rent_type"));
            if (at < 0) return false;
            String[] rooms = q.p("room", "").split(";");
            if (at < rooms.length && !roomOk(rooms[at], J.i(h, "room"), "合租".equals(J.s(h, "rent_type")) ? 4 : 3)) return false;
        } else if (q.p("room") != null && !roomOk(q.p("room"), J.i(h, "room"), 3)) {
            return false;
        }
        if (!inRange(q.p("rent_price"), J.d(h, "rent_price")) || !inRange(q.p("build_area"), J.d(h, "build_area"))) return false;
        if ("1".equals(q.p("is_expect")) && J.i(h, "is_expect") != 1) return false;
        if (q.p("room_features") != null) {
            for (String f : q.p("room_features").split(",")) if (!J.s(h, "_features").contains(f.trim())) return false;
        }
        if (q.p("activities") != null) {
            boolean any = false;
            for (String a : q.p("activities").split(",")) any |= h.getAsJsonArray("activities").contains(J.el(a.trim()));
            if (!any) return false;
        }
        return true;
    }

    /** values like "2,3"; "0" or blank = any; the top value (3 whole, 4 shared) means "or more". */
    private static boolean roomOk(String values, int rooms, int top) {
        if (values.trim().isEmpty()) return true;
        for (String v : values.split(",")) {
            int n;
            try {
                n = Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return true;
            }
            if (n == 0 || n == rooms || n >= top && rooms >= n) return true;
        }
        return false;
    }

    /** "a-b", "a-", or the custom "range:a;b". */
    private static boolean inRange(String range, double v) {
        if (range == null || range.isEmpty()) return true;
        String r = range.startsWith("range:") ? range.substring(6).replace(';', '-') : range;
        String[] ab = r.split("-", -1);
        try {
            double lo = ab[0].isEmpty() ? 0 : Double.parseDouble(ab[0]);
            double hi = ab.length < 2 || ab[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(ab[1]);
            return v >= lo && v <= hi;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static void sort(List<JsonObject> list, String sort, String order) {
        Comparator<JsonObject> c;
        if ("rent_price".equals(sort) || "build_area".equals(sort)) c = Comparator.comparingDouble(h -> J.d(h, sort));
        else if ("open_time".equals(sort)) c = Comparator.comparing(h -> J.s(h, "open_time") + J.s(h, "document_id"));
        else return;
        list.sort("desc".equalsIgnoreCase(order) ? c.reversed() : c);
    }
}
