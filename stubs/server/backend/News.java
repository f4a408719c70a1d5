package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for news: articles about securities (newest first), their likes,
 * bookmarks and comments, error reports on them, the event (activity) news and lives.
 */
public final class News implements Backend.Area {

    /** Articles by id; each JSON object carries id, title, description, content, counter_ids ... */
    public static final Map<String, JSONObject> articles = new ConcurrentHashMap<>();
    public static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();
    /** Who liked / bookmarked an article: "memberId:articleId". */
    static final Set<String> likes = ConcurrentHashMap.newKeySet();
    static final Set<String> bookmarks = ConcurrentHashMap.newKeySet();
    /** Who booked a live: "memberId:liveId". */
    public static final Set<String> bookings = ConcurrentHashMap.newKeySet();
    public static final List<JSONObject> errorReports = new CopyOnWriteArrayList<>();
    /** Reports of content (lives, posts ...) by members: reason, target, what they wrote, picture. */
    public static final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    public static final Map<String, JSONObject> lives = new ConcurrentHashMap<>();
    /** What was said in each live, in order: start_time/end_time (seconds), text, speakers. */
    public static final Map<String, List<JSONObject>> transcripts = new ConcurrentHashMap<>();
    /** The bank cards each member bound (for paid content): card_id, name, cert_no, card_no, mobile. */
    public static final Map<Long, List<JSONObject>> cards = new ConcurrentHashMap<>();
    static final AtomicLong ids = new AtomicLong(9000);

    static {
        String[][] seed = {
                {"ST/US/AAPL", "Apple unveils new chips", "event"},
                {"ST/US/TSLA", "Tesla deliveries beat estimates", "news"},
                {"ST/HK/700", "Tencent reports quarterly results", "news"},
                {"ST/US/NVDA", "NVIDIA investor day", "event"},
                {"ST/US/TSLA", "Tesla opens a new factory", "news"},
        };
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < seed.length; i++) {
            String id = String.valueOf(ids.incrementAndGet());
            articles.put(id, Backend.obj("id", id, "title", seed[i][1], "description", seed[i][1] + ".",
                    "content", "<p>" + seed[i][1] + ".</p>", "source", "Newswire", "kind", seed[i][2],
                    "counter_ids", List.of(seed[i][0]), "published_at", now - i * 3600L,
                    "likes_count", 0, "comments_count", 0, "bookmarkes_count", 0,
                    "tags", List.of("Markets"), "topics", List.of(seed[i][0].substring(6) + " news")));
        }
        JSONObject host = Backend.obj("name", "host", "kind", 1);
        JSONObject analyst = Backend.obj("name", "Analyst", "title", "Equity analyst", "kind", 2, "internal_id", 7);
        transcripts.put("1", List.of(
                Backend.obj("start_time", "0", "end_time", "5", "text", "Welcome to the market open.", "speakers", List.of(host)),
                Backend.obj("start_time", "5", "end_time", "12", "text", "Apple leads the gains this morning.", "speakers", List.of(analyst))));
        lives.put("1", Backend.obj("id", "1", "title", "Market open live", "status", 1, "started_at", now + 3600,
                "book_count", 0, "counter_ids", List.of("ST/US/AAPL"),
                "user", Backend.obj("member_id", 1, "name", "host", "is_follower", false)));
        // an ended live whose replay has a transcript offered in other languages
        transcripts.put("2", transcripts.get("1"));
        lives.put("2", Backend.obj("id", "2", "title", "Earnings call replay", "status", 4, "started_at", now - 7200,
                "book_count", 0, "can_translate", true, "user", Backend.obj("member_id", 1, "name", "host")));
    }

    static JSONObject article(String id, Accounts.Member m) {
        JSONObject a = articles.get(id == null ? "" : id);
        if (a == null) {
            throw new Backend.Fail(404, 404, "no such article");
        }
        JSONObject out = (JSONObject) a.clone();
        out.put("liked", m != null && likes.contains(m.id + ":" + id));
        out.put("bookmarked", m != null && bookmarks.contains(m.id + ":" + id));
        return out;
    }

    /** Newest first, filtered, one page: {"list": [...], "has_more": bool}. */
    static JSONObject page(Request r, String kind) {
        JSONArray all = new JSONArray();
        articles.values().stream()
                .filter(a -> kind == null || kind.equals(a.getString("kind")))
                .filter(a -> !r.has("counter_id") || java.util.Arrays.stream(r.str("counter_id").split(","))
                        .anyMatch(c -> a.getJSONArray("counter_ids").contains(c)))
                .sorted((x, y) -> Long.compare(y.getLongValue("published_at"), x.getLongValue("published_at")))
                .forEach(a -> all.add(article(a.getString("id"), r.memberOrNull())));
        int size = (int) r.num("size", 20);
        int from = Math.min(all.size(), ((int) r.num("page", 1) - 1) * size);
        return Backend.obj("list", all.subList(from, Math.min(all.size(), from + size)), "has_more", from + size < all.size());
    }

    private static JSONObject toggle(Set<String> set, String field, Request r) {
        Accounts.Member m = r.member();
        String id = r.need("id");
        JSONObject a = articles.get(id);
        article(id, m);
        boolean on = !r.bool("cancel");
        boolean changed = on ? set.add(m.id + ":" + id) : set.remove(m.id + ":" + id);
        if (changed && field != null) {
            a.put(field, a.getIntValue(field) + (on ? 1 : -1));
        }
        return article(id, m);
    }

    /** /social/actions on a news article: like or bookmark it (cancel takes it away; without cancel it toggles). */
    static JSONObject action(Request r) {
        Accounts.Member m = r.member();
        String id = r.need("target_id");
        boolean like = "like".equals(r.need("action_type"));
        Set<String> set = like ? likes : bookmarks;
        String field = like ? "likes_count" : "bookmarkes_count";
        boolean on = r.has("cancel") ? !r.bool("cancel") : !set.contains(m.id + ":" + id);
        JSONObject a = articles.get(id);
        if (on ? set.add(m.id + ":" + id) : set.remove(m.id + ":" + id)) {
            a.put(field, Math.max(0, a.getIntValue(field) + (on ? 1 : -1)));
        }
        return Backend.obj("target_id", id, "state", on, "count", a.getIntValue(field));
    }

    /** A card from the form, once the SMS code sent to its mobile checks out. */
    private static JSONObject card(Request r, String cardId) {
        String mobile = r.need("mobile");
        String code = Accounts.lastCode(r.str("country_code", "86"), mobile);
        if (code == null || !code.equals(r.need("code"))) {
            throw new Backend.Fail(400, 100011, "verification code is wrong");
        }
        return Backend.obj("card_id", cardId, "name", r.need("name"), "cert_no", r.need("cert_no"),
                "card_no", r.need("bank_no"), "mobile", mobile);
    }

    @Override
    public void register(Backend b) {
        b.get("/v1/pay/cards", r -> Backend.obj("list", cards.getOrDefault(r.member().id, List.of())));
        b.post("/v1/pay/cards", r -> {
            Accounts.Member m = r.member();
            JSONObject card = card(r, String.valueOf(ids.incrementAndGet()));
            cards.computeIfAbsent(m.id, k -> new CopyOnWriteArrayList<>()).add(0, card);
            return card;
        });
        b.post("/v1/pay/cards/{card_id}", r -> {
            List<JSONObject> own = cards.getOrDefault(r.member().id, List.of());
            for (int i = 0; i < own.size(); i++) {
                if (own.get(i).getString("card_id").equals(r.path("card_id"))) {
                    JSONObject card = card(r, r.path("card_id"));
                    own.set(i, card);
                    return card;
                }
            }
            throw new Backend.Fail(404, 404, "no such card");
        });
        b.get("/v2/news/activities", r -> page(r, "event"));
        b.get("/v1/news/list", r -> page(r, null));
        b.get("/v1/news/detail", r -> article(r.need("id"), r.memberOrNull()));
        b.post("/v1/news/like", r -> toggle(likes, "likes_count", r));
        b.post("/v1/news/bookmark", r -> toggle(bookmarks, "bookmarkes_count", r));
        // no translator here: the html comes back marked with the language asked for, its text prefixed "[to] "
        b.post("/translate/html", r -> "<div lang=\"" + r.need("to") + "\">[" + r.str("to") + "] " + r.str("html", "") + "</div>");
        b.get("/v1/news/comments", r -> {
            article(r.need("id"), null);
            return Backend.obj("list", comments.getOrDefault(r.str("id"), List.of()));
        });
        b.post("/v1/news/comment", r -> {
            Accounts.Member m = r.member();
            String id = r.need("id");
            JSONObject a = articles.get(id);
            article(id, m);
            JSONObject c = Backend.obj("id", String.valueOf(ids.incrementAndGet()), "content", r.need("content"),
                    "member_id", String.valueOf(m.id), "name", m.nickname, "created_at", System.currentTimeMillis() / 1000);
            comments.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(0, c);
            a.put("comments_count", a.getIntValue("comments_count") + 1);
            return c;
        });
        b.post("/news/posts/{id}/error", r -> {
            article(r.path("id"), null);
            errorReports.add(Backend.obj("id", r.path("id"), "type", r.num("type", 0), "error", r.str("error", "")));
            return null;
        });
        b.post("/v1/lives/{id}/book", r -> {
            Accounts.Member m = r.member();
            JSONObject live = lives.get(r.path("id"));
            if (live == null) {
                throw new Backend.Fail(404, 404, "no such live");
            }
            boolean on = !r.bool("cancel");
            boolean changed = on ? bookings.add(m.id + ":" + r.path("id")) : bookings.remove(m.id + ":" + r.path("id"));
            if (changed) {
                live.put("book_count", live.getIntValue("book_count") + (on ? 1 : -1));
            }
            JSONObject out = (JSONObject) live.clone();
            out.put("is_booked", on);
            return out;
        });
        b.post("/v1/social/report", r -> {
            Accounts.Member m = r.member();
            reports.add(Backend.obj("member_id", m.id, "reason", r.num("reason", 0), "target_type", r.need("target_type"),
                    "target_id", r.need("target_id"), "content", r.str("content", ""), "image", r.str("image", "")));
            return "reported";
        });
        b.get("/lives/{id}/unread", r -> {
            r.member();
            return Backend.obj("count", lives.values().stream().filter(l -> l.getIntValue("status") == 2).count());
        });
        // kind 0: the transcript; other kinds (the summary's speakers): the same lines with the speakers
        b.get("/v1/lives/{id}/transcripts", r -> {
            List<JSONObject> lines = transcripts.getOrDefault(r.path("id"), List.of());
            JSONArray speakers = new JSONArray();
            lines.forEach(l -> l.getJSONArray("speakers").stream().filter(x -> !speakers.contains(x)).forEach(speakers::add));
            return Backend.obj("liveId", Long.parseLong(r.path("id")), "transcripts", lines,
                    "speakers", r.num("kind", 0) == 0 ? List.of() : speakers, "total", lines.size());
        });
        // no financial charts here: no keys for any security
        b.get("/v1/quote/financial/sankey_keys", r -> Backend.obj("list", List.of()));
        b.get("/v1/lives/list", r -> {
            List<String> wanted = java.util.Arrays.asList(r.need("counter_id").split(","));
            JSONArray list = new JSONArray();
            lives.values().stream().filter(l -> l.getJSONArray("counter_ids") != null
                    && l.getJSONArray("counter_ids").stream().anyMatch(wanted::contains)).forEach(list::add);
            return Backend.obj("list", list);
        });
        // the live index: a category's lives (every live is in category "all"), 20 a page
        b.get("/v1/lives/category", r -> {
            List<JSONObject> all = lives.values().stream().filter(l -> "all".equals(r.need("category_id")))
                    .sorted(java.util.Comparator.comparing(l -> l.getString("id"))).collect(java.util.stream.Collectors.toList());
            int page = (int) Math.max(1, r.num("page", 1));
            int from = Math.min(all.size(), (page - 1) * 20);
            int to = Math.min(all.size(), from + 20);
            return Backend.obj("list", all.subList(from, to), "has_more", to < all.size());
        });
        b.get("/v1/lives/detail", r -> {
            JSONObject live = lives.get(r.str("id", ""));
            if (live == null) {
                throw new Backend.Fail(404, 404, "no such live");
            }
            return live;
        });
    }
}
