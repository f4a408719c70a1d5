package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in for the app's configuration API (AppApi): feature flags, config
 * files with versions (downloaded from /files/NAME), remote config by type, exchange rates,
 * websocket one-time passwords, the connectivity ping, and the client events it records.
 */
public final class Config implements Backend.Area {

    /** Feature flags by key; a key never set is off. */
    public static final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    /** Config files by type (AppUI, TenantAppUI ...): their JSON content, which carries "version". */
    public static final Map<String, JSONObject> files = new ConcurrentHashMap<>();
    /** Remote config values by type, as /v1/config/for_app serves them. */
    public static final Map<String, String> remote = new ConcurrentHashMap<>();
    /** Events the client reported (event name and properties). */
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /** Exchange rates to USD. */
    static final Map<String, Double> usdRates = new ConcurrentHashMap<>(Map.of(
            "USD", 1.0, "HKD", 7.8, "CNH", 7.2, "SGD", 1.35));
    /** Uploaded files by key: content type and bytes (served back at /upload/KEY). */
    public static final Map<String, Backend.Raw> uploads = new ConcurrentHashMap<>();
    static final Map<String, String> uploadTypes = new ConcurrentHashMap<>();

    /** Websocket one-time passwords and the member each was issued to. */
    static final Map<String, Long> otps = new ConcurrentHashMap<>();

    static {
        // the app UI config enables the markets the stand-in trades and serves indices for (its Markets page
        // shows each enabled market's): US and HK; not CN, whose page would have no index
        files.put("AppUI", Backend.obj("version", "1", "tabs", new JSONArray(), "config",
                Backend.obj("market_us", true, "market_hk", true)));
        files.put("TenantAppUI", Backend.obj("version", "1", "tabs", new JSONArray()));
    }

    private static Object upload(Request r, String key) {
        String type = uploadTypes.remove(key);
        if (type == null) {
            throw new Backend.Fail(403, 403, "no upload URL was given for " + key);
        }
        uploads.put(key, new Backend.Raw(type, r.body()));
        return Backend.obj("key", key, "size", r.body().length);
    }

    private static Object uploaded(String key) {
        Backend.Raw file = uploads.get(key);
        if (file == null) {
            throw new Backend.Fail(404, 404, "no such file");
        }
        return file;
    }

    @Override
    public void register(Backend b) {
        b.get("/_ping", r -> new Backend.Raw("text/plain", "pong"));
        b.post("/v1/featureflags", r -> {
            JSONObject out = new JSONObject(true);
            for (Object key : r.list("keys")) {
                out.put(String.valueOf(key), flags.getOrDefault(String.valueOf(key), false));
            }
            return Backend.obj("flags", out);
        });
        b.get("/v1/config/file_url", r -> {
            JSONArray list = new JSONArray();
            for (Object type : r.list("types")) {
                JSONObject file = files.get(String.valueOf(type));
                if (file != null) {
                    list.add(Backend.obj("type", type, "version", file.getString("version"),
                            "file_url", b.url() + "/files/" + type));
                }
            }
            return Backend.obj("list", list);
        });
        b.get("/files/{name}", r -> {
            JSONObject file = files.get(r.path("name"));
            if (file == null) {
                throw new Backend.Fail(404, 404, "no such file");
            }
            return new Backend.Raw("application/json", Backend.json(file));
        });
        b.get("/v1/config/for_app", r -> remote.getOrDefault(r.need("type"), ""));
        b.get("/v2/portfolio/getexchangerates", r -> {
            JSONObject channels = new JSONObject(true);
            for (String channel : Trading.CHANNELS) {
                JSONObject byCurrency = new JSONObject(true);
                for (String base : usdRates.keySet()) {
                    JSONArray rates = new JSONArray();
                    for (String other : usdRates.keySet()) {
                        double rate = usdRates.get(base) / usdRates.get(other);
                        rates.add(Backend.obj("currency", base, "other_currency", other,
                                "bid_rate", String.valueOf(rate * 0.999), "offer_rate", String.valueOf(rate * 1.001),
                                "average_rate", String.valueOf(rate)));
                    }
                    byCurrency.put(base, rates);
                }
                channels.put(channel, Backend.obj("spec_exchanges",
                        Backend.obj("am_rate", byCurrency.getJSONArray("USD"), "rates", byCurrency)));
            }
            return Backend.obj("universal_exchanges", channels);
        });
        b.get("/v1/websocket/otp", r -> {
            String otp = UUID.randomUUID().toString();
            otps.put(otp, r.member().id);
            return Backend.obj("otp", otp);
        });
        // an upload URL for one file (PUT its bytes there), like a storage service's signed URL
        b.get("/v1/file/upload_url", r -> {
            r.member();
            String key = r.need("service") + "/" + (r.has("prefix") ? r.str("prefix") + "/" : "") + UUID.randomUUID();
            uploadTypes.put(key, r.str("content_type", "application/octet-stream"));
            return Backend.obj("url", b.url() + "/upload/" + key, "key", key);
        });
        b.put("/upload/{service}/{rest}", r -> upload(r, r.path("service") + "/" + r.path("rest")));
        b.put("/upload/{service}/{prefix}/{rest}", r -> upload(r, r.path("service") + "/" + r.path("prefix") + "/" + r.path("rest")));
        b.get("/upload/{service}/{rest}", r -> uploaded(r.path("service") + "/" + r.path("rest")));
        b.get("/upload/{service}/{prefix}/{rest}", r -> uploaded(r.path("service") + "/" + r.path("prefix") + "/" + r.path("rest")));
        b.post("/v1/task-system/client_event_track", r -> {
            events.add(r.params());
            return null;
        });
    }
}
