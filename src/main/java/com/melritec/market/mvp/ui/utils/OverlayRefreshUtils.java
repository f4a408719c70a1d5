package com.melritec.market.mvp.ui.utils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.market.api.OverlayApi;

import java.util.List;

import callback.RequestCallback2;

/** Stores the counters compared on a counter's chart, and tells whether two lists differ. */
public class OverlayRefreshUtils {

    public static final OverlayRefreshUtils INSTANCE = new OverlayRefreshUtils();

    private OverlayRefreshUtils() {
    }

    /** Saves the list (each counter and its display type, in order) for the counter. */
    public void updateOverlayStocks(@Nullable List<ChartsQuoteConfig.OverlayStockModel> stocks, String counterId,
                                    @Nullable RequestCallback2<String> callback) {
        JSONArray list = new JSONArray();
        if (stocks != null) {
            for (ChartsQuoteConfig.OverlayStockModel stock : stocks) {
                JSONObject item = new JSONObject();
                item.put("counter_id", stock.counter_id);
                item.put("type", stock.type);
                list.add(item);
            }
        }
        OverlayApi.service.saveOverlayStocks(counterId, list.toJSONString()).enqueue(callback);
    }

    /** The same counters with the same display types in the same order; null and empty are alike. */
    public boolean isSame(@Nullable List<ChartsQuoteConfig.OverlayStockModel> a, @Nullable List<ChartsQuoteConfig.OverlayStockModel> b) {
        int sizeA = a == null ? 0 : a.size();
        int sizeB = b == null ? 0 : b.size();
        if (sizeA != sizeB) {
            return false;
        }
        for (int i = 0; i < sizeA; i++) {
            ChartsQuoteConfig.OverlayStockModel x = a.get(i);
            ChartsQuoteConfig.OverlayStockModel y = b.get(i);
            if (x.type != y.type || !String.valueOf(x.counter_id).equals(String.valueOf(y.counter_id))) {
                return false;
            }
        }
        return true;
    }
}
