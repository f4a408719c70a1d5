package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for the account API (AccountApi): members, SMS and email codes,
 * login, tokens, member and account settings, devices, contact info, notification groups and their
 * push channels, trade password and token, all held in memory.
 *
 * The SMS "sent" by /v1/auth/send_code is kept here; {@link #lastCode} reads it (what the phone
 * would show).
 */
public final class Accounts implements Backend.Area {

    /** A member of the service. */
    public static final class Member {
        public final long id;
        public final String uuid = UUID.randomUUID().toString();
        public String countryCode;
        public String mobile;
        public String nickname;
        public String avatar = "";
        public String lang = "en";
        public String email = "";
        public String password;
        public String tradePassword;
        /** Member settings (/v1/member/setting) and account settings (/v1/account/setting). */
        public final Map<String, Object> settings = new ConcurrentHashMap<>();
        public final Map<String, Object> accountSettings = new ConcurrentHashMap<>();
        /** Push channels per notification group id, and unread messages per group. */
        public final Map<Integer, List<String>> pushChannels = new ConcurrentHashMap<>();
        public final Map<Integer, Integer> unread = new ConcurrentHashMap<>(Map.of(1, 2, 2, 1, 3, 0));
        /** Whether the member's identity was verified (real-name certification), and the ID card number its account was opened with. */
        public boolean certified;
        public final String idCard;
        /** Password logins need a second factor: a code to one of the member's contacts (/v2/auth/login/tfa_list). */
        public boolean tfa;
        public boolean novice = true;
        /** Whether the member is shown virtual assets (/newmarket/va/config "show_va"); off unless set. */
        public boolean showVa;
        /** The inbox, newest first: messages with id, group_id, title, content, read (the unread ones counted in unread). */
        public final List<JSONObject> inbox = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Third-party accounts bound to the member: the nickname per platform id. */
        public final Map<Integer, String> thirdParties = new ConcurrentHashMap<>();
        /** Devices that logged in, by id: os, name, last login. */
        public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();

        Member(long id, String countryCode, String mobile) {
            this.id = id;
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.nickname = "user" + id;
            this.idCard = String.format("110101199001%06d", id);
            unread.forEach((group, count) -> {
                for (int i = 0; i < count; i++) {
                    inbox.add(0, Backend.obj("id", messageIds.incrementAndGet(), "group_id", group,
                            "title", GROUPS.get(group), "content", GROUPS.get(group) + " message " + (i + 1), "read", false));
                }
            });
        }

        public JSONObject info() {
            return Backend.obj("member_id", String.valueOf(id), "uuid", uuid, "nickname", nickname,
                    "name", nickname, "avatar", avatar, "mobile", mobile, "country_code", countryCode,
                    "email", email, "certification", certified);
        }
    }

    private static final Map<String, Member> byMobile = new ConcurrentHashMap<>();
    private static final Map<String, Member> byToken = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Proofs that a member passed a code check (verify_credentials), good for one use. */
    private static final Map<String, Member> credentials = new ConcurrentHashMap<>();
    private static final Map<String, Member> tradeTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> tradeRefreshTokens = new ConcurrentHashMap<>();
    /** The web pages' bridge tokens (/api/token), by the member they were issued to. */
    private static final Map<String, Member> bridgeTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Members whose password login waits on its second factor, by the device (x-device-id) it came from. */
    private static final Map<String, Member> pendingTfa = new ConcurrentHashMap<>();
    /** The number a logged-in member last had a code sent to (e.g. the new number of a change). */
    private static final Map<Member, String[]> codeNumbers = new ConcurrentHashMap<>();
    /** The number a proof was given for, when not the member's own. */
    private static final Map<String, String[]> credentialNumbers = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(10000);
    private static final AtomicLong messageIds = new AtomicLong();
    /** The notification groups every member has: id and name. */
    static final Map<Integer, String> GROUPS = Map.of(1, "Trade", 2, "Quote alerts", 3, "Activities");
    static final List<String> CHANNELS = List.of("app", "sms", "email");
    private static final SecureRandom random = new SecureRandom();

    public static Member byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The last SMS code sent to this number, or null. */
    public static String lastCode(String countryCode, String mobile) {
        return codes.get(key(countryCode, mobile));
    }

    private static String key(String countryCode, String mobile) {
        return (countryCode == null ? "" : countryCode.replace("+", "")) + "-" + mobile;
    }

    /** 138****0001, a***@x.com: how contacts are shown. */
    static String mask(String contact) {
        int at = contact.indexOf('@');
        if (at > 0) {
            return contact.charAt(0) + "***" + contact.substring(at);
        }
        return contact.length() < 7 ? contact : contact.substring(0, 3) + "****" + contact.substring(contact.length() - 4);
    }

    /** A contact's cipher as the app reads it: the Base64 of its UTF-8 text. */
    private static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The member a trade token (x-authorization) was issued to, or null. */
    public static Member byTradeToken(String token) {
        return token == null ? null : tradeTokens.get(token);
    }

    /** Issues a token pair for the member: the answer of every successful login. */
    static JSONObject login(Member m, boolean firstLogin) {
        String token = newToken();
        String refresh = newToken();
        byToken.put(token, m);
        refreshTokens.put(refresh, token);
        long expires = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        return Backend.obj("token", token, "refresh_token", refresh, "expired_at", expires,
                "first_login", firstLogin, "need_tfa", false,
                "member_info", m.info(), "setting_info", Backend.obj("lang", m.lang));
    }

    private static JSONObject tradeLogin(Member m) {
        String token = newToken();
        String refresh = newToken();
        tradeTokens.put(token, m);
        tradeRefreshTokens.put(refresh, token);
        return Backend.obj("token", token, "refresh_token", refresh, "expires_in", 1800,
                "expired_at", System.currentTimeMillis() / 1000 + 1800);
    }

    /** Checks (and uses up) the SMS code last sent to the number; a wrong one answers 100011. */
    private static void checkCode(String countryCode, String mobile, String code) {
        String sent = codes.get(key(countryCode, mobile));
        if (sent == null || !sent.equals(code)) {
            throw new Backend.Fail(400, 100011, "verification code is wrong");
        }
        codes.remove(key(countryCode, mobile));
    }

    private static String credential(Member m) {
        String c = newToken();
        credentials.put(c, m);
        return c;
    }

    private static Member byCredential(String c) {
        Member m = c == null ? null : credentials.remove(c);
        if (m == null) {
            throw new Backend.Fail(400, 100014, "verification has expired");
        }
        return m;
    }

    private static Member byNumber(String countryCode, String mobile) {
        Member m = byMobile.get(key(countryCode, mobile));
        if (m == null) {
            throw new Backend.Fail(404, 100015, "no account with this number");
        }
        return m;
    }

    /** Records the device a login came from (device_info, or the x-device-id header). */
    private static void device(Member m, Request r) {
        JSONObject info = r.params().getJSONObject("device_info");
        String id = info != null && info.getString("device_id") != null ? info.getString("device_id") : r.header("x-device-id");
        if (id == null) {
            id = "unknown";
        }
        m.devices.put(id, Backend.obj("id", id, "os", info == null ? "Android" : info.getString("os"),
                "name", info == null ? "" : info.getString("device_name"),
                "last_login_at", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    @Override
    public void register(Backend b) {
        b.post("/v1/auth/send_code", r -> {
            Member own = r.has("mobile") ? null : r.member();
            String mobile = own != null ? own.mobile : r.need("mobile");
            String cc = own != null ? own.countryCode : r.str("country_code", "86");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(key(cc, mobile), code);
            Member m = byToken(r.token());
            if (m != null) {
                codeNumbers.put(m, new String[]{cc, mobile});
            }
            return Backend.obj("mobile", mobile);
        });
        b.post("/v2/auth/mobile_login", r -> {
            String cc = r.str("country_code", "86");
            String mobile = r.need("mobile");
            String sent = codes.get(key(cc, mobile));
            if (sent == null || !sent.equals(r.str("code"))) {
                throw new Backend.Fail(400, 100011, "verification code is wrong");
            }
            codes.remove(key(cc, mobile));
            boolean first = !byMobile.containsKey(key(cc, mobile));
            Member m = byMobile.computeIfAbsent(key(cc, mobile),
                    k -> new Member(ids.incrementAndGet(), cc, mobile));
            device(m, r);
            return login(m, first);
        });
        b.post("/v1/auth/check_mobile", r -> {
            String cc = r.str("country_code", "86");
            String mobile = r.need("mobile");
            String sent = codes.get(key(cc, mobile));
            if (sent == null || !sent.equals(r.str("code"))) {
                throw new Backend.Fail(400, 100011, "verification code is wrong");
            }
            codes.remove(key(cc, mobile));
            return Backend.obj("mobile", mobile, "country_code", cc);
        });
        b.post("/v2/auth/password_login", r -> {
            Member m = byMobile.get(key(r.str("country_code", "86"), r.str("mobile", "")));
            if (m == null && r.has("email")) {
                m = byMobile.values().stream().filter(x -> x.email.equals(r.str("email"))).findFirst().orElse(null);
            }
            if (m == null && r.has("account")) { // a phone number or email, Base64-encoded
                String account = new String(java.util.Base64.getDecoder().decode(r.str("account")), java.nio.charset.StandardCharsets.UTF_8);
                m = byMobile.values().stream().filter(x -> account.equals(x.mobile) || account.equals(x.email)).findFirst().orElse(null);
            }
            if (m == null || m.password == null || !m.password.equals(r.str("password"))) {
                throw new Backend.Fail(400, 100012, "account or password is wrong");
            }
            device(m, r);
            if (m.tfa) {
                pendingTfa.put(String.valueOf(r.header("x-device-id")), m);
                return login(m, false).fluentPut("need_tfa", true);
            }
            return login(m, false);
        });
        // the contacts a waiting login may get its second factor's code at (the member's phone)
        b.post("/v2/auth/login/tfa_list", r -> {
            Member m = pendingTfa.get(String.valueOf(r.header("x-device-id")));
            JSONArray list = new JSONArray();
            if (m != null) {
                list.add(Backend.obj("type", 1, "phone", Backend.obj("contact_type", "1", "country_code", m.countryCode,
                        "mobile", mask(m.mobile), "mobile_cipher", base64(m.mobile))));
            }
            return Backend.obj("tfa_list", list);
        });
        b.post("/v1/auth/set_password", r -> {
            Member m = r.member();
            m.password = r.need("password");
            return null;
        });
        b.get("/v1/auth/logout", r -> {
            byToken.remove(r.token());
            return null;
        });
        b.get("/v1/member/setting", r -> new JSONObject(r.member().settings));
        b.post("/v1/member/settings/update", r -> {
            r.member().settings.put(r.need("key"), r.str("value", ""));
            return null;
        });
        // the mine page's blocks: the member's rights (the first four on top, the rest in cards) and account manager
        b.get("/v1/rewards/member_right_list", r -> Backend.obj("commission_text", "Commission-free US trades",
                "rights", JSONArray.parseArray("[{\"title\":\"Free quotes\"},{\"title\":\"Zero commission\"},"
                        + "{\"title\":\"IPO financing\"},{\"title\":\"Cash coupon\"},{\"title\":\"Level 2\"},{\"title\":\"Options\"}]")));
        b.post("/v1/support/support/get_support_manager", r -> Backend.obj("name", "Amy Chan", "phone_number", "852-12345678"));
        b.get("/v1/account/setting", r -> new JSONObject(r.member().accountSettings));
        b.post("/v1/account/update_setting", r -> {
            Member m = r.member();
            m.accountSettings.put(r.need("key"), r.str("value", ""));
            if ("lang".equals(r.str("key"))) {
                m.lang = r.str("value");
            }
            return "";
        });
        b.put("/social/profile", r -> {
            Member m = r.member();
            if (r.has("name")) {
                m.nickname = r.str("name");
            }
            if (r.has("avatar")) {
                m.avatar = r.str("avatar");
            }
            return null;
        });
        // an SMS code: the number comes Base64-encoded
        b.post("/v1/account/sms/send_code", r -> {
            String mobile = new String(java.util.Base64.getDecoder().decode(r.need("mobile")), java.nio.charset.StandardCharsets.UTF_8);
            codes.put(key(r.str("country_code", "86"), mobile), String.format("%06d", random.nextInt(1_000_000)));
            return "";
        });
        // an email code: the address comes Base64-encoded; the code is kept as lastCode("email", address)
        b.post("/v1/account/email/send_code", r -> {
            String email = new String(java.util.Base64.getDecoder().decode(r.need("email")), java.nio.charset.StandardCharsets.UTF_8);
            codes.put(key("email", email), String.format("%06d", random.nextInt(1_000_000)));
            return "";
        });
        b.post("/v1/account/change_email", r -> {
            Member m = r.member();
            String sent = codes.get(key(m.countryCode, m.mobile));
            if (sent == null || !sent.equals(r.str("code"))) {
                throw new Backend.Fail(400, 100011, "verification code is wrong");
            }
            m.email = r.need("email");
            return "";
        });
        b.get("/v1/member/devices", r -> {
            Member m = r.member();
            JSONArray list = new JSONArray();
            m.devices.values().stream()
                    .sorted((x, y) -> y.getString("last_login_at").compareTo(x.getString("last_login_at")))
                    .limit(r.num("size", 20))
                    .forEach(d -> {
                        JSONObject o = new JSONObject(d);
                        o.put("current", d.getString("id").equals(r.header("x-device-id")));
                        list.add(o);
                    });
            return Backend.obj("devices", list);
        });
        b.delete("/v1/member/device/{id}", r -> {
            if (r.member().devices.remove(r.path("id")) == null) {
                throw new Backend.Fail(404, 404, "no such device");
            }
            return null;
        });
        b.post("/v1/member/update_device", r -> {
            Member m = r.member();
            m.devices.put(r.need("id"), Backend.obj("id", r.need("id"), "os", r.str("os", ""),
                    "name", r.str("os", ""), "last_login_at", String.valueOf(System.currentTimeMillis() / 1000)));
            return null;
        });
        b.post("/v1/member/trade/set_password", r -> {
            r.member().tradePassword = r.need("trade_password");
            return null;
        });
        b.post("/v3/member/trade/auth", r -> {
            Member m = r.member();
            if (m.tradePassword == null || !m.tradePassword.equals(r.str("trade_password"))) {
                throw new Backend.Fail(400, 402007, "trade password is wrong");
            }
            return tradeLogin(m);
        });
        // whether the member's trade token still holds (the one sent, else any not yet replaced)
        b.get("/v1/member/trade/check_token", r -> {
            Member m = r.member();
            String sent = r.header("x-authorization");
            if (sent != null ? byTradeToken(sent) != m : !tradeTokens.containsValue(m)) {
                throw new Backend.Fail(401, 401, "trade token is not valid");
            }
            return null;
        });
        b.post("/v1/member/trade/refresh_token", r -> {
            String old = tradeRefreshTokens.remove(r.need("refresh_token"));
            Member m = old == null ? null : tradeTokens.remove(old);
            if (m == null) {
                throw new Backend.Fail(401, 401, "refresh token is not valid");
            }
            return tradeLogin(m);
        });
        b.post("/v1/auth/refresh_token", r -> {
            String old = refreshTokens.remove(r.need("refresh_token"));
            Member m = old == null ? null : byToken.remove(old);
            if (m == null) {
                throw new Backend.Fail(401, 401, "refresh token is not valid");
            }
            return Backend.obj("credentials", login(m, false));
        });
        // a page's bridge token for the member of the session token sent (appToken): the page's own (bridgeToken) while it is that member's, else a new one
        b.post("/api/token", r -> {
            Member m = byToken(r.str("appToken"));
            if (m == null) {
                throw new Backend.Fail(401, 401, "not logged in");
            }
            String sent = r.str("bridgeToken", "");
            String token = bridgeTokens.get(sent) == m ? sent : newToken();
            bridgeTokens.put(token, m);
            return Backend.obj("token", token);
        });
        // the identity check (for a scene): the Base64 of the ID card number the member's account of the channel sent was
        // opened with marks the member verified (member info's certification)
        b.post("/v1/account/verify_id_card", r -> {
            Member m = r.member();
            r.need("scene");
            String card = new String(java.util.Base64.getDecoder().decode(r.need("card_id")), java.nio.charset.StandardCharsets.UTF_8);
            if (!Trading.account(m).accountChannel.equals(r.str("account_channel")) || !m.idCard.equals(card)) {
                throw new Backend.Fail(400, 100017, "the ID card number does not match the account");
            }
            m.certified = true;
            return "";
        });
        b.get("/v2/member/info", r -> Backend.obj("member", r.member().info(), "setting", new JSONObject(r.member().settings)));
        // a logged-in member's new login password (in the form the app sends it)
        b.post("/v1/auth/change_password", r -> {
            r.member().password = r.need("new_password");
            return null;
        });
        b.post("/v1/auth/reset_password", r -> {
            String cc = r.str("country_code", "86");
            Member m = byNumber(cc, r.need("mobile"));
            checkCode(cc, r.need("mobile"), r.str("code"));
            m.password = r.need("new_password");
            return login(m, false);
        });
        b.post("/v1/auth/code/reset_password", r -> {
            String cc = r.str("country_code", "86");
            Member m = byNumber(cc, r.need("mobile"));
            checkCode(cc, r.need("mobile"), r.str("code"));
            return Backend.obj("credentials", credential(m));
        });
        b.post("/v2/member/reset_password", r -> {
            byCredential(r.str("verify_credentials")).password = r.need("new_password");
            return "";
        });
        // a code check answering a proof: for the number given (a password reset), else for the number the
        // member last got a code on
        b.post("/v1/member/check_mobile", r -> {
            if (r.has("mobile")) {
                String cc = String.valueOf(r.num("country_code", 86));
                Member m = byNumber(cc, r.need("mobile"));
                checkCode(cc, r.need("mobile"), r.str("code"));
                return Backend.obj("verify_credentials", credential(m));
            }
            Member m = r.member();
            String[] number = codeNumbers.getOrDefault(m, new String[]{m.countryCode, m.mobile});
            checkCode(number[0], number[1], r.str("code"));
            String c = credential(m);
            credentialNumbers.put(c, number);
            return Backend.obj("verify_credentials", c);
        });
        // guessed paths (the code page's requests, declared nowhere in the sources)
        b.post("/v1/auth/verify_reset_password", r -> {
            if (!credentials.containsKey(r.str("verify_credentials", ""))) {
                throw new Backend.Fail(400, 100014, "verification has expired");
            }
            return Backend.obj();
        });
        // a forgotten trade password reset, or a first one set, with the proof of a code
        Backend.Handler tradePassword = r -> {
            byCredential(r.str("verify_credentials")).tradePassword = r.need("trade_password");
            return null;
        };
        b.post("/v2/member/trade/reset_password", tradePassword);
        b.post("/v2/member/trade/set_password", tradePassword);
        b.post("/v2/auth/set_password", r -> {
            byCredential(r.str("verify_credentials")).password = r.need("password");
            return "";
        });
        // the new number is the one the proof was given for
        b.post("/v1/account/update_mobile", r -> {
            String c = r.str("verify_credentials");
            String[] number = credentialNumbers.remove(c == null ? "" : c);
            Member m = byCredential(c);
            if (number == null || byMobile.containsKey(key(number[0], number[1]))) {
                throw new Backend.Fail(400, 100016, "the number is used by another account");
            }
            byMobile.remove(key(m.countryCode, m.mobile));
            m.countryCode = number[0];
            m.mobile = number[1];
            byMobile.put(key(m.countryCode, m.mobile), m);
            return "";
        });
        // an email code check (the address plain; /v1/auth/email/send_code kept the code under its Base64,
        // /v1/account/email/send_code under the address)
        b.post("/v1/account/email/check_code", r -> {
            String email = r.need("email");
            String kept = codes.containsKey(key("email", email)) ? key("email", email) : key("email", base64(email));
            String sent = codes.get(kept);
            if (sent == null || !sent.equals(r.str("code"))) {
                throw new Backend.Fail(400, 100011, "verification code is wrong");
            }
            codes.remove(kept);
            return Backend.obj("verify_credentials", credential(r.member()));
        });
        // the new email (Base64-encoded) saved with the proof of its code
        b.post("/v1/account/update_email", r -> {
            byCredential(r.str("verify_credentials")).email =
                    new String(java.util.Base64.getDecoder().decode(r.need("email")), java.nio.charset.StandardCharsets.UTF_8);
            return "";
        });
        b.post("/v1/member/change_mobile", r -> {
            Member m = r.member();
            String cc = r.str("country_code", m.countryCode);
            String mobile = r.need("mobile");
            if (byMobile.containsKey(key(cc, mobile))) {
                throw new Backend.Fail(400, 100016, "the number is used by another account");
            }
            checkCode(cc, mobile, r.str("code"));
            byMobile.remove(key(m.countryCode, m.mobile));
            m.countryCode = cc;
            m.mobile = mobile;
            byMobile.put(key(cc, mobile), m);
            return null;
        });
        b.get("/v1/account/contact_info", r -> {
            Member m = r.member();
            JSONArray phones = new JSONArray();
            phones.add(Backend.obj("contact_type", "1", "country_code", m.countryCode, "mobile", mask(m.mobile),
                    "mobile_cipher", base64(m.mobile)));
            JSONArray emails = new JSONArray();
            if (!m.email.isEmpty()) {
                emails.add(Backend.obj("email", mask(m.email), "email_cipher", base64(m.email)));
            }
            return Backend.obj("contact", Backend.obj("phones", phones, "emails", emails));
        });
        b.post("/v1/auth/email/send_code", r -> {
            codes.put("email-" + r.need("email"), String.format("%06d", random.nextInt(1_000_000)));
            return null;
        });
        b.post("/v1/member/email/check_code", r -> {
            String sent = codes.get("email-" + r.need("email"));
            if (sent == null || !sent.equals(r.str("code"))) {
                throw new Backend.Fail(400, 100011, "verification code is wrong");
            }
            return "";
        });
        // third-party accounts: bound with the platform's auth code, listed, unbound
        b.post("/v1/auth/bind_third_party", r -> {
            r.need("auth_code");
            r.member().thirdParties.put((int) r.num("platform", 0), "third" + r.num("platform", 0));
            return null;
        });
        b.get("/v1/member/third_list", r -> {
            JSONArray list = new JSONArray();
            r.member().thirdParties.forEach((platform, nickname) -> list.add(Backend.obj("platform", platform, "nickname", nickname)));
            return Backend.obj("third_info", list);
        });
        b.post("/v1/auth/unbind_third_party", r -> {
            if (r.member().thirdParties.remove((int) r.num("platform", 0)) == null) {
                throw new Backend.Fail(404, 404, "the platform is not bound");
            }
            return null;
        });
        b.get("/v1/novice_guide/check_is_novice", r -> Backend.obj("is_novice", r.member().novice));
        b.post("/v1/novice_guide/save_selection", r -> {
            r.member().novice = false;
            return null;
        });
        b.get("/v6/message/inbox/groups/summary", r -> {
            Member m = r.member();
            JSONArray list = new JSONArray();
            GROUPS.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(g -> list.add(
                    Backend.obj("id", g.getKey(), "name", g.getValue(), "unread", m.unread.getOrDefault(g.getKey(), 0))));
            return Backend.obj("list", list);
        });
        b.get("/v6/message/inbox/unreads_count", r -> Backend.obj("count",
                r.member().unread.values().stream().mapToInt(Integer::intValue).sum()));
        // a group's messages, newest first, a page after the tail mark (the last id shown)
        b.get("/v6/message/inbox/list", r -> {
            long group = r.num("group_id", 0);
            String tail = r.str("tail_mark", "");
            long after = tail.isEmpty() ? Long.MAX_VALUE : Long.parseLong(tail);
            JSONArray list = new JSONArray();
            r.member().inbox.stream().filter(m -> m.getLongValue("group_id") == group && m.getLongValue("id") < after)
                    .limit(r.num("page_size", 20)).forEach(list::add);
            String next = list.isEmpty() ? tail : ((JSONObject) list.get(list.size() - 1)).getString("id");
            return Backend.obj("list", list, "next_page_query", Backend.obj("tail_mark", next, "page_size", r.num("page_size", 20)));
        });
        b.post("/v6/message/inbox/read", r -> {
            Member m = r.member();
            JSONObject message = m.inbox.stream().filter(x -> x.getLongValue("id") == r.num("id", 0)).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, 404, "no such message"));
            if (!message.getBooleanValue("read")) {
                message.put("read", true);
                m.unread.merge(message.getIntValue("group_id"), -1, Integer::sum);
            }
            return null;
        });
        b.delete("/v6/message/inbox/clear_unreads", r -> {
            r.member().unread.replaceAll((k, v) -> 0);
            return "";
        });
        b.get("/v6/message/user_config", r -> {
            Member m = r.member();
            JSONArray list = new JSONArray();
            GROUPS.keySet().stream().sorted().forEach(id -> list.add(Backend.obj("group_id", id,
                    "name", GROUPS.get(id), "available_channel", CHANNELS,
                    "push_channel", m.pushChannels.getOrDefault(id, CHANNELS))));
            return Backend.obj("list", list);
        });
        b.post("/v6/message/user_config/update", r -> {
            int group = (int) r.num("group_id", 0);
            if (!GROUPS.containsKey(group)) {
                throw new Backend.Fail(404, 404, "no such notification group");
            }
            List<String> channels = new java.util.ArrayList<>();
            for (Object c : r.list("push_channel")) {
                if (!CHANNELS.contains(String.valueOf(c))) {
                    throw new Backend.Fail(400, 400, "unknown channel " + c);
                }
                channels.add(String.valueOf(c));
            }
            r.member().pushChannels.put(group, channels);
            return null;
        });
    }
}
