package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Part of the backend stand-in for the market tab's sections (MarketApi): the industry chains
 * related to securities; the latest hot-stock events; the markets' temperatures; the member's market tools;
 * the latest unusual option changes (pushed ones are published on the hub's quote.options_change topic by tests);
 * the markets' industries (heat map, rankings by indicator); the US option rankings; the upcoming earnings; the markets' rankings (Hong Kong's); the options expiring today; the securities members also watch (from the members' watchlists); the coming economic releases; each market's unusual changes (its stocks' moves over their last two K-line days) and hot lists (by volume, by watchers); the stock screeners and their results (the stand-in's stocks by the last K-line day's change, price and volume).
 */
public final class MarketHome implements Backend.Area {

    /** The industry chains the server knows: id, name, what it covers, its securities. */
    static final Object[][] CHAINS = {
            {1, "Semiconductors", "Chip design, foundries and equipment", List.of("ST/US/NVDA", "ST/US/AAPL")},
            {2, "Electric Vehicles", "Cars, batteries and charging", List.of("ST/US/TSLA")},
            {3, "Internet Platforms", "Social, games and e-commerce", List.of("ST/HK/700", "ST/HK/9988")},
    };

    /** Hot-stock events: counter id, stock name, labels, kind, what happened. */
    static final Object[][] EVENTS = {
            {"ST/US/NVDA", "NVIDIA Corporation", List.of("AI"), "price_surge", "Up 5.2% in 5 minutes"},
            {"ST/US/TSLA", "Tesla, Inc.", List.of(), "volume_surge", "Volume 3x the 5-day average"},
            {"ST/HK/700", "Tencent Holdings", List.of("Games"), "new_high", "New 52-week high"},
            {"ST/US/AAPL", "Apple Inc.", List.of(), "price_plunge", "Down 3.1% in 5 minutes"},
    };

    /** Market temperatures: market, temperature, its word. Other markets are not measured. */
    static final Object[][] TEMPERATURES = {{"US", 62, "Warm"}, {"HK", 45, "Mild"}, {"CN", 38, "Cool"}};

    /** The market tools of the Discover page: group, id, title, link. Group 1 is the member's common tools. */
    static final Object[][] TOOLS = {
            {2, "screener", "Stock Screener", "lb://page/market/stock_screener"},
            {1, "ipo", "IPO Center", "lb://page/market/ipo"},
            {1, "heatmap", "Heat Map", "lb://page/market/heat_map"},
            {2, "calendar", "Earnings Calendar", "lb://page/market/financial_calendar"},
            {2, "etf", "ETF Zone", "lb://page/market/etf"},
    };

    /** Unusual option changes: id, counter id, name, alert type, alert name, mood, values, minutes ago. */
    static final Object[][] OPTION_CHANGES = {
            {101, "OP/US/NVDA260116C150000", "NVDA 260116 150.00 Call", 12, "Large Call Buy", 1, List.of("$2.4M"), 3},
            {102, "OP/US/TSLA260116P200000", "TSLA 260116 200.00 Put", 13, "Large Put Buy", 2, List.of("$1.1M"), 9},
            {103, "OP/US/AAPL260220C230000", "AAPL 260220 230.00 Call", 14, "Volume Spike", 1, List.of("12x"), 5},
    };

    /** Option rankings: key, title, its two columns (title, format, colour) and its options (counter id, name, code, values). */
    static final Object[][] OPTION_RANKS = {
            {"volume", "Most Active", new String[][]{{"Volume", "big", ""}, {"Chg %", "percent_signed", "volatile"}},
                    new Object[][]{{"OP/US/SPY260116C600000", "SPY 260116 600.00 Call", "SPY260116C600000", "1250000", "0.1842"},
                            {"OP/US/QQQ260116P520000", "QQQ 260116 520.00 Put", "QQQ260116P520000", "830000", "-0.0735"}}},
            {"open_interest", "Open Interest", new String[][]{{"Open Int.", "big", ""}, {"Chg %", "percent_signed", "volatile"}},
                    new Object[][]{{"OP/US/AMZN260220C240000", "AMZN 260220 240.00 Call", "AMZN260220C240000", "402000", "0.0251"}}},
    };

    /** Upcoming earnings: tab key, tab title, its reports (counter id, name, period, when). */
    static final Object[][] EARNINGS = {
            {"today", "Today", new String[][]{{"ST/US/MU", "Micron Technology", "Q3 FY2027", "After market"},
                    {"ST/US/ORCL", "Oracle Corporation", "Q1 FY2027", "After market"}}},
            {"week", "This Week", new String[][]{{"ST/HK/1810", "Xiaomi Corporation", "Q3 2026", "Before market"}}},
    };

    /** Market rankings: market, key, title, its two columns (title, format, colour) and its securities (counter id, name, values). */
    static final Object[][] MARKET_RANKS = {
            {"HK", "gainers", "Gainers", new String[][]{{"Chg %", "percent_signed", "volatile"}, {"Turnover", "big", ""}},
                    new String[][]{{"ST/HK/3690", "Meituan", "0.0612", "5230000000"}, {"ST/HK/1211", "BYD Company", "0.0418", "3110000000"},
                            {"ST/HK/2318", "Ping An Insurance", "-0.0123", "1870000000"}}},
    };

    /** The coming economic releases: hours from now, country, name, importance (1 to 3), previous, forecast. */
    static final Object[][] ECONOMIC = {
            {2, "US", "Initial Jobless Claims", 2, "224K", "220K"},
            {26, "US", "Nonfarm Payrolls", 3, "150K", "165K"},
            {50, "CN", "CPI YoY", 2, "0.3%", "0.4%"},
    };

    /** The stock screener's indicators (result columns): keys and names. */
    static final List<String> SCREENER_KEYS = List.of("chg", "price", "volume");
    static final List<String> SCREENER_NAMES = List.of("Chg %", "Price", "Volume");

    /** Options expiring today: counter id, name, volume, change (a share). */
    static final String[][] EXPIRING = {
            {"OP/US/SPY261217C610000", "SPY 261217 610.00 Call", "2840000", "0.4210"},
            {"OP/US/QQQ261217P515000", "QQQ 261217 515.00 Put", "1460000", "-0.3380"},
    };

    /** Industries: market, counter id, name, change %, market cap, net inflow (text, and in millions). */
    static final Object[][] INDUSTRIES = {
            {"US", "IN/US/SOFTWARE", "Software", "1.82", "9800000000000", "+$1.2B", 1200},
            {"US", "IN/US/SEMICON", "Semiconductor Equipment", "2.35", "6100000000000", "+$860M", 860},
            {"US", "IN/US/BANKS", "Banks", "-0.64", "3400000000000", "-$410M", -410},
            {"US", "IN/US/BIOTECH", "Biotechnology", "-1.27", "1500000000000", "-$220M", -220},
            {"HK", "IN/HK/PROPERTY", "Property Developers", "-0.88", "1200000000000", "-$95M", -95},
            {"HK", "IN/HK/INTERNET", "Internet Services", "1.10", "5300000000000", "+$310M", 310},
    };

    /** The rankings of each market's industries: name and indicator (the industries' order: change, then net inflow). */
    static final String[] RANKINGS = {"Top Gainers", "Net Inflow"};

    @Override
    public void register(Backend b) {
        b.get("/v1/quote/industries/markets", r -> {
            JSONArray markets = new JSONArray();
            for (String market : new String[]{"US", "HK"}) {
                JSONArray indicators = new JSONArray();
                for (int i = 0; i < RANKINGS.length; i++) {
                    indicators.add(Backend.obj("name", RANKINGS[i], "indicator", i));
                }
                JSONObject item = Backend.obj("market", market);
                item.put("indicators", indicators);
                markets.add(item);
            }
            return Backend.obj("list", markets);
        });
        // The market's industries: for the section's heat map, and with their net inflow for the industry page.
        Backend.Handler industries = r -> {
            String market = r.need("market");
            JSONArray list = new JSONArray();
            for (Object[] i : INDUSTRIES) {
                if (i[0].equals(market)) {
                    list.add(Backend.obj("counter_id", i[1], "name", i[2], "chg", i[3], "market_cap", i[4], "balance", String.valueOf((Integer) i[6] * 1_000_000L)));
                }
            }
            return Backend.obj("list", list);
        };
        b.get("/v1/quote/industries/heat_map", industries);
        b.get("/v1/quote/industries/chart", industries);
        // A page of the market's industries ranked by change (indicator 0) or by net inflow (1), best first.
        b.get("/v1/quote/industries/rank", r -> {
            String market = r.need("market");
            long indicator = r.num("indicator", 0);
            List<Object[]> ranked = new java.util.ArrayList<>();
            for (Object[] i : INDUSTRIES) {
                if (i[0].equals(market)) {
                    ranked.add(i);
                }
            }
            ranked.sort(java.util.Comparator.comparingDouble(i -> -(indicator == 1 ? (Integer) i[6] : Double.parseDouble((String) i[3]))));
            JSONArray lists = new JSONArray();
            for (Object[] i : ranked.subList(Math.min((int) r.num("offset", 0), ranked.size()), Math.min((int) (r.num("offset", 0) + r.num("size", 20)), ranked.size()))) {
                lists.add(Backend.obj("counter_id", i[1], "name", i[2], "chg", i[3], "value", i[5]));
            }
            JSONObject page = new JSONObject();
            page.put("lists", lists);
            JSONArray pages = new JSONArray();
            pages.add(page);
            return Backend.obj("list", pages);
        });
        // The member's tools of a page position, by group.
        b.get("/v1/quote/menus/mine", r -> {
            r.need("position");
            JSONArray groups = new JSONArray();
            for (int group : new int[]{1, 2}) {
                JSONArray items = new JSONArray();
                for (Object[] t : TOOLS) {
                    if (t[0].equals(group)) {
                        items.add(Backend.obj("id", t[1], "title", t[2], "title_en", t[2], "link_url", t[3]));
                    }
                }
                JSONObject entry = Backend.obj("group", group);
                entry.put("items", items);
                groups.add(entry);
            }
            return Backend.obj("list", groups);
        });
        // The latest option changes of the alert types named, newest first, at most size.
        b.get("/v1/quote/options/changes", r -> {
            List<String> types = List.of(r.need("alert_types").split(","));
            long now = System.currentTimeMillis();
            JSONArray list = new JSONArray();
            for (Object[] c : OPTION_CHANGES) {
                if (list.size() < r.num("size", 20) && types.contains(String.valueOf(c[3]))) {
                    JSONObject item = Backend.obj("id", String.valueOf(c[0]), "counter_id", c[1], "name", c[2], "alert_type", c[3],
                            "alert_name", c[4], "emotion", c[5], "alert_time", now - 60_000L * (Integer) c[7]);
                    item.put("change_values", c[6]);
                    list.add(item);
                }
            }
            return Backend.obj("list", list);
        });
        b.get("/v1/quote/options/rank", r -> {
            JSONArray tabs = new JSONArray();
            for (Object[] t : OPTION_RANKS) {
                JSONArray indicators = new JSONArray();
                for (String[] i : (String[][]) t[2]) {
                    indicators.add(Backend.obj("name", i[0], "format", i[1], "color", i[2]));
                }
                JSONArray list = new JSONArray();
                for (Object[] o : (Object[][]) t[3]) {
                    JSONObject item = Backend.obj("counter_id", o[0], "name", o[1], "code", o[2]);
                    item.put("indicators", List.of(o[3], o[4]));
                    list.add(item);
                }
                JSONObject tab = Backend.obj("key", t[0], "name", t[1]);
                tab.put("indicators", indicators);
                tab.put("list", list);
                tabs.add(tab);
            }
            return Backend.obj("list", tabs);
        });
        b.get("/v1/quote/financial_reports/upcoming", r -> {
            JSONArray tabs = new JSONArray();
            JSONObject items = new JSONObject();
            for (Object[] t : EARNINGS) {
                tabs.add(Backend.obj("key", t[0], "name", t[1]));
                JSONArray list = new JSONArray();
                for (String[] e : (String[][]) t[2]) {
                    list.add(Backend.obj("counter_id", e[0], "name", e[1], "period", e[2], "report_time", e[3]));
                }
                items.put((String) t[0], list);
            }
            JSONObject result = new JSONObject();
            result.put("tabs", tabs);
            result.put("items", items);
            return result;
        });
        b.get("/v1/quote/market/ranks", r -> {
            String market = r.need("market");
            JSONArray ranks = new JSONArray();
            for (Object[] k : MARKET_RANKS) {
                if (!k[0].equals(market)) {
                    continue;
                }
                JSONArray indicators = new JSONArray();
                for (String[] i : (String[][]) k[3]) {
                    indicators.add(Backend.obj("name", i[0], "format", i[1], "color", i[2]));
                }
                JSONArray list = new JSONArray();
                for (String[] o : (String[][]) k[4]) {
                    JSONObject item = Backend.obj("counter_id", o[0], "name", o[1]);
                    item.put("indicators", List.of(o[2], o[3]));
                    list.add(item);
                }
                JSONObject rank = Backend.obj("key", k[1], "name", k[2]);
                rank.put("indicators", indicators);
                rank.put("list", list);
                ranks.add(rank);
            }
            return Backend.obj("list", ranks);
        });
        // The five securities most members watch, each with how many do and its change (a share).
        b.get("/v1/quote/also_like", r -> {
            JSONArray list = new JSONArray();
            Watchlists.watchers().entrySet().stream()
                    .sorted(java.util.Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(java.util.Map.Entry.comparingByKey()))
                    .limit(5).forEach(e -> {
                        Market.Security s = Market.get(e.getKey());
                        list.add(Backend.obj("counter_id", s.counterId, "name", s.name, "code", s.counterId.substring(s.counterId.lastIndexOf('/') + 1) + "." + s.market,
                                "chg", s.changeRate().movePointLeft(2).toPlainString(), "like_count", e.getValue()));
                    });
            return Backend.obj("list", list);
        });
        // A market's unusual changes: each of its stocks' moves over the last two days of its
        // K-line (rising or falling, by how much), newest first.
        b.get("/v1/quote/changes", r -> {
            String market = r.need("market");
            List<JSONObject> items = new java.util.ArrayList<>();
            for (Market.Security s : Market.securities.values()) {
                if (!s.counterId.startsWith("ST/" + market + "/")) {
                    continue;
                }
                for (int i = s.days.size() - 1; i >= Math.max(1, s.days.size() - 2); i--) {
                    java.math.BigDecimal prev = s.days.get(i - 1)[4];
                    java.math.BigDecimal chg = s.days.get(i)[4].subtract(prev).multiply(java.math.BigDecimal.valueOf(100))
                            .divide(prev, 2, java.math.RoundingMode.HALF_UP);
                    if (chg.signum() != 0) {
                        int emotion = chg.signum() > 0 ? 1 : 2;
                        long time = s.days.get(i)[0].longValue();
                        JSONObject item = Backend.obj("id", s.counterId + "@" + time, "counter_id", s.counterId, "name", s.name,
                                "alert_type", emotion, "alert_name", emotion == 1 ? "Rising" : "Falling", "emotion", emotion, "alert_time", time);
                        item.put("change_values", List.of((emotion == 1 ? "+" : "") + chg.toPlainString() + "%"));
                        items.add(item);
                    }
                }
            }
            items.sort(java.util.Comparator.comparing((JSONObject o) -> -o.getLongValue("alert_time")).thenComparing(o -> o.getString("id")));
            return Backend.obj("list", items);
        });
        // The coming economic releases: time (from now), country, name, importance, previous, forecast.
        b.get("/v1/quote/economic/calendar", r -> {
            long now = System.currentTimeMillis();
            JSONArray list = new JSONArray();
            for (Object[] e : ECONOMIC) {
                list.add(Backend.obj("time", now + 3_600_000L * (Integer) e[0], "country", e[1], "name", e[2],
                        "importance", e[3], "previous", e[4], "forecast", e[5]));
            }
            return Backend.obj("list", list);
        });
        // A market's hot list: its stocks by the last day's volume (active) or by how many members watch them (watched).
        b.get("/v1/quote/hot_list", r -> {
            String market = r.need("market");
            boolean watched = "watched".equals(r.need("type"));
            java.util.Map<String, Integer> watchers = Watchlists.watchers();
            List<Market.Security> stocks = new java.util.ArrayList<>();
            for (Market.Security s : Market.securities.values()) {
                if (s.counterId.startsWith("ST/" + market + "/")) {
                    stocks.add(s);
                }
            }
            java.util.function.ToLongFunction<Market.Security> value = s -> watched ? watchers.getOrDefault(s.counterId, 0)
                    : s.days.get(s.days.size() - 1)[5].longValue();
            stocks.sort(java.util.Comparator.comparingLong(value).reversed().thenComparing(s -> s.counterId));
            JSONArray list = new JSONArray();
            for (Market.Security s : stocks) {
                list.add(Backend.obj("counter_id", s.counterId, "name", s.name, "code", s.counterId.substring(s.counterId.lastIndexOf('/') + 1) + "." + s.market,
                        "chg", s.changeRate().movePointLeft(2).toPlainString(), "value", String.valueOf(value.applyAsLong(s))));
            }
            return Backend.obj("list", list);
        });
        // The screeners a member can run: their filters on the screener's indicators.
        b.get("/v1/quote/screeners", r -> Backend.obj("list", List.of(
                Backend.obj("id", "over200", "name", "Price over 200", "filters", List.of(Backend.obj("key", "price", "min", "200"))),
                Backend.obj("id", "under200", "name", "Price under 200", "filters", List.of(Backend.obj("key", "price", "max", "200"))))));
        // The stocks (of the market named, else all) whose indicators pass the filters: the last
        // K-line day's change (%), the price, that day's volume; sorted by the column asked (sort_by).
        b.post("/stock-info/supply-chains-stock-screener", r -> {
            String market = r.str("market", "");
            JSONArray filters = r.list("filters");
            List<java.math.BigDecimal[]> rows = new java.util.ArrayList<>();
            List<Market.Security> stocks = new java.util.ArrayList<>();
            for (Market.Security s : Market.securities.values()) {
                if (!s.counterId.startsWith("ST/") || !(market.isEmpty() || market.equals(s.market))) {
                    continue;
                }
                java.math.BigDecimal[] day = s.days.get(s.days.size() - 1);
                java.math.BigDecimal prev = s.days.get(s.days.size() - 2)[4];
                java.math.BigDecimal[] values = {day[4].subtract(prev).multiply(java.math.BigDecimal.valueOf(100)).divide(prev, 2, java.math.RoundingMode.HALF_UP), s.last, day[5]};
                boolean pass = true;
                for (Object f : filters) {
                    JSONObject filter = (JSONObject) f;
                    java.math.BigDecimal v = values[SCREENER_KEYS.indexOf(filter.getString("key"))];
                    pass &= (filter.getString("min") == null || v.compareTo(new java.math.BigDecimal(filter.getString("min"))) > 0)
                            && (filter.getString("max") == null || v.compareTo(new java.math.BigDecimal(filter.getString("max"))) < 0);
                }
                if (pass) {
                    rows.add(values);
                    stocks.add(s);
                }
            }
            int sortBy = (int) r.num("sort_by", 0);
            List<Integer> order = new java.util.ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                order.add(i);
            }
            java.util.Comparator<Integer> by = java.util.Comparator.comparing(i -> rows.get(i)[sortBy]);
            order.sort("asc".equals(r.str("sort_order")) ? by : by.reversed());
            JSONArray list = new JSONArray();
            for (int i : order.subList(0, Math.min(order.size(), (int) r.num("size", 20)))) {
                Market.Security s = stocks.get(i);
                java.math.BigDecimal[] v = rows.get(i);
                list.add(Backend.obj("counter_id", s.counterId, "name", s.name, "code", s.counterId.substring(s.counterId.lastIndexOf('/') + 1) + "." + s.market,
                        "values", List.of((v[0].signum() > 0 ? "+" : "") + v[0].toPlainString() + "%", v[1].toPlainString(), v[2].toPlainString())));
            }
            JSONArray indicators = new JSONArray();
            for (int i = 0; i < SCREENER_KEYS.size(); i++) {
                indicators.add(Backend.obj("key", SCREENER_KEYS.get(i), "name", SCREENER_NAMES.get(i)));
            }
            return Backend.obj("indicators", indicators, "list", list);
        });
        b.get("/v1/quote/options/expiring", r -> {
            JSONArray list = new JSONArray();
            for (String[] o : EXPIRING) {
                list.add(Backend.obj("counter_id", o[0], "name", o[1], "volume", o[2], "chg", o[3]));
            }
            return Backend.obj("list", list);
        });
        b.get("/v1/quote/market_temperature", r -> {
            String market = r.need("market");
            for (Object[] t : TEMPERATURES) {
                if (t[0].equals(market)) {
                    return Backend.obj("market", market, "temperature", t[1], "description", t[2],
                            "updated_at", String.valueOf(System.currentTimeMillis() / 1000));
                }
            }
            throw new Backend.Fail(404, 404, "no temperature for " + market);
        });
        // The latest events of the kinds asked for (all kinds when none is named), at most size.
        b.post("/v1/quote/stock_events", r -> {
            JSONArray kinds = r.has("event_types") ? r.list("event_types") : new JSONArray();
            long size = r.num("size", 20);
            long now = System.currentTimeMillis() / 1000;
            JSONArray events = new JSONArray();
            for (Object[] e : EVENTS) {
                if (events.size() < size && (kinds.isEmpty() || kinds.contains(e[3]))) {
                    JSONObject stock = Backend.obj("counter_id", e[0], "name", e[1]);
                    stock.put("labels", e[2]);
                    events.add(Backend.obj("stock", stock, "content", e[4], "timestamp", String.valueOf(now - 60 * events.size())));
                }
            }
            return Backend.obj("updated_at", String.valueOf(now), "events", events);
        });
        // The chains holding any of the securities named; all of them when none is named.
        b.post("/v1/quote/industrial_chains", r -> {
            JSONArray asked = r.has("counter_ids") ? r.list("counter_ids") : new JSONArray();
            JSONArray items = new JSONArray();
            for (Object[] chain : CHAINS) {
                @SuppressWarnings("unchecked")
                List<String> ids = (List<String>) chain[3];
                if (asked.isEmpty() || ids.stream().anyMatch(asked::contains)) {
                    JSONObject item = Backend.obj("id", chain[0], "name", chain[1], "description", chain[2]);
                    item.put("counter_ids", ids);
                    items.add(item);
                }
            }
            return Backend.obj("items", items);
        });
    }
}
