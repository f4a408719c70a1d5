package com.melritec.common.webview;

import com.melritec.common.router.RouteTable;

import java.util.ArrayList;

/** Opens a security's detail page. */
public final class StockDetailRouter {

    private StockDetailRouter() {
    }

    public static void open(String counterId, String name) {
        ArrayList<String> counterIds = new ArrayList<>();
        counterIds.add(counterId);
        RouteTable.instance.showStockDetail(0, counterIds).navigate();
    }
}
