package backend;

import com.alibaba.fastjson.JSONArray;

/**
 * Part of the backend stand-in for the global search (GlobalSearchViewModel): the community users
 * whose name, the posts whose title and the hashtags whose name holds the keyword, ignoring case, and the
 * words recommended for it (the stocks are Market's
 * /v1/quote/search).
 */
public final class GlobalSearch implements Backend.Area {

    /** The community users the server knows: member id, name. */
    static final String[][] USERS = {
            {"30001", "Nvidia Watcher"},
            {"30002", "Apple Long"},
            {"30003", "HK Dividend Fan"},
    };

    /** The community posts the search finds: id, title, text. */
    static final String[][] POSTS = {
            {"40001", "NVIDIA earnings preview", "What to watch in the data centre numbers."},
            {"40002", "Apple buyback thoughts", "Is the buyback still the main support?"},
    };

    /** The hashtags the search finds: container id, hashtag id, name. */
    static final String[][] HASHTAGS = {
            {"50001", "h50001", "NVIDIA AI Boom"},
            {"50002", "h50002", "HK Dividends"},
    };

    /** The words the search recommends: a keyword held by the first, then the words recommended for it. */
    static final String[][] RECOMMEND_WORDS = {
            {"nvidia", "NVIDIA earnings", "AI chips"},
            {"apple", "Apple buyback", "iPhone sales"},
    };

    @Override
    public void register(Backend b) {
        b.get("/v1/quote/search/recommend_words", r -> {
            String q = r.str("keyword", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (String[] w : RECOMMEND_WORDS) {
                if (!q.isEmpty() && w[0].contains(q)) {
                    list.addAll(java.util.Arrays.asList(w).subList(1, w.length));
                }
            }
            return Backend.obj("list", list);
        });
        b.post("/v1/search/social_users", r -> {
            String q = r.str("k", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (String[] u : USERS) {
                if (!q.isEmpty() && u[1].toLowerCase().contains(q)) {
                    list.add(Backend.obj("member_id", u[0], "name", u[1]));
                }
            }
            return Backend.obj("list", list);
        });
        b.post("/v2/search/hashtag", r -> {
            String q = r.str("k", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (String[] h : HASHTAGS) {
                if (!q.isEmpty() && h[2].toLowerCase().contains(q)) {
                    list.add(Backend.obj("id", h[0], "hashtag_id", h[1], "name", h[2]));
                }
            }
            return Backend.obj("list", list);
        });
        b.post("/v1/search/social_topics", r -> {
            String q = r.str("k", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (String[] p : POSTS) {
                if (!q.isEmpty() && p[1].toLowerCase().contains(q)) {
                    list.add(Backend.obj("id", p[0], "title", p[1], "description", p[2]));
                }
            }
            return Backend.obj("list", list);
        });
    }
}
