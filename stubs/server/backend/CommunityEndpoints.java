/*
 * Serves the community routes from shared static maps, which register binds as handlers on the
 * Backend and which the handlers read and change in place, so a change made through one route
 * shows in the next answer. The static block fills these maps first: posts 1 to 25, each with
 * three comments, a reply under the first one and comments_count 4, then a vote on post 1 and a
 * folded comment on post 2. It also writes posts 1001 to 1030 on STOCK, spaced 14 hours apart up
 * to the moment the class loads, each with a stance that trendOf reads back from its
 * description_html. The per-member maps use keys built from who(), which gives "guest" when the
 * request has no member, so every request without a member shares one set of likes, follows,
 * blocks and read kinds. One counter, starting at 500, gives the ids of new posts, comments and
 * collections. The day grouping of the discussion routes goes through dayStart in the JVM's
 * default time zone.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for the community API (SocialApi and the social actions of AppApi):
 * posts, the activity feed, notifications, topic collections, badge display settings, likes,
 * follows, blocks, views and the AI templates, all held in memory.
 */
public final class CommunityEndpoints implements Backend.Area {

    static final String TYPE = "type.googleapis.com/lb.social.service.";

    /** Posts by id, in the order they were written. */
    public static final Map<String, JSONObject> posts = new ConcurrentHashMap<>();
    /** Collections by id; each holds "topic_collection" and its post ids under "topic_ids". */
    static final Map<String, JSONObject> collections = new ConcurrentHashMap<>();
    /** Per member: badge display settings, follows, blocks and AI agreement. */
    public static final Map<String, JSONObject> badgeShow = new ConcurrentHashMap<>();
    public static final Map<String, Boolean> follows = new ConcurrentHashMap<>();
    static final Map<String, Boolean> blocks = new ConcurrentHashMap<>();
    static final Map<String, Boolean> likes = new ConcurrentHashMap<>();
    public static final Map<String, Boolean> readKinds = new ConcurrentHashMap<>();
    public static final List<JSONObject> views = new ArrayList<>();
    static final List<JSONObject> bans = new ArrayList<>();
    static final AtomicLong ids = new AtomicLong(500);
    /** Members who signed the community agreement. */
    public static final Map<String, Boolean> agreed = new ConcurrentHashMap<>();
    /** The comments of each post (top-level ones, their replies under "comments"), newest first. */
    public static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();
    /** The folded comments of each post (post 2 has one). */
    public static final Map<String, List<JSONObject>> folded = new ConcurrentHashMap<>();

    /** Paid posts, "member id/post id", as the pay module's server records a payment (none at start). */
    public static final java.util.Set<String> paid = ConcurrentHashMap.newKeySet();

    /** The security whose discussion the stand-in holds. */
    public static final String STOCK = "ST/US/AAPL";

    static {
        for (int i = 1; i <= 25; i++) {
            String id = String.valueOf(i);
            posts.put(id, Backend.obj("_type", TYPE + "Article", "id", id, "title", "post " + i,
                    "description", "body of post " + i, "member_id", "1", "topic_type", i % 3 == 0 ? 1 : 2,
                    "likes_count", 0, "comments_count", 0, "private", 0,
                    "media_kind", i % 5 == 0 ? 1 : 0,
                    "media_payload", i % 5 == 0 ? "{\"counter_id\":\"ST/US/AAPL\",\"name\":\"Apple\",\"action\":1,\"price\":\"190.1\"}" : null));
            List<JSONObject> list = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (int c = 1; c <= 3; c++) {
                JSONObject comment = comment(String.valueOf(i * 100 + c), id, "comment " + c + " on post " + i, "0", "member" + c);
                if (c == 1) {
                    comment.put("comments", list(comment(String.valueOf(i * 100 + 50), id, "reply to comment 1", comment.getString("id"), "member9")));
                }
                list.add(comment);
            }
            comments.put(id, list);
            posts.get(id).put("comments_count", 4);
        }
        // post 1 carries a vote
        posts.get("1").put("vote", Backend.obj("id", "v1", "submitteds_count", "0", "submitted", false, "options", list(
                Backend.obj("id", "o1", "title", "Higher", "submitteds_count", "0", "submitted", false),
                Backend.obj("id", "o2", "title", "Lower", "submitteds_count", "0", "submitted", false))));
        folded.put("2", new java.util.concurrent.CopyOnWriteArrayList<>(List.of(comment("290", "2", "folded comment on post 2", "0", "member8"))));
        // the discussion of ST/US/AAPL: 30 posts, one every 14 hours back from now, with their stance; an author's id is
        // its member id (the post page follows the author by id and matches the answer to its member_id)
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 30; i++) {
            String id = String.valueOf(1000 + i);
            int trend = i % 3 == 0 ? 2 : 1;
            posts.put(id, Backend.obj("_type", TYPE + "Article", "id", id, "title", "AAPL post " + i, "description", "view " + i + " on $Apple$",
                    "description_html", "<p>view " + i + " on <a data-counter-id=\"" + STOCK + "\" data-trend=\"" + trend + "\">Apple</a></p>",
                    "counter_id", STOCK, "member_id", String.valueOf(1 + i % 3), "author", Backend.obj("id", String.valueOf(1 + i % 3), "member_id", String.valueOf(1 + i % 3),
                    "name", "trader" + (1 + i % 3)), "topic_type", 2,
                    "likes_count", 0, "comments_count", 0, "private", 0, "published_at", String.valueOf(now - (30 - i) * 14 * 3600L)));
            comments.put(id, new java.util.concurrent.CopyOnWriteArrayList<>());
        }
    }

    /** A security's discussion posts, newest first. */
    static List<JSONObject> stockPosts(String counterId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : posts.values()) {
            if (counterId != null && counterId.equals(post.getString("counter_id"))) {
                list.add(post);
            }
        }
        list.sort((x, y) -> Long.compare(y.getLongValue("published_at"), x.getLongValue("published_at")));
        return list;
    }

    static long dayStart(long seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static int trendOf(JSONObject post) {
        String html = post.getString("description_html");
        return html != null && html.contains("data-trend=\"2\"") ? 2 : 1;
    }

    static JSONObject comment(String id, String postId, String body, String parentId, String name) {
        return Backend.obj("id", id, "target_type", "Topic", "target_id", postId, "body", body, "parent_id", parentId,
                "likes_count", 0, "user", Backend.obj("member_id", name, "name", name));
    }

    static JSONObject post(String id) {
        JSONObject post = posts.get(id == null ? "" : id);
        if (post == null) {
            throw new Backend.Fail(404, 1901107, "topic not found");
        }
        return post;
    }

    static String who(Request r) {
        Accounts.Member m = r.memberOrNull();
        return m == null ? "guest" : String.valueOf(m.id);
    }

    static JSONObject collection(String id) {
        JSONObject c = collections.get(id == null ? "" : id);
        if (c == null) {
            throw new Backend.Fail(404, 404, "collection not found");
        }
        return c;
    }

    static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        for (Object item : items) {
            a.add(item);
        }
        return a;
    }

    @Override
    public void register(Backend b) {
        // the activity feed: posts, comments, a live and a member, each target marked by its _type
        b.post("/v3/social/activities/featured", r -> {
            JSONArray list = new JSONArray();
            int limit = (int) r.num("limit", 10);
            for (JSONObject post : posts.values()) {
                if (list.size() >= limit) {
                    break;
                }
                if (post.containsKey("counter_id")) {
                    continue;
                }
                list.add(Backend.obj("id", "act" + post.getString("id"), "action", "post", "target", post));
            }
            list.add(Backend.obj("id", "act-c", "action", "comment", "target", Backend.obj("_type", TYPE + "ArticleComment",
                    "id", "c1", "parent_id", "0", "target_id", "1", "body", "first!")));
            list.add(Backend.obj("id", "act-l", "action", "live", "target", Backend.obj("_type", TYPE + "Live",
                    "id", "l1", "title", "market open", "detail_url", "https://live.invalid/l1")));
            list.add(Backend.obj("id", "act-u", "action", "follow", "target", Backend.obj("_type", TYPE + "Profile",
                    "member_id", "7", "name", "trader7")));
            list.add(Backend.obj("id", "act-x", "action", "other", "target", Backend.obj("_type", TYPE + "Unknown", "id", "x")));
            list.add(Backend.obj("id", "act-n", "action", "post", "target", Backend.obj("_type", TYPE + "Post",
                    "id", "9002", "title", "Tesla deliveries beat estimates", "description", "Deliveries rose on the quarter.")));
            return Backend.obj("activities", list, "tail_mark", "");
        });
        // a security's discussion: its posts (newest first) by time range or paged by id, its mentions by day,
        // its price line and the marks of its K-line
        b.get("/social/security/articles", r -> {
            List<JSONObject> all = stockPosts(r.str("counter_id", ""));
            long start = r.num("start_at", 0), end = r.num("end_at", Long.MAX_VALUE);
            long minId = r.num("min_id", 0), maxId = r.num("max_id", Long.MAX_VALUE);
            int limit = (int) r.num("limit", 10);
            List<JSONObject> match = new ArrayList<>();
            for (JSONObject post : all) {
                long time = post.getLongValue("published_at"), id = post.getLongValue("id");
                if (time >= start && time <= end && id > minId && id < maxId) {
                    match.add(post);
                }
            }
            // newer posts (min_id) are the ones right above the list: the oldest of them
            List<JSONObject> page = r.has("min_id") ? match.subList(Math.max(0, match.size() - limit), match.size())
                    : match.subList(0, Math.min(limit, match.size()));
            JSONArray articles = new JSONArray();
            articles.addAll(page);
            long first = page.isEmpty() ? Long.MAX_VALUE : page.get(0).getLongValue("id");
            long last = page.isEmpty() ? 0 : page.get(page.size() - 1).getLongValue("id");
            return Backend.obj("articles", articles, "count", match.size(),
                    "has_previous", all.stream().anyMatch(p -> p.getLongValue("id") > first),
                    "has_next", all.stream().anyMatch(p -> p.getLongValue("id") < last));
        });
        b.get("/social/mention_securities", r -> {
            Map<Long, List<JSONObject>> days = new java.util.TreeMap<>();
            List<JSONObject> all = stockPosts(r.need("counter_id"));
            for (JSONObject post : all) {
                days.computeIfAbsent(dayStart(post.getLongValue("published_at")), k -> new ArrayList<>()).add(post);
            }
            JSONArray trends = new JSONArray();
            days.forEach((day, list) -> {
                long bearish = list.stream().filter(p -> trendOf(p) == 2).count();
                trends.add(Backend.obj("counter_id", r.need("counter_id"), "trend", bearish * 2 > list.size() ? 2 : 1,
                        "topics_count", list.size(), "start_at", String.valueOf(day), "end_at", String.valueOf(day + 86399),
                        "last_topiced_at", list.get(0).getString("published_at")));
            });
            return Backend.obj("year_topics_count", all.size(), "security_trends", trends);
        });
        b.get("/social/recommend_member", r -> {
            Map<String, JSONObject> members = new java.util.TreeMap<>();
            for (JSONObject post : stockPosts(r.need("counter_id"))) {
                JSONObject author = post.getJSONObject("author");
                members.put(author.getString("member_id"), Backend.obj("member_id", author.getString("member_id"), "name", author.getString("name")));
            }
            return Backend.obj("members", new JSONArray(new ArrayList<>(members.values())));
        });
        b.get("/v1/quote/price_line", r -> {
            double base = Market.get(r.need("counter_id")).prevClose.doubleValue();
            JSONArray points = new JSONArray();
            long now = System.currentTimeMillis() / 1000;
            for (long t = dayStart(r.num("begin_timestamp", now - 365 * 86400L)), i = 0; t <= now; t += 86400, i++) {
                points.add(Backend.obj("timestamp", String.valueOf(t), "price", String.format("%.2f", base * (1 + 0.05 * Math.sin(i / 10.0)))));
            }
            return Backend.obj("points", points);
        });
        b.get("/v2/stock/activity/klines", r -> {
            JSONArray marks = new JSONArray();
            for (JSONObject post : stockPosts(r.need("counter_id"))) {
                marks.add(Backend.obj("type", 1, "timestamp", String.valueOf(dayStart(post.getLongValue("published_at")))));
            }
            return Backend.obj("milestones", marks);
        });
        // the member's community state and the community agreement
        b.post("/social/member/agree", r -> {
            agreed.put(who(r), true);
            return "";
        });
        b.get("/social/member/info", r -> Backend.obj("opened", true, "is_updated_info", agreed.containsKey(who(r)),
                "profile", Backend.obj("chatgpt_status", 0)));
        // what a shared link names: a post link (.../posts/{id} or .../topics/{id}) of a post held here
        b.post("/social/parse_url", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(?:posts|topics)/(\\w+)").matcher(r.need("url"));
            if (!m.find() || !posts.containsKey(m.group(1))) {
                throw new Backend.Fail(404, 404, "unsupported link");
            }
            JSONObject post = posts.get(m.group(1));
            return Backend.obj("type", "post", "id", post.getString("id"), "title", post.getString("title"));
        });
        // notifications with their targets
        b.get("/v2/social/notifications", r -> Backend.obj("tail_mark", "", "notifications", list(
                Backend.obj("id", "n1", "kind", 1, "actor", Backend.obj("member_id", "7", "name", "trader7"),
                        "target", Backend.obj("_type", TYPE + "ArticleComment", "id", "c1", "body", "nice")),
                Backend.obj("id", "n2", "kind", 2, "target", Backend.obj("_type", TYPE + "Order", "id", "o1", "counter_id", "ST/US/TSLA")),
                Backend.obj("id", "n3", "kind", 3, "target", Backend.obj("_type", TYPE + "CommonProfile", "member_id", "8", "name", "m8")))));

        // marking the notifications of a kind read
        b.post("/v2/social/notifications/read", r -> {
            long kind = r.num("kind", -1);
            if (kind < 0) {
                throw new Backend.Fail(400, 400, "kind is required");
            }
            readKinds.put(who(r) + ":" + kind, true);
            return null;
        });

        // topic collections
        b.post("/social/collection", r -> {
            String id = String.valueOf(ids.incrementAndGet());
            JSONObject info = Backend.obj("id", id, "name", r.need("name"), "topics_count", 0);
            collections.put(id, Backend.obj("topic_collection", info, "topic_ids", new JSONArray(),
                    "user", Backend.obj("member_id", who(r), "name", "user" + who(r))));
            return Backend.obj("topic_collection", info);
        });
        b.put("/social/collection", r -> {
            JSONObject info = collection(r.need("id")).getJSONObject("topic_collection");
            info.put("name", r.need("name"));
            return Backend.obj("topic_collection", info);
        });
        b.get("/v1/social/collection/{id}", r -> {
            JSONObject c = collection(r.path("id"));
            return Backend.obj("topic_collection", c.getJSONObject("topic_collection"), "user", c.get("user"));
        });
        b.delete("/social/collection/{id}", r -> {
            // the app sends the id as a parameter (the path keeps its "{id}" placeholder)
            collections.remove(r.has("id") ? r.str("id") : r.path("id"));
            return null;
        });
        b.post("/social/collection/topics", r -> {
            boolean remove = "remove".equals(r.str("opreat"));
            for (Object cid : r.list("collection_ids")) {
                JSONObject c = collection(String.valueOf(cid));
                JSONArray topicIds = c.getJSONArray("topic_ids");
                for (Object tid : r.list("topic_ids")) {
                    if (!posts.containsKey(String.valueOf(tid))) {
                        throw new Backend.Fail(404, 404, "post not found");
                    }
                    topicIds.remove(String.valueOf(tid));
                    if (!remove) {
                        topicIds.add(0, String.valueOf(tid));
                    }
                }
                c.getJSONObject("topic_collection").put("topics_count", topicIds.size());
            }
            return "ok";
        });
        b.get("/v2/social/collection/topics", r -> {
            JSONArray topicIds = collection(r.need("id")).getJSONArray("topic_ids");
            int limit = (int) r.num("limit", 10);
            int from = (int) r.num("tail_mark", 0);
            JSONArray page = new JSONArray();
            for (int i = from; i < topicIds.size() && page.size() < limit; i++) {
                page.add(posts.get(topicIds.getString(i)));
            }
            int next = from + page.size();
            return Backend.obj("articles", page, "meta", Backend.obj("tail_mark", String.valueOf(next)));
        });

        // badge display settings of the logged-in member: 1 on, 2 off
        b.get("/social/badge/show", r -> badgeShow.computeIfAbsent(String.valueOf(r.member().id), k -> Backend.obj(
                "show_content", 1, "show_order", 1, "show_stock", 1, "show_stock_rate", 1, "show_assets_rate", 1,
                "show_invest_rate", 1, "dynamic_wear_stock", 1, "dynamic_wear_stock_rate", 1, "show_stock_amount", 1)));
        b.post("/social/badge/show", r -> {
            JSONObject s = new JSONObject();
            for (String key : new String[]{"show_content", "show_order", "show_stock", "show_stock_rate", "show_assets_rate",
                    "show_invest_rate", "dynamic_wear_stock", "dynamic_wear_stock_rate", "show_stock_amount"}) {
                long v = r.num(key, 0);
                if (v != 1 && v != 2) {
                    throw new Backend.Fail(400, 400, key + " must be 1 or 2");
                }
                s.put(key, v);
            }
            badgeShow.put(String.valueOf(r.member().id), s);
            return null;
        });

        // actions on posts and members
        b.post("/social/actions", r -> {
            if (News.articles.containsKey(r.str("target_id", ""))) {
                return News.action(r);
            }
            String key = who(r) + ":" + r.need("action_type") + ":" + r.need("target_type") + ":" + r.need("target_id");
            // an explicit cancel sets the state; without one the action toggles
            boolean on = r.has("cancel") ? !r.bool("cancel") : !likes.getOrDefault(key, false);
            likes.put(key, on);
            JSONObject post = posts.get(r.str("target_id"));
            if (post != null && "like".equals(r.str("action_type"))) {
                post.put("likes_count", Math.max(0, post.getIntValue("likes_count") + (on ? 1 : -1)));
                post.put("liked", on);
            }
            if (post != null && "bookmark".equals(r.str("action_type"))) {
                post.put("bookmarked", on);
            }
            return Backend.obj("target_id", r.str("target_id"), "state", on,
                    "count", post == null ? 0 : post.getIntValue("likes_count"));
        });
        b.post("/v2/social/comments", r -> {
            Accounts.Member m = r.member();
            JSONObject comment = Backend.obj("id", String.valueOf(ids.incrementAndGet()), "target_type", r.need("target_type"),
                    "target_id", r.need("target_id"), "body", r.need("body"), "parent_id", r.str("parent_id", "0"),
                    "user", Backend.obj("member_id", String.valueOf(m.id), "name", m.nickname));
            JSONObject post = posts.get(r.str("target_id"));
            if (post != null) {
                post.put("comments_count", post.getIntValue("comments_count") + 1);
                List<JSONObject> list = comments.computeIfAbsent(r.str("target_id"), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                JSONObject parent = list.stream().filter(c -> c.getString("id").equals(comment.getString("parent_id"))).findFirst().orElse(null);
                if (parent == null) {
                    list.add(0, comment);
                } else {
                    JSONArray replies = parent.getJSONArray("comments");
                    if (replies == null) {
                        parent.put("comments", replies = new JSONArray());
                    }
                    replies.add(comment);
                }
            }
            return Backend.obj("comment", comment);
        });
        // a post written in the editor (an empty body is refused), and a post edited by its author
        b.post("/v2/social/topics", r -> {
            Accounts.Member m = r.member();
            String id = String.valueOf(ids.incrementAndGet());
            JSONObject post = Backend.obj("_type", TYPE + "Article", "id", id, "title", r.str("title", ""), "description", r.need("body"),
                    "member_id", String.valueOf(m.id), "author", Backend.obj("id", String.valueOf(m.id), "member_id", String.valueOf(m.id), "name", m.nickname),
                    "topic_type", r.num("topic_type", 2), "target_type", r.str("target_type"), "target_id", r.str("target_id"),
                    "hashtags", r.list("hashtags"), "mention_member_ids", r.list("mention_member_ids"), "private", r.num("private", 0),
                    "likes_count", 0, "comments_count", 0, "published_at", String.valueOf(System.currentTimeMillis() / 1000));
            if (!r.list("counter_ids").isEmpty()) {
                post.put("counter_id", r.list("counter_ids").getString(0));
            }
            posts.put(id, post);
            comments.put(id, new java.util.concurrent.CopyOnWriteArrayList<>());
            return Backend.obj("topic", post);
        });
        b.put("/v2/social/topics/{id}", r -> {
            JSONObject post = post(r.path("id"));
            if (!String.valueOf(r.member().id).equals(post.getString("member_id"))) {
                throw new Backend.Fail(403, 403, "not the author");
            }
            post.put("title", r.str("title", post.getString("title")));
            post.put("description", r.need("body"));
            post.put("hashtags", r.list("hashtags"));
            return Backend.obj("topic", post);
        });
        // a stock's community figure in the detail's header (TopicStockTrendData): how many members star it, i.e. hold it in
        // their watchlist (the header's star adds it there and counts one more)
        b.get("/v1/social/stock/trend", r -> Backend.obj("stock_star_count", Watchlists.watchers().getOrDefault(r.need("counter_id"), 0)));
        // a post as its page reads it (isSelf for its author); its payment state (paid once the member's payment is in paid)
        b.get("/v1/social/topics/{id}", r -> {
            JSONObject post = (JSONObject) post(r.path("id")).clone();
            return post.fluentPut("isSelf", who(r).equals(post.getString("member_id")));
        });
        b.get("/v1/social/topics/{id}/payment", r -> Backend.obj("pay_type", post(r.path("id")).getIntValue("pay_type"),
                "paid", paid.contains(who(r) + "/" + r.path("id"))));
        b.delete("/v1/social/topics/{id}", r -> {
            JSONObject post = post(r.path("id"));
            if (!String.valueOf(r.member().id).equals(post.getString("member_id"))) {
                throw new Backend.Fail(403, 403, "not the author");
            }
            posts.remove(r.path("id"));
            comments.remove(r.path("id"));
            return Backend.obj("id", r.path("id"));
        });
        // a post's comments, 'limit' a page (pages from 1)
        b.get("/v2/social/comments", r -> {
            List<JSONObject> list = comments.getOrDefault(r.need("target_id"), new ArrayList<>());
            int limit = (int) r.num("limit", 20);
            int page = (int) Math.max(1, r.num("page", 1));
            int from = Math.min(list.size(), (page - 1) * limit);
            int to = Math.min(list.size(), from + limit);
            return Backend.obj("comments", new JSONArray(new ArrayList<Object>(list.subList(from, to))), "total",
                    post(r.str("target_id")).getIntValue("comments_count"), "has_next", to < list.size(),
                    "has_folded", folded.containsKey(r.need("target_id")));
        });
        b.get("/v1/social/get_folded_comments", r -> {
            List<JSONObject> list = folded.getOrDefault(r.str("target_id", ""), List.of());
            return Backend.obj("comments", new JSONArray(new ArrayList<Object>(list)), "total", list.size());
        });
        b.post("/v2/social/profile/following", r -> {
            String key = who(r) + ":" + r.need("following_id");
            boolean special = "special".equals(r.str("follow_type"));
            boolean following = "unfollow".equals(r.str("follow_type")) ? false : true;
            follows.put(key, following);
            return Backend.obj("following_id", r.str("following_id"), "is_follow", following, "is_follow_special", special && following);
        });
        b.post("/social/profile/block", r -> {
            String key = who(r) + ":" + r.need("member_id");
            boolean blocked = !blocks.getOrDefault(key, false);
            blocks.put(key, blocked);
            return Backend.obj("member_id", r.str("member_id"), "blocked", blocked);
        });
        b.post("/social/content/private", r -> {
            JSONObject post = posts.get(r.need("target_id"));
            if (post == null) {
                throw new Backend.Fail(404, 404, "post not found");
            }
            post.put("private", r.num("private", 0));
            return Backend.obj("id", post.get("id"), "private", post.get("private"));
        });
        b.post("/social/views", r -> {
            synchronized (views) {
                views.add(Backend.obj("member", who(r), "target_id", r.need("target_id"), "target_type", r.need("target_type")));
            }
            return null;
        });
        b.post("/social/admin/ban", r -> {
            synchronized (bans) {
                bans.add(Backend.obj("target_type", r.need("target_type"), "target_id", r.need("target_id"), "kind", r.num("kind", 0)));
            }
            return null;
        });
        b.post("/v1/social/share", r -> {
            JSONObject post = posts.get(r.need("target_id"));
            if (post != null) {
                post.put("shares_count", post.getIntValue("shares_count") + 1);
            }
            return Backend.obj("target_id", r.need("target_id"), "target_type", r.need("target_type"));
        });

        // a member's choice in a post's vote: the post's vote with the new counts
        b.post("/social/vote/submit", r -> {
            r.member();
            String voteId = r.need("vote_id");
            JSONArray chosen = r.list("option_ids");
            for (JSONObject post : posts.values()) {
                JSONObject vote = post.getJSONObject("vote");
                if (vote != null && voteId.equals(vote.getString("id"))) {
                    for (Object o : vote.getJSONArray("options")) {
                        JSONObject option = (JSONObject) o;
                        if (chosen.contains(option.getString("id"))) {
                            option.put("submitteds_count", String.valueOf(option.getIntValue("submitteds_count") + 1));
                            option.put("submitted", true);
                        }
                    }
                    vote.put("submitteds_count", String.valueOf(vote.getIntValue("submitteds_count") + 1));
                    vote.put("submitted", true);
                    return Backend.obj("topic_id", post.getString("id"), "vote", vote);
                }
            }
            throw new Backend.Fail(404, 404, "vote not found");
        });
        // AI templates and the agreement
        b.get("/social/portai/templates", r -> Backend.obj("list", list(
                Backend.obj("id", "t1", "title", "What moves " + r.str("target_id", "it") + "?", "question", "Summarise the news"),
                Backend.obj("id", "t2", "title", "Risks", "question", "What are the risks?"))));
        b.post("/social/chatgpt/agreement", r -> {
            r.member();
            return null;
        });
    }
}
