package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for the watchlist: each member's groups of securities, in order.
 * A new member starts with the group "All" holding a few securities; a security added to any group
 * is also in "All", and removing it from "All" removes it everywhere.
 */
public final class Watchlists implements Backend.Area {

    /** One group: id, name and its counter ids in display order. */
    public static final class Group {
        public final long id;
        public String name;
        public final List<String> counterIds = new CopyOnWriteArrayList<>();

        Group(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public JSONObject json() {
            JSONArray stocks = new JSONArray();
            for (String c : counterIds) {
                Market.Security s = Market.securities.get(c);
                stocks.add(s == null ? Backend.obj("counter_id", c) : s.quote());
            }
            return Backend.obj("id", String.valueOf(id), "name", name, "counter_ids", counterIds, "securities", stocks);
        }
    }

    private static final Map<Long, List<Group>> groups = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(100);

    public static List<Group> groups(Accounts.Member m) {
        return groups.computeIfAbsent(m.id, id -> {
            List<Group> list = new CopyOnWriteArrayList<>();
            Group all = new Group(ids.incrementAndGet(), "All");
            all.counterIds.addAll(List.of("ST/US/AAPL", "ST/US/TSLA", "ST/HK/700"));
            list.add(all);
            return list;
        });
    }

    /** How many members watch each security (hold it in their "All" group). */
    public static Map<String, Integer> watchers() {
        Map<String, Integer> counts = new java.util.HashMap<>();
        for (List<Group> list : groups.values()) {
            for (String c : list.get(0).counterIds) {
                counts.merge(c, 1, Integer::sum);
            }
        }
        return counts;
    }

    public static Group group(Accounts.Member m, String id) {
        for (Group g : groups(m)) {
            if (String.valueOf(g.id).equals(id)) {
                return g;
            }
        }
        throw new Backend.Fail(404, 404, "no such group");
    }

    private static JSONObject all(Accounts.Member m) {
        JSONArray list = new JSONArray();
        for (Group g : groups(m)) {
            list.add(g.json());
        }
        return Backend.obj("groups", list);
    }

    private static void add(Group g, String counterId) {
        Market.get(counterId);
        if (!g.counterIds.contains(counterId)) {
            g.counterIds.add(0, counterId);
        }
    }

    @Override
    public void register(Backend b) {
        b.get("/v1/watchlist/groups", r -> all(r.member()));
        b.post("/v1/watchlist/group/create", r -> {
            Accounts.Member m = r.member();
            String name = r.need("name");
            for (Group g : groups(m)) {
                if (g.name.equals(name)) {
                    throw new Backend.Fail(400, 300001, "a group with this name exists");
                }
            }
            Group g = new Group(ids.incrementAndGet(), name);
            groups(m).add(g);
            return g.json();
        });
        b.post("/v1/watchlist/group/rename", r -> {
            Group g = group(r.member(), r.need("id"));
            g.name = r.need("name");
            return g.json();
        });
        b.post("/v1/watchlist/group/delete", r -> {
            Accounts.Member m = r.member();
            for (Object id : r.list("ids")) {
                Group g = group(m, String.valueOf(id));
                if (g == groups(m).get(0)) {
                    throw new Backend.Fail(400, 300002, "the group All cannot be deleted");
                }
                groups(m).remove(g);
            }
            return all(m);
        });
        b.post("/v1/watchlist/stocks/add", r -> {
            Accounts.Member m = r.member();
            List<Group> target = new CopyOnWriteArrayList<>();
            for (Object id : r.list("group_ids")) {
                target.add(group(m, String.valueOf(id)));
            }
            target.add(groups(m).get(0));
            for (Object c : r.list("counter_ids")) {
                for (Group g : target) {
                    add(g, String.valueOf(c));
                }
            }
            return all(m);
        });
        b.post("/v1/watchlist/stocks/remove", r -> {
            Accounts.Member m = r.member();
            List<Group> target = new CopyOnWriteArrayList<>();
            for (Object id : r.list("group_ids")) {
                Group g = group(m, String.valueOf(id));
                target.addAll(g == groups(m).get(0) ? groups(m) : List.of(g));
            }
            for (Object c : r.list("counter_ids")) {
                for (Group g : target) {
                    g.counterIds.remove(String.valueOf(c));
                }
            }
            return all(m);
        });
        b.post("/v1/watchlist/stocks/sort", r -> {
            Group g = group(r.member(), r.need("group_id"));
            JSONArray order = r.list("counter_ids");
            if (order.size() != g.counterIds.size() || !g.counterIds.containsAll(order)) {
                throw new Backend.Fail(400, 300003, "the order must name every security of the group once");
            }
            g.counterIds.clear();
            for (Object c : order) {
                g.counterIds.add(String.valueOf(c));
            }
            return g.json();
        });
    }
}
