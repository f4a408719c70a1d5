package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

/**
 * Part of the backend stand-in for the market API (MarketApi): the chart indicator catalogue and
 * each member's indicator settings, held in memory (in the member's settings); the market
 * configuration file (served only when the app's copy has another hash), holidays and the bond
 * yield rate; the sub-market configuration; a counter's operating statements; a counter's trade
 * statistics (the volume of its trades bought, sold and neutral); a warrant's or bull/bear
 * certificate's detail, its price made from its underlying's last price (WARRANTS); the counters a
 * member compares on a counter's chart and the shapes a member drew on a counter's chart of a
 * period (each given an id), both in the member's settings.
 */
public final class MarketEndpoints implements Backend.Area {

    private static JSONObject indicator(String id, String name, boolean selected, String script, String... usage) {
        return Backend.obj("indicator_id", id, "name", name, "script", script, "default_selected", selected,
                "usage", JSONArray.parseArray(JSON.toJSONString(usage)));
    }

    /** The catalogue the server offers: trend indicators for the main chart, oscillators below it. */
    static JSONObject catalogue() {
        JSONArray trend = new JSONArray();
        trend.add(indicator("1", "MA", true, "MA1:MA(CLOSE,5);MA2:MA(CLOSE,10);MA3:MA(CLOSE,20);", "kline_main"));
        trend.add(indicator("2", "EMA", false, "EMA1:EMA(CLOSE,5);EMA2:EMA(CLOSE,10);", "kline_main"));
        trend.add(indicator("3", "BOLL", false, "MID:MA(CLOSE,20);UPPER:MID+2*STD(CLOSE,20);LOWER:MID-2*STD(CLOSE,20);", "kline_main"));
        JSONArray oscillators = new JSONArray();
        oscillators.add(indicator("10", "MACD", true, "DIF:EMA(CLOSE,12)-EMA(CLOSE,26);DEA:EMA(DIF,9);MACD:(DIF-DEA)*2;", "kline_deputy", "timeline_deputy"));
        oscillators.add(indicator("11", "KDJ", false, "RSV:(CLOSE-LLV(LOW,9))/(HHV(HIGH,9)-LLV(LOW,9))*100;K:SMA(RSV,3,1);D:SMA(K,3,1);", "kline_deputy"));
        oscillators.add(indicator("14", "WR", false, "WR:(HHV(HIGH,14)-CLOSE)/(HHV(HIGH,14)-LLV(LOW,14))*100;", "kline_deputy"));
        JSONArray lists = new JSONArray();
        lists.add(Backend.obj("name", "trend", "indicators", trend));
        lists.add(Backend.obj("name", "oscillator", "indicators", oscillators));
        JSONArray types = new JSONArray();
        types.add(Backend.obj("name", "system", "lists", lists));
        return Backend.obj("system_indicators", types);
    }

    /**
     * The warrants' terms: underlying, kind (1 call, 2 put, 3 bull, 4 bear, 5 inline), strike, the
     * warrants per share, a bull/bear certificate's call price, implied volatility, days to expiry.
     */
    public static final Map<String, JSONObject> WARRANTS = Map.of(
            "WT/HK/12345", Backend.obj("underlying_counter_id", "ST/HK/700", "category", 1, "strike_price", "300",
                    "conversion_ratio", "10", "implied_volatility", "0.35", "day_to_expire", 73, "tpl", 31),
            "WT/HK/67890", Backend.obj("underlying_counter_id", "ST/HK/700", "category", 3, "strike_price", "290",
                    "call_price", "295", "conversion_ratio", "10", "implied_volatility", "0.35", "day_to_expire", 73, "tpl", 32));

    /**
     * The warrant's detail: its terms and quote, its price made from the underlying's last price (a
     * call's Black-Scholes value at a 5% rate, a bull certificate's intrinsic value, per warrant).
     */
    static JSONObject warrantDetail(Market.Security s) {
        JSONObject terms = WARRANTS.get(s.counterId);
        if (terms == null) {
            throw new Backend.Fail(404, 404, "not a warrant: " + s.counterId);
        }
        double spot = Market.get(terms.getString("underlying_counter_id")).last.doubleValue();
        double strike = terms.getDoubleValue("strike_price");
        double ratio = terms.getDoubleValue("conversion_ratio");
        double value = spot - strike;
        if (terms.getIntValue("category") == 1) {
            double years = terms.getIntValue("day_to_expire") / 365.0;
            double vol = terms.getDoubleValue("implied_volatility");
            double d1 = (Math.log(spot / strike) + (0.05 + vol * vol / 2) * years) / (vol * Math.sqrt(years));
            value = spot * normal(d1) - strike * Math.exp(-0.05 * years) * normal(d1 - vol * Math.sqrt(years));
        }
        synchronized (s) {
            s.last = java.math.BigDecimal.valueOf(Math.max(value, 0) / ratio).setScale(3, java.math.RoundingMode.HALF_UP);
        }
        JSONObject detail = s.detail();
        detail.putAll(terms);
        detail.put("stock_name", s.name);
        detail.put("sub_market", s.market);
        java.time.LocalDate expiry = java.time.LocalDate.now().plusDays(terms.getIntValue("day_to_expire"));
        detail.put("expire_date", expiry.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        detail.put("last_trade_date", expiry.minusDays(4).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        detail.put("min_trading_unit", String.valueOf(s.lotSize));
        return detail;
    }

    /** The standard normal distribution function (Abramowitz-Stegun 26.2.17). */
    private static double normal(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
                * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        return x >= 0 ? 1 - tail : tail;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> memberMap(Accounts.Member m, String key) {
        return (Map<String, Object>) m.settings.computeIfAbsent(key, k -> new JSONObject());
    }

    /** The member's shapes drawn on charts, in the order drawn. */
    private static JSONArray drawShapes(Accounts.Member m) {
        return (JSONArray) m.settings.computeIfAbsent("draw_shapes", k -> new JSONArray());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> indicatorSettings(Accounts.Member m) {
        return (Map<String, Object>) m.settings.computeIfAbsent("indicator_user_config", k -> new JSONObject());
    }

    /**
     * The server's current market configuration: the app's bundled file with this year's rate, so
     * a downloaded copy can be told from the bundled one.
     */
    static byte[] marketConfig() throws Exception {
        JSONObject config = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("src/main/assets/app_market_configure.json")), StandardCharsets.UTF_8));
        config.put("interest_rate", 0.05);
        return config.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    static String hash(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The sub-markets the server knows: [key, whether the broker queue is served]. */
    private static final String[][] SUB_MARKETS = {{"HK", "true"}, {"GEM", "true"}, {"US", "false"}, {"OTC", "false"},
            {"SH", "false"}, {"SZ", "false"}, {"SG", "false"}};

    /** The sub-markets whose depth book (full order book) the stand-in offers: none unless a test names one. */
    /** The operating statements of a counter (none unless a test adds them), newest first: title, txt, web_url, latest. */
    public static final Map<String, java.util.List<JSONObject>> OPERATING_STATEMENTS = new java.util.concurrent.ConcurrentHashMap<>();

    /** A counter's revenue by business segment (/v3/stock-info/business): the report period and each segment's share. */
    public static final Map<String, JSONObject> BUSINESS = new java.util.concurrent.ConcurrentHashMap<>(Map.of("ST/US/AAPL",
            Backend.obj("date", "FY2025", "items", java.util.List.of(Backend.obj("name", "iPhone", "percent", 0.51),
                    Backend.obj("name", "Services", "percent", 0.26), Backend.obj("name", "Mac", "percent", 0.08)))));

    public static final java.util.Set<String> DEPTH_BOOK = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @Override
    public void register(Backend b) {
        b.get("/v1/quote/sub_markets", r -> {
            JSONArray list = new JSONArray();
            for (String[] m : SUB_MARKETS) {
                list.add(Backend.obj("subMarket", m[0], "hasBroker", Boolean.parseBoolean(m[1]),
                        "extendedHours", "US".equals(m[0]), "overnight", "US".equals(m[0]), "depthBook", DEPTH_BOOK.contains(m[0])));
            }
            return list;
        });
        b.get("/v2/stock-info/operatinglist", r -> {
            java.util.List<JSONObject> list = OPERATING_STATEMENTS.getOrDefault(r.need("counter_id"), java.util.List.of());
            return Backend.obj("list", list, "total", list.size());
        });
        b.get("/v3/stock-info/business", r -> BUSINESS.getOrDefault(r.need("counter_id"), Backend.obj("items", java.util.List.of())));
        // the order books' guides (MarketGuideTypeV2): their texts and pages come from the server alone and no file
        // gives them or when one shows, so the stand-in offers none (the order book keeps the answer and asks no more)
        b.get("/v1/quote/market_guide", r -> new JSONObject());
        b.get("/v1/quote/warrant/detail", r -> warrantDetail(Market.get(r.need("counter_id"))));
        b.get("/v1/quote/trades/statistics", r -> {
            long[] volume = new long[3];
            for (Market.Tick t : Market.get(r.need("counter_id")).trades) {
                volume[t.direction] += t.quantity;
            }
            return Backend.obj("statistics", Backend.obj("buy", volume[2], "sell", volume[1], "neutral", volume[0],
                    "total_amount", String.valueOf(volume[0] + volume[1] + volume[2])));
        });
        b.get("/v3/quote/stock/detail", r -> {
            // a counter the stand-in does not know: the invalid-security code the page handles
            Market.Security security = Market.securities.get(r.need("counter_id"));
            if (security == null) {
                throw new Backend.Fail(301003, "the security does not exist");
            }
            if (security.refusedCode != 0) {
                throw new Backend.Fail(security.refusedCode, "no quote permission");
            }
            JSONObject detail = security.detail();
            detail.put("stock_name", security.name);
            detail.put("sub_market", security.market);
            detail.put("tpl", security.index ? 0 : 1);
            return detail;
        });
        b.get("/v2/quote/app_config", r -> {
            byte[] config = marketConfig();
            String hash = hash(config);
            boolean update = !hash.equals(r.str("hash_code", ""));
            return Backend.obj("has_update", update, "hash_code", hash,
                    "file_data", update ? Base64.getEncoder().encodeToString(config) : "");
        });
        b.get("/v1/newmarket/op/holidays", r -> Backend.obj("holidays",
                JSONArray.parseArray("[\"2026-12-25\",\"2027-01-01\"]")));
        b.post("/v1/gemini/bond_yield_rate", r -> Backend.obj("avg_rate", "4.25"));
        b.get("/v1/quote/overlay_stocks", r -> {
            JSONArray stocks = (JSONArray) memberMap(r.member(), "overlay_stocks").getOrDefault(r.need("counter_id"), new JSONArray());
            JSONArray quotes = new JSONArray();
            for (int i = 0; i < stocks.size(); i++) {
                String id = stocks.getJSONObject(i).getString("counter_id");
                quotes.add(Backend.obj("counter_id", id, "name", Market.get(id).name, "code", id.substring(id.lastIndexOf('/') + 1)));
            }
            return Backend.obj("stock_list", stocks, "quote_list", quotes);
        });
        b.post("/v1/quote/overlay_stocks/save", r -> {
            memberMap(r.member(), "overlay_stocks").put(r.need("counter_id"), JSON.parseArray(r.need("stocks")));
            return "";
        });
        b.get("/v1/quote/draw_shapes", r -> {
            JSONArray out = new JSONArray();
            for (Object o : drawShapes(r.member())) {
                JSONObject shape = (JSONObject) o;
                if (r.need("counter_id").equals(shape.getString("counter_id")) && r.num("period", -1) == shape.getLongValue("period")) {
                    out.add(shape);
                }
            }
            return out;
        });
        b.post("/v1/quote/draw_shapes/save", r -> {
            JSONArray shapes = drawShapes(r.member());
            JSONObject shape = JSON.parseObject(r.need("shape"));
            shape.put("id", shapes.size() + 1);
            shapes.add(shape);
            return Backend.obj("id", shape.getIntValue("id"));
        });
        b.post("/v1/quote/draw_shapes/update", r -> {
            JSONObject shape = JSON.parseObject(r.need("shape"));
            drawShapes(r.member()).replaceAll(o -> ((JSONObject) o).getIntValue("id") == shape.getIntValue("id") ? shape : o);
            return "";
        });
        b.post("/v1/quote/draw_shapes/delete", r -> {
            drawShapes(r.member()).removeIf(o -> ((JSONObject) o).getLongValue("id") == r.num("id", -1));
            return "";
        });
        b.post("/v1/quote/draw_shapes/clear", r -> {
            drawShapes(r.member()).removeIf(o -> r.need("counter_id").equals(((JSONObject) o).getString("counter_id"))
                    && r.need("period").equals(((JSONObject) o).getString("period")));
            return "";
        });
        b.get("/v1/quote/indicators", r -> catalogue());
        b.post("/v1/quote/indicators/user-config", r -> {
            Map<String, Object> stored = indicatorSettings(r.member());
            JSONObject params = new JSONObject();
            for (Object key : r.list("keys")) {
                Object userData = stored.get(String.valueOf(key));
                if (userData != null) {
                    params.put(String.valueOf(key), Backend.obj("user_data", userData));
                }
            }
            return Backend.obj("params", params);
        });
        b.post("/v1/quote/indicators/user-config/save", r -> {
            String key = r.need("key");
            JSONObject value = JSON.parseObject(r.need("value"));
            indicatorSettings(r.member()).put(key, value);
            return "";
        });
    }
}
