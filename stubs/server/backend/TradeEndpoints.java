package backend;

import com.alibaba.fastjson.JSONArray;

/**
 * Part of the backend stand-in for the trade pages beyond {@link Trading}'s order endpoints: the
 * grid (strategy) orders of a counter (OrderApi.getGridOrders). The stand-in runs no grid
 * strategies, so a counter has none.
 */
public final class TradeEndpoints implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.get("/v1/trade/grid_order/list", r -> {
            r.member();
            return Backend.obj("list", new JSONArray(), "has_more", false);
        });
    }
}
