package com.melritec.common.webview;

import com.melritec.common.router.RouteTable;
import com.melritec.core.router.ServiceRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Opens a security's detail page. */
public final class StockDetailRouter {

    private StockDetailRouter() {
    }

    public static void open(String counterId, String name) {
        ArrayList<String> counterIds = new ArrayList<>();
        counterIds.add(counterId);
        RouteTable.instance.showStockDetail(0, counterIds).navigate();
    }

    /** Opens the order page (/trade/order) for a counter, passing on the detail page's flag. */
    public static void routeTrade(String counterId, String flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("counter_id", counterId);
        params.put("flag", flag);
        new ServiceRouter<Void>("/trade/order", 0, params).navigate();
    }
}
