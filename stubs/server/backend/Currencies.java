package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in for the tenant and currency API (AppApi): the currencies each
 * account channel offers, the market's rates between them (from Config's rates to USD), and the
 * help center's topic pages.
 */
public final class Currencies implements Backend.Area {

    /** Currency codes offered in the app, by account channel; a channel not set offers these. */
    public static final Map<String, List<String>> byChannel = new ConcurrentHashMap<>();
    static final List<String> DEFAULT = List.of("USD", "HKD", "CNH", "SGD");
    /** Help center topic pages by key, as /support/topic_url lists them. */
    public static final Map<String, String> helpTopics = new ConcurrentHashMap<>();

    static JSONObject currency(String code) {
        return Backend.obj("currency", code, "currency_iso", code.equals("CNH") ? "CNY" : code,
                "multi_name", Backend.obj("en", code, "zh_CN", code, "zh_HK", code),
                "supports", JSONArray.parseArray("[\"app_show\"]"));
    }

    /** Each currency's worth in USD (the app divides one currency's rate by the other's). */
    static JSONArray rates() {
        JSONArray rates = new JSONArray();
        for (Map.Entry<String, Double> other : Config.usdRates.entrySet()) {
            double rate = 1.0 / other.getValue();
            rates.add(Backend.obj("currency", "USD", "other_currency", other.getKey(),
                    "bid_rate", String.valueOf(rate * 0.999), "offer_rate", String.valueOf(rate * 1.001),
                    "average_rate", String.valueOf(rate)));
        }
        return rates;
    }

    @Override
    public void register(Backend b) {
        b.post("/v2/portfolio/platform/currency/list", r -> {
            JSONObject configs = new JSONObject(true);
            for (Object channel : r.list("account_channels")) {
                JSONArray list = new JSONArray();
                for (String code : byChannel.getOrDefault(String.valueOf(channel), DEFAULT)) {
                    list.add(currency(code));
                }
                configs.put(String.valueOf(channel), Backend.obj("configs", list));
            }
            return Backend.obj("configs", configs);
        });
        b.get("/support/topic_url", r -> Backend.obj("urls", Backend.json(new java.util.TreeMap<>(helpTopics))));
        b.post("/v1/gemini/multi-rate", r -> {
            JSONArray currencies = new JSONArray();
            for (String code : Config.usdRates.keySet()) {
                currencies.add(currency(code));
            }
            return Backend.obj("currencies", currencies, "spec_exchanges", Backend.obj("am_rate", rates()));
        });
    }
}
