package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in for the app's server-driven settings (AppApi.getAppConfig,
 * getAppBanners, getVaConfig): config values by key, answered for the keys a client asks for,
 * banners by position, and the member's virtual-asset switch.
 */
public final class AppConfigs implements Backend.Area {

    /** Config values by key; each is a text (often JSON), as the app reads it. */
    public static final Map<String, String> values = new ConcurrentHashMap<>();
    /** Banners by position (each a list of banner objects). */
    public static final Map<String, JSONArray> banners = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        // the asked keys that hold a value, as one JSON text under "config"
        b.post("/v2/app/config", r -> {
            r.need("platform");
            JSONObject config = new JSONObject(true);
            for (Object key : r.list("keys")) {
                String value = values.get(String.valueOf(key));
                if (value != null) {
                    config.put(String.valueOf(key), value);
                }
            }
            return Backend.obj("config", Backend.json(config));
        });
        // every position's banners, or only the asked positions'
        b.post("/v2/app/banners", r -> {
            JSONArray keys = r.list("keys");
            JSONObject result = new JSONObject(true);
            for (Map.Entry<String, JSONArray> entry : banners.entrySet()) {
                if (keys.isEmpty() || keys.contains(entry.getKey())) {
                    result.put(entry.getKey(), Backend.obj("banners", entry.getValue()));
                }
            }
            return Backend.obj("result", result);
        });
        b.get("/newmarket/va/config", r -> Backend.obj("show_va", r.member().showVa));
    }
}
