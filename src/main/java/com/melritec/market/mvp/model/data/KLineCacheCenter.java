package com.melritec.market.mvp.model.data;

import java.util.Iterator;
import java.util.Map;

/** Drops a counter's cached chart data of KLineDataCenter (its minutes, its K-lines). */
public class KLineCacheCenter {
    private static final KLineCacheCenter INSTANCE = new KLineCacheCenter();

    public static KLineCacheCenter getInstance() {
        return INSTANCE;
    }

    /** Drops the counter's minutes of every trade session. */
    public void deleteMinuteCacheExceptBefore(String counterId) {
        drop(KLineDataCenter.getInstance().sourceMinuteCache, counterId);
    }

    /** Drops the counter's K-lines of every type. */
    public void deleteAllKlineCacheByCounterId(String counterId) {
        drop(KLineDataCenter.getInstance().sourceKlineCache, counterId);
    }

    private static void drop(Map<String, ?> cache, String counterId) {
        Iterator<String> keys = cache.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().startsWith(counterId + "_")) {
                keys.remove();
            }
        }
    }
}
