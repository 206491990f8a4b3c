// Stand-in for the app's backend, which cannot be had: the default seed data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Default data loaded at start and on _stub/reset: three cities (12 北京 is the app's default),
 * districts, subways, houses of both rent types with photos served by the server, banners, the
 * splash ad, a coupon campaign and the reference lists (nationalities, occupations, feedback
 * types, repair catalogue, card BINs).
 */
final class Seed {
    private Seed() {
    }

    // city id, name, short name
    private static final String[][] CITIES = {{"12", "北京", "bj"}, {"13", "上海", "sh"}, {"14", "杭州", "hz"}};
    // city, district id, district, biz area id, biz area, lat, lng
    private static final String[][] AREAS = {
            {"12", "101", "朝阳区", "201", "望京", "39.996", "116.470"},
            {"12", "101", "朝阳区", "202", "国贸", "39.908", "116.459"},
            {"12", "102", "海淀区", "203", "中关村", "39.983", "116.316"},
            {"13", "111", "浦东新区", "211", "陆家嘴", "31.238", "121.501"},
            {"13", "112", "徐汇区", "212", "徐家汇", "31.195", "121.437"},
            {"14", "121", "西湖区", "221", "文三路", "30.278", "120.132"}};
    // city, line id, line, station id, station
    private static final String[][] SUBWAYS = {
            {"12", "1", "1号线", "11", "国贸"}, {"12", "1", "1号线", "12", "大望路"},
            {"12", "15", "15号线", "151", "望京"}, {"12", "4", "4号线", "41", "中关村"},
            {"13", "2", "2号线", "21", "陆家嘴"}, {"13", "9", "9号线", "91", "徐家汇"}};
    // city, biz area, community, rent type, bedrooms, room number, price, area, station, features, activity, status, is_expect, featured
    private static final String[][] HOUSES = {
            {"12", "201", "望京花园", "整租", "2", "整租", "6500", "78", "151", "bathroom,balcony,subway,fitment", "免押金", "出租中", "1", "1"},
            {"12", "201", "望京花园", "合租", "3", "A室", "2600", "15", "151", "balcony,subway", "", "出租中", "1", "1"},
            {"12", "202", "国贸公寓", "整租", "1", "整租", "5200", "45", "11", "bathroom,subway,fitment", "首月半价", "出租中", "1", "1"},
            {"12", "202", "大望路小区", "合租", "4", "C室", "1900", "12", "12", "subway", "", "出租中", "1", "1"},
            {"12", "203", "中关村家园", "整租", "3", "整租", "9800", "120", "41", "bathroom,balcony,fitment", "", "出租中", "0", "0"},
            {"12", "203", "中关村家园", "合租", "3", "B室", "3100", "18", "41", "balcony", "", "已出租", "0", "0"},
            {"13", "211", "陆家嘴花园", "整租", "2", "整租", "8800", "85", "21", "bathroom,subway,fitment", "免押金", "出租中", "1", "1"},
            {"13", "212", "徐家汇新村", "合租", "3", "B室", "2800", "16", "91", "subway", "", "出租中", "1", "1"},
            {"14", "221", "西湖人家", "整租", "1", "整租", "3500", "50", "", "balcony", "", "出租中", "1", "1"}};
    private static final Color[] COLORS = {new Color(0xE57373), new Color(0x64B5F6), new Color(0x81C784),
            new Color(0xFFB74D), new Color(0xBA68C8), new Color(0x4DB6AC)};

    static void load(State st) {
        for (String[] c : CITIES) st.cities.put(c[0], J.o("id", c[0], "name", c[1], "short_name", c[2]));
        for (String[] h : HOUSES) {
            JsonObject p = J.o();
            p.addProperty("city_id", h[0]);
            p.addProperty("biz_area_id", h[1]);
            p.addProperty("community", h[2]);
            p.addProperty("rent_type", h[3]);
            p.addProperty("room", h[4]);
            p.addProperty("room_number", h[5]);
            p.addProperty("rent_price", h[6]);
            p.addProperty("build_area", h[7]);
            p.addProperty("station_id", h[8]);
            p.addProperty("features", h[9]);
            p.addProperty("activity", h[10]);
            p.addProperty("status", h[11]);
            p.addProperty("is_expect", h[12]);
            p.addProperty("featured", h[13]);
            house(st, p);
        }
        for (JsonObject c : st.cities.values()) {
            String city = J.s(c, "id");
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                String id = city + "0" + i;
                list.add(J.o("id", id, "activity_name", J.s(c, "name") + "租房季" + i, "banner_pic_url", image(st, i),
                        "mobile_banner_pic_url", image(st, i + 1), "redirect_url", st.doc("banner", id),
                        "mobile_redirect_url", st.doc("banner", id), "sequence", String.valueOf(i), "status", "1",
                        "start_time", st.now() - 86400, "end_time", st.now() + 30 * 86400L, "create_time", st.now(),
                        "update_time", st.now()));
            }
            st.banners.put(city, list);
        }
        st.myBanners.add(J.o("checkLogin", 0, "title", "租房指南", "link", st.doc("banner", "guide"), "image", image(st, 3)));
        st.myBanners.add(J.o("checkLogin", 1, "title", "邀请有礼", "link", st.doc("banner", "invite"), "image", image(st, 4)));
        st.openScreen = J.o("activity_name", "春季租房节", "activity_img", image(st, 5), "activity_url", st.doc("banner", "open"),
                "activity_start", State.date(st.now() - 86400), "activity_end", State.date(st.now() + 30 * 86400L), "display_time", "3");
        campaign(st);

        st.nationalities = new JsonArray();
        String[][] nat = {{"A", "阿根廷", "澳大利亚"}, {"D", "德国"}, {"E", "俄罗斯"}, {"F", "法国"}, {"H", "韩国"},
                {"J", "加拿大"}, {"M", "美国", "马来西亚"}, {"R", "日本"}, {"X", "新加坡"}, {"Y", "英国", "意大利"}, {"Z", "中国"}};
        for (String[] n : nat) {
            JsonArray l = new JsonArray();
            for (int i = 1; i < n.length; i++) l.add(n[i]);
            st.nationalities.add(J.o("prefix", n[0], "list", l));
        }
        st.occupations = new JsonArray();
        String[][] occ = {{"IT/互联网", "软件工程师", "产品经理", "设计师"}, {"金融", "银行职员", "会计"},
                {"教育", "教师", "培训师"}, {"其他", "自由职业", "学生"}};
        int oid = 1;
        for (String[] o : occ) {
            JsonArray d = new JsonArray();
            for (int i = 1; i < o.length; i++) d.add(J.o("id", String.valueOf(oid++), "occupation_name", o[i], "profession_name", o[0]));
            st.occupations.add(J.o("profession_name", o[0], "detail", d));
        }
        st.feedbackTypes = J.a(
                J.o("id", 1, "type", "房源问题", "sub_type", J.a(J.o("id", 11, "type", "房源信息不实", "sub_type", J.a()),
                        J.o("id", 12, "type", "价格问题", "sub_type", J.a()))),
                J.o("id", 2, "type", "APP问题", "sub_type", J.a(J.o("id", 21, "type", "功能异常", "sub_type", J.a()),
                        J.o("id", 22, "type", "功能建议", "sub_type", J.a()))),
                J.o("id", 3, "type", "服务问题", "sub_type", J.a(J.o("id", 31, "type", "管家服务", "sub_type", J.a()),
                        J.o("id", 32, "type", "维修服务", "sub_type", J.a()))));
        st.repairCatalogue = J.a(
                J.o("category", "家电", "items", J.a(item(st, "1", "家电", "空调", 1, "不制冷", "漏水"),
                        item(st, "2", "家电", "洗衣机", 1, "不脱水", "无法启动"))),
                J.o("category", "水电", "items", J.a(item(st, "3", "水电", "水龙头", 1, "漏水", "堵塞"),
                        item(st, "4", "水电", "灯具", 0, "不亮", "闪烁"))),
                J.o("category", "宽带", "items", J.a(item(st, "5", "宽带", "宽带", 1, "无法上网", "网速慢"))),
                J.o("category", "智能锁", "items", J.a(item(st, "6", "智能锁", "门锁", 1, "无法开锁", "电量不足"))));
        st.checkoutReasons = J.a("工作变动", "购房", "房屋问题", "其他");
        // BIN table: prefix, bank, code, card type
        String[][] bins = {{"622202", "中国工商银行", "ICBC", "借记卡"}, {"621700", "中国建设银行", "CCB", "借记卡"},
                {"622848", "中国农业银行", "ABC", "借记卡"}, {"621661", "中国银行", "BOC", "借记卡"},
                {"622588", "招商银行", "CMB", "借记卡"}, {"622575", "招商银行", "CMB", "贷记卡"},
                {"436742", "中国建设银行", "CCB", "贷记卡"}};
        for (String[] b : bins) {
            st.bins.put(b[0], J.o("bankName", b[1], "bankCode", b[2], "bankID", b[2], "cardType", b[3], "cardName", b[1] + b[3]));
        }
    }

    static void campaign(State st) {
        st.campaign = J.o("id", "A" + st.id(), "uid", "", "active_url", st.doc("banner", "campaign"), "background_color", "#FF6A3D",
                "top_image_url", image(st, 2), "if_share", 0,
                "_coupons", J.a(coupon("新人租金立减券", 2, 200, 0, 0, 30), coupon("满5000减300", 1, 300, 5000, 0, 30)));
    }

    /** A coupon template: type 1 满减, 2 立减, 3 立折 (amount = rate such as 0.9), 4 免租. */
    static JsonObject coupon(String name, int type, double amount, double condition, double cap, int days) {
        return J.o("coupon_name", name, "coupon_type", type, "use_condition", condition, "capped_amount", cap,
                "direct_discount", type == 3 ? amount : 0, "deduction_amount", type == 3 ? 0 : amount,
                "coupon_description", condition > 0 ? "满" + (int) condition + "元可用" : "无门槛", "preference_item", "租金",
                "item_purpose", "可抵扣租金", "continued_date", days + "天内有效", "_days", days);
    }

    private static JsonObject item(State st, String id, String cat, String name, int free, String f1, String f2) {
        return J.o("id", id, "category", cat, "name", name, "thumbnail", image(st, Integer.parseInt(id)), "is_free_repair", free,
                "functional_area", J.a("卧室", "客厅", "厨房", "卫生间"),
                "fault_description", J.a(J.o("id", id + "1", "content", f1), J.o("id", id + "2", "content", f2)),
                "contract_version_info", J.a(J.o("deal_version", "1", "free_days", 365)));
    }

    /** Adds a house from fixture-style parameters; returns it. */
    static JsonObject house(State st, JsonObject p) {
        String city = J.s(p, "city_id", "12");
        String[] area = AREAS[0];
        for (String[] a : AREAS) if (a[0].equals(city)) { area = a; break; }
        for (String[] a : AREAS) if (a[3].equals(J.s(p, "biz_area_id"))) area = a;
        String station = J.s(p, "station_id", ""), line = "";
        String stationName = "";
        for (String[] s : SUBWAYS) if (s[3].equals(station)) { line = s[1]; stationName = s[4]; }
        String id = st.id();
        String community = J.s(p, "community", area[4] + "小区");
        String rentType = J.s(p, "rent_type", "整租");
        String rooms = J.s(p, "room", "2");
        String roomNumber = "整租".equals(rentType) ? "整租" : J.s(p, "room_number", "A室");
        String title = "整租".equals(rentType) ? community + " " + rooms + "室1厅" : community + " " + rooms + "居室-" + roomNumber;
        JsonArray photos = new JsonArray();
        for (int i = 0; i < 3; i++) {
            String url = image(st, Integer.parseInt(id) + i);
            photos.add(J.o("origin", url, "thumb", url, "type", i == 0 ? "卧室" : i == 1 ? "客厅" : "厨房"));
        }
        String features = J.s(p, "features", "");
        String activity = J.s(p, "activity", "");
        JsonObject h = J.o("document_id", id, "house_id", "H" + id, "room_code", "R" + id, "title", J.s(p, "title", title),
                "sub_title", area[4] + (stationName.isEmpty() ? "" : " · 近" + stationName + "站"),
                "rent_type", rentType, "Type", rentType, "room_number", roomNumber, "room", rooms, "living_room", "1",
                "washroom", "1", "kitchen", "1", "balcony", features.contains("balcony") ? "1" : "0",
                "has_balcony", features.contains("balcony") ? 1 : 0, "has_bathroom", features.contains("bathroom") ? 1 : 0,
                "build_area", J.s(p, "build_area", "60"), "rent_price", J.s(p, "rent_price", "3000"), "rent_unit", "元/月",
                "floor", "6", "top_floor", "18", "direction", "南", "community", community, "community_id", "C" + Integer.toHexString(community.hashCode()),
                "district", area[2], "district_id", J.s(p, "district_id", area[1]), "region", area[4], "region_id", area[3],
                "status", J.s(p, "status", "出租中"), "is_expect", Integer.parseInt(J.s(p, "is_expect", "1")),
                "is_reserve_button_show", Integer.parseInt(J.s(p, "is_expect", "1")), "open_time", State.date(st.now()),
                "start_time", State.date(st.now()), "description", "房间采光好，交通便利，家电齐全。", "cover_photo", J.s(photos.get(0).getAsJsonObject(), "thumb"),
                "photos", photos, "activities", activity.isEmpty() ? J.a() : J.a(activity),
                "activity_tags", activity.isEmpty() ? J.a() : J.a(J.o("contract_type", "现房", "activity_tag", activity,
                        "activity_rules", activity + "，签约即享", "activity_object", "新签租客", "activity_type", "签约优惠")),
                "house_features", features.replace("bathroom", "独立卫生间").replace("balcony", "独立阳台")
                        .replace("subway", "近地铁").replace("fitment", "精装修"),
                "is_special_room", 0, "is_short_rent", 0, "is_agent_recommend", 0, "is_wish_list", 0, "pay_type", "押一付三",
                "fitment", "精装", "decoration", "精装修", "purpose", "住宅", "building_type", "板楼", "building_structure", "钢混",
                "heat_way", "集中供暖", "input_username", "管家小王", "unit_name", "1单元", "block", "3号楼",
                "goods_info", "床;衣柜;空调;洗衣机;冰箱;热水器", "rent_date_desc", "随时入住", "community_info", community + "，2008年建成",
                "remark", "", "bank_description", J.a(),
                "agent_info", J.o("agent_id", "AG1", "agent_name", "王管家", "agent_tel", "13800000001", "agent_avatar", image(st, 7), "agent_im", ""),
                "_city", city, "_biz_area_id", area[3], "_lat", area[5], "_lng", area[6], "_line_id", line,
                "_station_id", station, "_features", features, "_featured", "1".equals(J.s(p, "featured", "0")));
        st.houses.put(id, h);
        return h;
    }

    static JsonArray districts(String city) {
        JsonArray out = new JsonArray();
        JsonObject last = null;
        for (String[] a : AREAS) {
            if (!a[0].equals(city)) continue;
            if (last == null || !a[1].equals(J.s(last, "district_id"))) {
                last = J.o("district_id", a[1], "district", a[2], "latitude", a[5], "longitude", a[6], "biz_area", J.a());
                out.add(last);
            }
            last.getAsJsonArray("biz_area").add(J.o("biz_area_id", a[3], "biz_area", a[4], "latitude", a[5], "longitude", a[6]));
        }
        return out;
    }

    static JsonArray subways(String city) {
        JsonArray out = new JsonArray();
        JsonObject last = null;
        for (String[] s : SUBWAYS) {
            if (!s[0].equals(city)) continue;
            if (last == null || !s[1].equals(J.s(last, "id"))) {
                last = J.o("id", Integer.parseInt(s[1]), "name", s[2], "stations", J.a());
                out.add(last);
            }
            last.getAsJsonArray("stations").add(J.o("id", Integer.parseInt(s[3]), "name", s[4]));
        }
        return out;
    }

    /** The filter config (FilterConfigEntity) of a city. */
    static JsonObject searchConfig(String city) {
        return J.o("districts", districts(city), "subways", subways(city),
                "sorters", J.a(sort("default", "desc", "默认排序"), sort("rent_price", "asc", "租金从低到高"),
                        sort("rent_price", "desc", "租金从高到低"), sort("build_area", "desc", "面积从大到小"),
                        sort("open_time", "desc", "最新上架")),
                "activities", J.a("免押金", "首月半价"),
                "conditions", J.o(
                        "rent_price", cond("rent_price", 1, 0, "1500元以下", "0-1500", "1500-2500元", "1500-2500",
                                "2500-4000元", "2500-4000", "4000元以上", "4000-", "自定义", "custom"),
                        "room", cond("room", 0, 1, "一居", "1", "二居", "2", "三居及以上", "3"),
                        "shared_room", cond("room", 0, 1, "全部", "0", "三居合租", "3", "四居及以上合租", "4"),
                        "rent_type", cond("rent_type", 0, 0, "整租", "整租", "合租", "合租"),
                        "build_area", cond("build_area", 0, 0, "20㎡以下", "0-20", "20-50㎡", "20-50", "50-90㎡", "50-90", "90㎡以上", "90-"),
                        "is_expect", cond("is_expect", 0, 0, "可预约看房", "1"),
                        "room_features", cond("room_features", 0, 1, "独立卫生间", "bathroom", "独立阳台", "balcony",
                                "近地铁", "subway", "精装修", "fitment")));
    }

    private static JsonObject sort(String sort, String order, String title) {
        return J.o("sort", sort, "order", order, "title", title);
    }

    private static JsonObject cond(String query, int custom, int multi, String... titleValue) {
        JsonArray sel = new JsonArray();
        for (int i = 0; i + 1 < titleValue.length; i += 2) sel.add(J.o("title", titleValue[i], "value", titleValue[i + 1]));
        return J.o("query", query, "support_custom", custom, "support_multi", multi, "selections", sel);
    }

    /** A small PNG served by the server, one colour per n. */
    static String image(State st, int n) {
        String key = "img" + n % COLORS.length;
        if (!st.files.containsKey(key)) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(COLORS[n % COLORS.length]);
            g.fillRect(0, 0, 64, 48);
            g.setColor(Color.WHITE);
            g.fillRect(8, 8, 16, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            st.files.put(key, out.toByteArray());
        }
        return st.base + "files/" + key;
    }
}
