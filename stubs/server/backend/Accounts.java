package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for the account API (AccountApi): members, SMS codes, login with
 * a code, tokens and member settings, all held in memory.
 *
 * The SMS "sent" by /v1/auth/send_code is kept here; {@link #lastCode} reads it (what the phone
 * would show).
 */
public final class Accounts implements Backend.Area {

    /** A member of the service. */
    public static final class Member {
        public final long id;
        public final String uuid = UUID.randomUUID().toString();
        public final String countryCode;
        public final String mobile;
        public String nickname;
        public String avatar = "";
        public String lang = "en";
        public final Map<String, Object> settings = new ConcurrentHashMap<>();

        Member(long id, String countryCode, String mobile) {
            this.id = id;
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.nickname = "user" + id;
        }

        public JSONObject info() {
            return Backend.obj("member_id", String.valueOf(id), "uuid", uuid, "nickname", nickname,
                    "name", nickname, "avatar", avatar, "mobile", mobile, "country_code", countryCode);
        }
    }

    private static final Map<String, Member> byMobile = new ConcurrentHashMap<>();
    private static final Map<String, Member> byToken = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(10000);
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

    private static String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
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

    @Override
    public void register(Backend b) {
        b.post("/v1/auth/send_code", r -> {
            String mobile = r.need("mobile");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(key(r.str("country_code", "86"), mobile), code);
            return "";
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
            return login(m, first);
        });
        b.post("/v1/auth/refresh_token", r -> {
            String old = refreshTokens.remove(r.need("refresh_token"));
            Member m = old == null ? null : byToken.remove(old);
            if (m == null) {
                throw new Backend.Fail(401, 401, "refresh token is not valid");
            }
            return login(m, false);
        });
        b.get("/v2/member/info", r -> r.member().info());
    }
}
