package com.melritec.market.mvp.model.data;

import com.melritec.common.quoteCenter.QuoteCenterUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Source data of the minute and K-line charts, cached per counter. Cache keys begin with the
 * counter id, so the entries of one market can be dropped when its trading session changes.
 */
public class KLineDataCenter {

    /** Extra query keys the indicator catalogue asks the timeline and K-line requests for. */
    public static List<String> extraTimelineKeys = new ArrayList<>();
    public static List<String> extraKlineKeys = new ArrayList<>();

    private static volatile KLineDataCenter instance;

    public final Map<String, String> sourceMinuteCache = new ConcurrentHashMap<>();
    public final Map<String, Object> sourceKlineCache = new ConcurrentHashMap<>();
    public final Map<String, String> sourceFiveDayCache = new ConcurrentHashMap<>();

    public static KLineDataCenter getInstance() {
        if (instance == null) {
            synchronized (KLineDataCenter.class) {
                if (instance == null) {
                    instance = new KLineDataCenter();
                }
            }
        }
        return instance;
    }

    public void clearSourceMinuteCache() {
        sourceMinuteCache.clear();
    }

    /**
     * Drops the minute data of every counter of the market, so the next chart load fetches the new
     * session's minutes.
     */
    public void deleteMinuteCacheByMarket(String market) {
        Iterator<String> keys = sourceMinuteCache.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            int end = key.indexOf('_');
            String counterId = end < 0 ? key : key.substring(0, end);
            if (market != null && market.equalsIgnoreCase(QuoteCenterUtils.getMarket(counterId))) {
                keys.remove();
            }
        }
    }
}
