package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in for what the app asks at its start: the update check
 * (/v2/app/build_version), answering the newest build when its version differs from the client's
 * x-app-version, else no target version; and the install-channel match
 * (/v1/popubomb/match_channel_info), answering the channel, referer and invite code of the latest
 * web visit recorded from a device of the client's model, else nothing; and the logged-in member's
 * customer-service chat token (/v1/qiyu/token), one per member; and the log lines an app uploads
 * (/file/logs), kept as sent.
 */
public final class AppStart implements Backend.Area {

    /** The newest release (ApkVersion fields plus "version"), or null when none is published. */
    public static volatile JSONObject latest;
    /** Visits of the web landing pages: model, channel, referer_url, invite_code. */
    public static final List<JSONObject> webVisits = new CopyOnWriteArrayList<>();
    /** Customer-service chat tokens by member id. */
    public static final Map<Long, String> chatTokens = new ConcurrentHashMap<>();
    /** Uploaded logs: logs, member, start_time, end_time. */
    public static final List<JSONObject> uploadedLogs = new CopyOnWriteArrayList<>();

    @Override
    public void register(Backend b) {
        b.post("/v2/app/build_version", r -> {
            JSONObject release = latest;
            boolean newer = release != null
                    && !release.getString("version").equals(r.header("x-app-version"));
            return Backend.obj("target_version", newer ? release : null).toJSONString();
        });
        b.post("/v1/popubomb/match_channel_info", r -> {
            String model = r.need("model");
            for (int i = webVisits.size() - 1; i >= 0; i--) {
                JSONObject visit = webVisits.get(i);
                if (model.equals(visit.getString("model"))) {
                    return Backend.obj("channel", visit.getString("channel"),
                            "referer_url", visit.getString("referer_url"), "invite_code", visit.getString("invite_code"));
                }
            }
            return null;
        });
        b.post("/file/logs", r -> {
            uploadedLogs.add(r.params());
            return null;
        });
        b.post("/v1/qiyu/token", r -> chatTokens.computeIfAbsent(r.member().id, id -> UUID.randomUUID().toString()));
    }
}
