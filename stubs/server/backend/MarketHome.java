package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Part of the backend stand-in for the market tab's sections (MarketApi): the industry chains
 * related to securities.
 */
public final class MarketHome implements Backend.Area {

    /** The industry chains the server knows: id, name, what it covers, its securities. */
    static final Object[][] CHAINS = {
            {1, "Semiconductors", "Chip design, foundries and equipment", List.of("ST/US/NVDA", "ST/US/AAPL")},
            {2, "Electric Vehicles", "Cars, batteries and charging", List.of("ST/US/TSLA")},
            {3, "Internet Platforms", "Social, games and e-commerce", List.of("ST/HK/700", "ST/HK/9988")},
    };

    @Override
    public void register(Backend b) {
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
