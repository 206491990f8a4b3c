// Stand-in for the app's backend, which cannot be had: accounts, SMS codes, profile, real name, WeChat.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import static stubserver.StubServer.AUTH;
import static stubserver.StubServer.OPT;
import static stubserver.StubServer.PUB;
import static stubserver.StubServer.err;

/**
 * UserService: login (password, SMS code, WeChat), registration, passwords, profile, SMS codes,
 * real-name verification (ID card, manual review, bank card, face, merge), change of phone,
 * agreement and secondary password. Passwords are the opaque strings the app sends.
 */
final class AccountApi {
    private AccountApi() {
    }

    private static final String[] PROFILE_KEYS = {"nick_name", "sex", "profession", "birthday", "email", "company_name",
            "company_address", "contacts_name", "contacts_phone", "contacts_relation"};

    static void register(StubServer s) {
        final State st = s.state;

        // ---- login and registration ----
        s.route("account/loginByPwd", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null) throw err("该手机号尚未注册");
            if (!q.need("password").equals(J.s(u, "_password"))) throw err("手机号或密码错误");
            if (J.i(u, "_login_check") == 5) return J.o("login_status", 5, "account_info", J.pubo(u));
            return loggedIn(st, u);
        });
        s.route("account/loginByCode", PUB, q -> {
            String phone = q.need("phone");
            st.needCode(q.need("verify_key"), phone, q.need("verify_code"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) return J.o("login_status", 4, "register_key", regKey(st, J.o("phone", phone)));
            JsonObject confirm = confirmFirst(st, u, phone, "");
            return confirm != null ? confirm : loggedIn(st, u);
        });
        s.route("account/loginChangePhone", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null) throw err("该手机号尚未注册");
            String phone = q.need("new_phone");
            st.needCode(q.need("verify_key"), phone, q.need("verify_code"));
            if (st.userByPhone(phone) != null) throw err("该手机号已注册");
            setPhone(u, phone);
            u.remove("_login_check");
            return st.session(u);
        });
        s.route("account/register", PUB, q -> {
            String password = q.need("password");
            JsonObject k = st.regKeys.get(q.need("register_key"));
            if (k == null || J.s(k, "phone") == null) throw err("注册信息已失效，请重新获取验证码");
            String phone = J.s(k, "phone");
            JsonObject old = st.userByPhone(phone);
            if (old != null) {
                if (!J.s(old, "uid").equals(J.s(k, "old_uid"))) throw err("该手机号已注册");
                setPhone(old, ""); // the number now belongs to the new account
                old.remove("_login_check");
            }
            st.regKeys.remove(q.p("register_key"));
            JsonObject u = st.newUser(phone);
            u.addProperty("_password", password);
            bindThirdKey(st, u, q.p("third_key"));
            return st.session(u);
        });
        s.route("account/registerCheckCard", PUB, q -> {
            JsonObject k = st.regKeys.get(q.need("register_key"));
            JsonObject old = k == null ? null : st.users.get(J.s(k, "old_uid"));
            if (old == null) throw err("校验信息已失效，请重新登录");
            int left = k.has("_tries") ? J.i(k, "_tries") : 5;
            if (left <= 0) return J.o("error", 1, "desc", "账号校验失败次数过多，请24小时后再试", "remaining_count", 0);
            if (!q.need("card_number").equalsIgnoreCase(idTail(old))) {
                k.addProperty("_tries", --left);
                return J.o("error", 1, "desc", "证件号码不正确，还可尝试" + left + "次", "remaining_count", left);
            }
            st.regKeys.remove(q.p("register_key"));
            old.remove("_login_check");
            bindThirdKey(st, old, q.p("third_key"));
            return J.o("error", 0, "desc", "", "remaining_count", left, "data", st.session(old));
        });
        s.route("account/loginByKey", PUB, q -> {
            JsonObject k = st.regKeys.get(q.need("register_key"));
            JsonObject u = k == null ? null : st.users.get(J.s(k, "old_uid"));
            if (u == null) throw err("登录信息已失效");
            return st.session(u);
        });
        s.route("account/loginByWechat", PUB, q -> {
            String openId = openId(q.need("code"));
            JsonObject u = st.userByOpenId(openId);
            if (u != null) return loggedIn(st, u);
            return J.o("login_status", 6, "register_key", regKey(st, J.o("openid", openId)));
        });
        s.route("account/thirdBindPhone", PUB, q -> {
            String phone = q.need("phone");
            JsonObject k = st.regKeys.get(q.need("register_key"));
            if (k == null || J.s(k, "openid") == null) throw err("微信授权已失效，请重新登录");
            st.needCode(q.need("verify_key"), phone, q.need("verify_code"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                return J.o("login_status", 4, "register_key", regKey(st, J.o("phone", phone)), "third_key", q.p("register_key"));
            }
            if (u.has("wechat_info")) throw err("该手机号已绑定其他微信");
            JsonObject confirm = confirmFirst(st, u, phone, q.p("register_key")); // the WeChat key kept
            if (confirm != null) return confirm;
            bindThirdKey(st, u, q.p("register_key"));
            return loggedIn(st, u);
        });
        s.route("customer/logout", PUB, q -> {
            if (q.token != null) st.tokens.remove(q.token);
            return null;
        });

        // ---- passwords ----
        s.route("customer/updatePassword", AUTH, q -> {
            if (!q.need("password").equals(J.s(q.user, "_password"))) throw err("原密码错误");
            q.user.addProperty("_password", q.need("new_password"));
            return null;
        });
        s.route("account/checkForgotAccountByCode", PUB, q -> {
            String phone = q.need("phone");
            if (st.userByPhone(phone) == null) return J.o("error", 1, "desc", "该手机号尚未注册");
            return J.o("error", 0, "desc", "", "data", J.o("verify_key", J.s(st.sendCode(phone, "forgot"), "verify_key")));
        });
        s.route("account/forgotPasswordByCode", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null) throw err("该手机号尚未注册");
            st.needCode(q.need("verify_key"), q.p("phone"), q.need("verify_code"));
            u.addProperty("_password", q.need("password"));
            return st.session(u);
        });
        s.route("account/checkForgotAccountByCard", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null) return J.o("error", 1, "desc", "该手机号尚未注册");
            if ("none".equals(J.s(State.idn(u), "state"))) return J.o("error", 2, "desc", "该账号未实名认证，请使用短信验证找回");
            return J.o("error", 0, "desc", "");
        });
        s.route("account/checkForgotAccountCard", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null) throw err("该手机号尚未注册");
            int left = u.has("_forgot_tries") ? J.i(u, "_forgot_tries") : 5;
            if (left <= 0) return J.o("error", 1, "desc", "超过限制次数，请24小时后再试", "remaining_count", 0);
            if (!q.need("card_number").equalsIgnoreCase(idTail(u))) {
                u.addProperty("_forgot_tries", --left);
                return J.o("error", 1, "desc", "证件号码不正确，还可尝试" + left + "次", "remaining_count", left);
            }
            u.addProperty("_reset_ok", st.now());
            return J.o("error", 0, "desc", "", "remaining_count", left);
        });
        s.route("account/forgotPasswordByCard", PUB, q -> {
            JsonObject u = st.userByPhone(q.need("phone"));
            if (u == null || !u.has("_reset_ok") || st.now() - J.l(u, "_reset_ok") > State.CODE_TTL) throw err("请先验证身份信息");
            u.remove("_reset_ok");
            u.addProperty("_password", q.need("password"));
            return st.session(u);
        });
        s.route("customer/setSecondStagePassword", AUTH, q -> {
            q.user.addProperty("_second_pwd", q.need("second_stage_password"));
            q.user.addProperty("has_second_stage_password", "1");
            return null;
        });
        s.route("customer/checkSecondStagePassword", AUTH, q -> {
            if (!q.user.has("_second_pwd")) throw err("请先设置二次密码");
            if (!q.need("second_stage_password").equals(J.s(q.user, "_second_pwd"))) throw err("二次密码错误");
            return null;
        });
        s.route("customer/resetSecondStagePassword", AUTH, q -> {
            if (!q.need("phone").equals(J.s(q.user, "phone"))) throw err("手机号与当前账号不一致");
            st.needCode(q.need("verify_key"), q.p("phone"), q.need("verify_code"));
            q.user.addProperty("_second_pwd", q.need("second_stage_password"));
            q.user.addProperty("has_second_stage_password", "1");
            return null;
        });

        // ---- SMS codes ----
        s.route("customer/sendVerifyCode", PUB, q -> J.o("verify_key", J.s(st.sendCode(q.need("phone"), "sms"), "verify_key")));
        s.route("customer/checkAccountVerifyCode", PUB, q ->
                J.o("check_result", st.codeOk(q.need("verify_key"), q.p("phone"), q.need("verify_code"))));

        // ---- profile ----
        s.route("customer/getCustomerDetail", AUTH, q -> q.user);
        s.route("customer/updateCustomerDetail", AUTH, q -> {
            if (q.p("avatar_uri") != null) q.user.addProperty("avatar_url", q.p("avatar_uri"));
            for (String k : PROFILE_KEYS) if (q.p(k) != null) q.user.addProperty(k, q.p(k));
            return q.user;
        });
        s.route("data/nationalities", PUB, q -> st.nationalities);
        s.route("Occupation/getOccupationList", PUB, q -> st.occupations);
        s.route("customer/checkAgreement", AUTH, q -> J.o("confirm_status", J.i(q.user, "_confirm_status")));
        s.route("customer/confirmAgreement", AUTH, q -> {
            q.user.addProperty("_confirm_status", 1);
            return null;
        });
        s.route("Wechatformoveterminal/getWechatUserInfo", AUTH, q -> {
            String openId = openId(q.need("code"));
            JsonObject other = st.userByOpenId(openId);
            if (other != null && other != q.user) throw err("该微信已绑定其他账号");
            bindWechat(st, q.user, openId);
            return J.o("nickname", J.s(q.user.getAsJsonObject("wechat_info"), "wx_nick_name"));
        });
        s.route("Wechatformoveterminal/unbindWechatConnection", AUTH, q -> {
            q.user.remove("wechat_info");
            return null;
        });

        // ---- real name ----
        StubServer.Handler idCard = q -> verifyCard(st, q.user, q, false);
        s.route("customer/verifyIdCardInfo", AUTH, idCard);
        s.route("customer/setAccountCardInfo", AUTH, idCard);
        s.route("customer/changeSetCardInfo", AUTH, idCard);
        s.route("customer/verifyManualCardInfo", AUTH, q -> verifyCard(st, q.user, q, true));
        StubServer.Handler forMerge = q -> {
            JsonObject other = st.ownerOfCard(q.need("card_number"), q.user);
            if (other == null) throw err("未找到该证件认证的账号");
            q.user.add("_merge", J.o("uid", J.s(other, "uid"), "manual", q.p("hold_card_url") != null));
            if (q.p("hold_card_url") != null) {
                JsonObject i = State.idn(q.user);
                i.addProperty("state", "manual");
                i.addProperty("manual_check_result", 1);
            }
            return null;
        };
        s.route("customer/verifyIdcardInfoForMerge", AUTH, forMerge);
        s.route("customer/verifyManualCardInfoForMerge", AUTH, forMerge);
        s.route("customer/uploadCardImage", AUTH, q -> {
            JsonObject i = State.idn(q.user);
            i.addProperty("card_front_url", q.need("card_front_url"));
            i.addProperty("card_back_url", q.need("card_back_url"));
            i.addProperty("has_card_image", "1");
            return null;
        });
        s.route("customer/validIdCard", OPT, q -> {
            String num = q.p("card_number", ""), name = q.p("card_account_name", "").trim();
            JsonObject owner = st.ownerOfCard(num, null);
            return validId(num) && !name.isEmpty() && (owner == null || name.equals(J.s(State.idn(owner), "card_account_name")));
        });
        StubServer.Handler ocr = q -> {
            String front = q.p("card_front_url", q.p("front")), back = q.p("card_back_url", q.p("back"));
            JsonObject r = J.o("name", "", "idcard", "", "sex", "", "birthday", "", "address", "", "nation", "",
                    "valid_date_start", "", "valid_date_end", "", "authority", "");
            byte[] b = st.fileOf(front);
            try {
                if (b != null) J.pick(r, JsonParser.parseString(printedText(b)).getAsJsonObject(),
                        "name", "idcard", "sex", "birthday", "address", "nation", "valid_date_start", "valid_date_end", "authority");
            } catch (RuntimeException notJson) {
                // a photo with no text on it: nothing can be read from it here
            }
            r.addProperty("image", front);
            r.addProperty("cardFrontUrl", front);
            r.addProperty("cardBackUrl", back);
            return r;
        };
        s.route("customer/ocrIdcard", AUTH, ocr);
        s.route("customer/getIdCardInfo", AUTH, ocr);
        s.route("customer/getAccountCardInfo", AUTH, q -> {
            JsonObject r = st.accountCardInfo(q.user);
            if (q.p("book_id") == null) r.addProperty("card_number", maskCard(J.s(r, "card_number")));
            r.addProperty("has_card_image", J.s(State.idn(q.user), "has_card_image", "0"));
            return r;
        });
        StubServer.Handler result = q -> realname(q.user);
        s.route("customer/getRealnameResult", AUTH, result);
        s.route("customer/getUserRecognizeResult", AUTH, result);
        s.route("customer/verifyBankCardInfo", AUTH, q -> {
            JsonObject i = State.idn(q.user);
            if ("none".equals(J.s(i, "state"))) throw err("请先填写身份信息");
            return bankVerify(st, q.user, q, J.s(i, "card_account_name"), J.s(i, "card_number"), false);
        });
        s.route("customer/verifyBankCardInfoForMerge", AUTH, q ->
                bankVerify(st, q.user, q, q.need("account_name"), q.need("id_card_number"), true));
        s.route("customer/confirmBankCardInfo", AUTH, q -> {
            JsonObject log = bankLog(st, q);
            JsonObject i = State.idn(q.user);
            i.addProperty("card_account_name", J.s(log, "name"));
            i.addProperty("card_number", J.s(log, "id_card"));
            if (!i.has("card_type")) i.addProperty("card_type", "身份证");
            recognize(st, q.user);
            if (J.i(log, "add_to_list") == 1) {
                PayApi.addCard(st, q.user, J.s(log, "card"), J.s(log, "bank_name"), J.s(log, "bank_address"), J.s(log, "phone"));
            }
            return null;
        });
        s.route("customer/confirmBankCardInfoForMerge", AUTH, q -> {
            JsonObject log = bankLog(st, q);
            JsonObject target = st.ownerOfCard(J.s(log, "id_card"), q.user);
            if (target == null) throw err("未找到该证件认证的账号");
            return merge(st, q.user, target);
        });
        s.route("customer/verifyFace", AUTH, q -> {
            JsonObject i = State.idn(q.user);
            if (!st.isUpload(q.need("image_url")) || !"two".equals(J.s(i, "state"))) return J.o("result", 0);
            recognize(st, q.user);
            return J.o("result", 1);
        });
        s.route("customer/verifyFaceForMerge", AUTH, q -> {
            JsonObject m = q.user.getAsJsonObject("_merge");
            JsonObject target = m == null ? null : st.users.get(J.s(m, "uid"));
            if (target == null || !st.isUpload(q.need("image_url"))) return J.o("result", 0);
            return merge(st, q.user, target);
        });
        StubServer.Handler unbind = q -> {
            st.needCode(q.need("verify_key"), J.s(q.user, "phone"), q.need("verify_code"));
            q.user.add("_idn", J.o("state", "none"));
            q.user.remove("_merge");
            State.syncRecognized(q.user);
            String now = String.valueOf(st.now());
            return J.o("unbind_time", now, "cancel_time", now);
        };
        s.route("customer/unbindCard", AUTH, unbind);
        s.route("customer/cancelCard", AUTH, unbind);
        StubServer.Handler samePhone = q -> {
            if (!q.need("phone").equals(J.s(q.user, "phone"))) throw err("手机号与当前账号绑定的手机号不一致");
            return null;
        };
        s.route("customer/checkUnbindPhone", AUTH, samePhone);
        s.route("customer/checkChangeCardPhone", AUTH, samePhone);

        // ---- change of phone ----
        s.route("customer/sendChangePhoneCode", AUTH, q -> {
            int type = q.i("type", 1);
            String phone = q.need("phone");
            if (type == 1 && !phone.equals(J.s(q.user, "phone"))) throw err("请输入当前账号绑定的手机号");
            if (type != 1 && st.userByPhone(phone) != null) throw err("该手机号已注册");
            st.sendCode(phone, "change" + type);
            return null;
        });
        s.route("customer/verifyChangePhoneCode", AUTH, q -> {
            int type = q.i("type", 1);
            String phone = q.need("phone");
            if (!st.typedCodeOk(phone, "change" + type, q.need("verify_code"))) throw err("验证码不正确，请重新输入");
            if (type == 1) {
                q.user.addProperty("_chg_ok", true);
            } else if (type == 2) {
                if (!J.b(q.user, "_chg_ok")) throw err("请先完成身份验证");
                if (st.userByPhone(phone) != null) throw err("该手机号已注册");
                setPhone(q.user, phone);
                q.user.remove("_chg_ok");
            } else {
                JsonObject app = st.changeApps.get(J.s(q.user, "_chg_app"));
                if (app == null) throw err("请先提交人工审核申请");
                app.addProperty("new_phone", phone);
            }
            return null;
        });
        s.route("customer/verifyChangePhoneIdentity", AUTH, q -> {
            int left = J.i(q.user, "_chg_tries");
            if (left <= 0) return J.o("error", 1, "desc", "超过限制次数", "remaining_count", 0);
            String v = q.need("value");
            boolean ok = q.i("type", 4) == 4 ? v.equalsIgnoreCase(J.s(State.idn(q.user), "card_number", "-"))
                    : v.equals(J.s(q.user, "_password"));
            if (!ok) {
                q.user.addProperty("_chg_tries", --left);
                return J.o("error", 1, "desc", (q.i("type", 4) == 4 ? "证件号码" : "密码") + "不正确，还可尝试" + left + "次", "remaining_count", left);
            }
            q.user.addProperty("_chg_ok", true);
            return J.o("error", 0, "desc", "", "remaining_count", left);
        });
        s.route("customer/changePhoneClear", OPT, q -> {
            JsonObject u = q.p("phone") != null && st.userByPhone(q.p("phone")) != null ? st.userByPhone(q.p("phone")) : q.user;
            if (u != null) u.addProperty("_chg_tries", 5);
            return null;
        });
        s.route("customer/checkManualChangePhoneApply", AUTH, q -> {
            JsonObject i = State.idn(q.user);
            String num = q.need("card_number"), name = q.need("card_account_name");
            if (!"none".equals(J.s(i, "state")) && (!num.equalsIgnoreCase(J.s(i, "card_number")) || !name.equals(J.s(i, "card_account_name")))) {
                throw err("证件信息与账号实名信息不一致");
            }
            String id = st.id();
            st.changeApps.put(id, J.o("create_time", String.valueOf(st.now()), "desc", "人工审核中", "new_phone", "", "status", 0,
                    "ticket_no", "CP" + id, "card_account_name", name, "card_number", num, "_uid", J.s(q.user, "uid"),
                    "_card_type", q.p("card_type"), "_if_rent", q.p("if_rent"), "_front", q.p("card_front_url"),
                    "_hold", q.p("hold_card_url"), "_nationality", q.p("nationality")));
            q.user.addProperty("_chg_app", id);
            return null;
        });
        s.route("customer/getChangePhoneApply", AUTH, q -> {
            JsonObject app = st.changeApps.get(q.p("id") != null ? q.p("id") : J.s(q.user, "_chg_app"));
            return app == null ? J.o("status", 100) : app;
        });
        s.route("customer/cancelChangePhoneManualApply", AUTH, q -> {
            JsonObject app = st.changeApps.get(J.s(q.user, "_chg_app"));
            if (app == null || J.i(app, "status") != 0) throw err("没有审核中的申请");
            app.addProperty("status", -100);
            app.addProperty("desc", "已取消");
            return null;
        });
    }

    // ---- helpers ----

    /** An account the tenant must confirm as theirs (login check 1 or 3): its answer, else null. */
    private static JsonObject confirmFirst(State st, JsonObject u, String phone, String thirdKey) {
        int check = J.i(u, "_login_check");
        if (check != 1 && check != 3) return null;
        return J.o("login_status", check, "account_info", J.pubo(u), "third_key", thirdKey,
                "register_key", regKey(st, J.o("phone", phone, "old_uid", J.s(u, "uid"))));
    }

    private static JsonObject loggedIn(State st, JsonObject u) {
        return J.o("login_status", 0, "token_seed", st.login(u), "account_info", J.pubo(u));
    }

    /** The identity checks at login and at password reset take the last six characters of the ID number on record. */
    private static String idTail(JsonObject u) {
        String n = J.s(State.idn(u), "card_number", "");
        return n.length() < 6 ? "-" : n.substring(n.length() - 6);
    }

    private static String regKey(State st, JsonObject k) {
        String key = st.hex(24);
        st.regKeys.put(key, k);
        return key;
    }

    private static void setPhone(JsonObject u, String phone) {
        u.addProperty("phone", phone);
    }

    /** WeChat codes are opaque: the same code always stands for the same WeChat user. */
    static String openId(String code) {
        // WeChat's own OAuth exchanges the code with WeChat's servers for the openid, and a code
        // works only once. Here no call is made and the openid is just the code with a wx_ prefix,
        // so the same code can be used again and again.
        return "wx_" + code;
    }

    static void bindWechat(State st, JsonObject u, String openId) {
        String tail = openId.substring(Math.max(3, openId.length() - 4));
        u.add("wechat_info", J.o("wx_open_id", openId, "wx_nick_name", "微信用户" + tail, "wx_sex", "1",
                "wx_headimgurl", Seed.image(st, openId.length())));
    }

    private static void bindThirdKey(State st, JsonObject u, String thirdKey) {
        JsonObject t = thirdKey == null ? null : st.regKeys.remove(thirdKey);
        if (t != null && J.s(t, "openid") != null && st.userByOpenId(J.s(t, "openid")) == null) bindWechat(st, u, J.s(t, "openid"));
    }

    /**
     * The text printed on a photographed card, as recognition reads it: a JPEG carries it in its
     * comment segment; any other upload is taken as the text itself.
     */
    private static String printedText(byte[] b) {
        // A real ID-card recognition reads the text from the picture itself. Here nothing is read
        // from the image: only UTF-8 text kept in a JPEG's comment segment counts, found by
        // walking the segment headers up to the start of the image data. Any other upload is taken
        // whole as the text, and a JPEG with no comment gives an empty string.
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            for (int i = 2; i + 3 < b.length && (b[i] & 0xff) == 0xff && (b[i + 1] & 0xff) != 0xda; ) {
                int len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
                if ((b[i + 1] & 0xff) == 0xfe) return new String(b, i + 4, len - 2, StandardCharsets.UTF_8);
                i += 2 + len;
            }
            return "";
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    /** GB 11643 check of an 18-character ID number. */
    static boolean validId(String n) {
        if (n == null || !n.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    private static String maskCard(String n) {
        return n == null || n.length() < 8 ? n : n.substring(0, 3) + "***********" + n.substring(n.length() - 4);
    }

    private static JsonObject verifyCard(State st, JsonObject u, StubServer.Req q, boolean manual) {
        String type = q.p("card_type", "身份证"), name = q.p("card_account_name", "").trim(), num = q.p("card_number", "").trim();
        JsonObject i = State.idn(u);
        if (manual && q.p("card_number") == null && J.i(i, "two_ele_check_result") == 1) {
            // a manual review of the identity whose two elements already passed: it is the one on record
            name = J.s(i, "card_account_name", "");
            num = J.s(i, "card_number", "");
        }
        if (name.isEmpty() && !manual || "身份证".equals(type) && !validId(num) || num.isEmpty()) {
            return J.o("error", 1, "result", 0, "desc", "姓名或证件号码有误");
        }
        if (State.recognized(u)) {
            return J.o("error", 2, "result", 0, "desc", num.equalsIgnoreCase(J.s(i, "card_number")) ? "该证件已在当前账号认证" : "当前账号已实名认证");
        }
        JsonObject other = st.ownerOfCard(num, u);
        if (other != null) {
            return J.o("error", 3, "result", 0, "desc", "该证件已被其他账号认证",
                    "data", J.o("old_user_info", J.o("phone", State.mask(J.s(other, "phone")), "avatar", J.s(other, "avatar_url"),
                                    "register_time", J.s(other, "register_time")),
                            "current_user_info", J.o("phone", State.mask(J.s(u, "phone")), "avatar", J.s(u, "avatar_url"),
                                    "register_time", J.s(u, "register_time"))));
        }
        JsonObject n = J.o("state", manual ? "manual" : "two", "card_type", type, "card_account_name", name, "card_number", num,
                "sex", "女".equals(q.p("sex")) ? 1 : q.i("sex", 0), "nationality", q.p("nationality", "中国"), "two_ele_check_result", manual ? J.i(i, "two_ele_check_result") : 1,
                "manual_check_result", manual ? 1 : 0, "apply_reason", q.p("apply_reason", ""),
                "has_card_image", q.p("card_front_url") != null ? "1" : J.s(i, "has_card_image", "0"));
        J.pick(n, i, "card_front_url", "card_back_url");
        for (String k : new String[]{"card_front_url", "card_back_url", "hold_card_url"}) if (q.p(k) != null) n.addProperty(k, q.p(k));
        u.add("_idn", n);
        return J.o("error", 0, "result", 1, "desc", "");
    }

    static JsonObject realname(JsonObject u) {
        JsonObject i = State.idn(u);
        return J.o("card_type", J.s(i, "card_type", ""), "card_id", "", "sex", J.i(i, "sex"),
                "card_account_name", J.s(i, "card_account_name", ""), "card_number", J.s(i, "card_number", ""),
                "is_recognized", State.recognized(u) ? 1 : 0, "if_show_manual_check", 1,
                "two_ele_check_result", J.i(i, "two_ele_check_result"), "manual_check_result", J.i(i, "manual_check_result"),
                "manual_check_fail_status", J.s(i, "manual_check_fail_status", ""), "manual_check_fail_info", J.s(i, "manual_check_fail_info", ""),
                "use_bank_card", J.i(u, "_bank_tries") > 0 ? 1 : 0, "use_manual_check", 1, "bank_card_text", "请使用本人名下的储蓄卡",
                "text", J.o("yl_confirm", "确认即授权银联校验银行卡信息", "bank_tips", "仅支持储蓄卡", "card_phone_tips", "请输入银行预留手机号"));
    }

    /** The user becomes verified; a message tells of it. */
    static void recognize(State st, JsonObject u) {
        JsonObject i = State.idn(u);
        i.addProperty("state", "recognized");
        if (J.i(i, "manual_check_result") != 0) i.addProperty("manual_check_result", 10);
        State.syncRecognized(u);
        st.message(J.s(u, "uid"), 3, "实名认证成功", "您的实名认证已通过。", "realname_verify_result", "");
    }

    private static JsonObject bankVerify(State st, JsonObject u, StubServer.Req q, String name, String idCard, boolean merge) {
        int left = J.i(u, "_bank_tries");
        if (left <= 0) return J.o("result", 0, "msg", "银行卡验证次数已用完", "remaining_count", 0);
        String card = q.need("bank_card_number").replace(" ", ""), phone = q.need("bank_card_phone");
        JsonObject bin = PayApi.bin(st, card);
        if (!PayApi.luhn(card) || bin == null || !"借记卡".equals(J.s(bin, "cardType")) || !phone.matches("1\\d{10}")
                || !AccountApi.validId(idCard) && "身份证".equals(J.s(State.idn(u), "card_type", "身份证"))) {
            u.addProperty("_bank_tries", --left);
            return J.o("result", 0, "msg", "银行卡信息校验失败，请确认后重试", "remaining_count", left);
        }
        int logId = Integer.parseInt(st.id());
        st.bankLogs.put(String.valueOf(logId), J.o("uid", J.s(u, "uid"), "card", card, "bank_name", q.p("bank_name", J.s(bin, "bankName")),
                "bank_address", q.p("bank_address", ""), "phone", phone, "add_to_list", q.i("add_to_list", 0), "name", name,
                "id_card", idCard, "merge", merge));
        return J.o("result", 1, "log_id", logId, "msg", "", "remaining_count", left);
    }

    private static JsonObject bankLog(State st, StubServer.Req q) {
        JsonObject log = st.bankLogs.get(q.need("log_id"));
        if (log == null || !J.s(log, "uid").equals(q.uid())) throw err("请先验证银行卡信息");
        st.needCode(q.need("verify_key"), J.s(log, "phone"), q.need("verify_code"));
        return log;
    }

    /** The old account that owns the ID takes over the current phone; the current account goes. */
    static JsonObject merge(State st, JsonObject cur, JsonObject target) {
        String phone = J.s(cur, "phone");
        st.dropUser(cur);
        setPhone(target, phone);
        recognize(st, target);
        return J.o("result", 1, "token_seed", st.login(target), "account_info", J.pubo(target));
    }
}
