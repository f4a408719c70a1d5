package com.melritec.market.mvp.model.data;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.alibaba.fastjson.JSON;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.StockKLine;
import com.melritec.market.api.DrawShapeApi;
import com.melritec.market.api.TimelineApi;
import com.melritec.market.config.AppConfig2;

import callback.RequestCallback2;
import comment.api.SocialApi;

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
    /** The shapes drawn on a chart (the engine's JSON records), by counter id and period. */
    public final Map<String, String> sourceDrawCache = new ConcurrentHashMap<>();

    /** The time range (seconds) of the K-lines loaded; the drawn shapes are asked for within it. */
    public long minTimestamp;
    public long maxTimestamp;

    /** Told when a shape was stored. */
    public interface OperateDrawShapeCallback {
        void onSuccess();
    }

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

    /** Loads the counter's minutes of the last days (days given) into sourceFiveDayCache, by counter id. */
    public void getSourceFiveDayMinute(String counterId, int days, boolean land) {
        TimelineApi.getHistoryTimeline(counterId, "", 60, AppConfig2.getInstance().getPrecision(), days).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String minutes) {
                if (minutes != null) {
                    sourceFiveDayCache.put(counterId, minutes);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }

    /** Loads a compared counter's last K-lines of the type into sourceKlineCache (key counter_type). */
    public void getOverlaySourceKline(String counterId, int klineType, int count, boolean land) {
        loadKlines(counterId, klineType, count, "", false);
    }

    /** Loads a compared counter's K-lines before the loaded range (minTimestamp) in front of the cached ones. */
    public void getLeftMoreSourceOverlayKline(int klineType, String counterId, int count, int displayType, boolean land) {
        loadKlines(counterId, klineType, count, String.valueOf(minTimestamp), true);
    }

    private void loadKlines(String counterId, int klineType, int count, String before, boolean prepend) {
        String key = counterId + "_" + klineType;
        SocialApi.api.getKline(klineType, count, before, counterId, prepend ? 1 : 0, 0).enqueue(new RequestCallback2<FPageResult<StockKLine>>() {
            @Override
            public void onReqSuccess(FPageResult<StockKLine> result) {
                if (result == null || result.getList() == null) {
                    return;
                }
                List<StockKLine> klines = new ArrayList<>(result.getList());
                Object cached = sourceKlineCache.get(key);
                if (prepend && cached instanceof List) {
                    klines.addAll(JSON.parseArray(JSON.toJSONString(cached), StockKLine.class));
                }
                sourceKlineCache.put(key, klines);
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }

    /** Loads the shapes drawn on the counter's chart of the period into sourceDrawCache. */
    public void getDrawShape(String counterId, int period, long start, long end) {
        DrawShapeApi.service.getDrawShapes(counterId, period, start, end).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String shapes) {
                sourceDrawCache.put(counterId + "_" + period, shapes == null ? "[]" : shapes);
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }

    public void saveDrawShape(JSONObject shape, OperateDrawShapeCallback callback) {
        DrawShapeApi.service.saveDrawShape(shape.toJSONString()).enqueue(new DrawShapeStored(callback));
    }

    public void updateDrawShapes(JSONObject shape, OperateDrawShapeCallback callback) {
        DrawShapeApi.service.updateDrawShape(shape.toJSONString()).enqueue(new DrawShapeStored(callback));
    }

    private static class DrawShapeStored implements RequestCallback2<String> {
        private final OperateDrawShapeCallback callback;

        DrawShapeStored(OperateDrawShapeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onReqSuccess(String result) {
            callback.onSuccess();
        }

        @Override
        public void onReqFailed(int code, String desc) {
        }
    }
}
