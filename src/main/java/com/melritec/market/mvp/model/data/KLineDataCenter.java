package com.melritec.market.mvp.model.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ll.chart.drawing.entity.KlineMilestone;
import com.ll.chart.drawing.entity.KlineMilestoneWithTimestamp;
import com.melritec.common.global.entity.OrderPoints;
import com.melritec.common.global.entity.OrderPointsOpenGL;
import com.melritec.libcomment.entity.StockKlineMineInfo;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils;
import com.melritec.market.mvvm.entity.KlineMilestoneInfo;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.alibaba.fastjson.JSON;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.core.uitls.NumberUtils;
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
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** The member's trades marked on the charts, and the company events of the K-lines, by counter_type. */
    private final Map<String, OrderPointsOpenGL> orderPoints = new ConcurrentHashMap<>();
    private final Map<String, KlineMilestoneInfo> milestones = new ConcurrentHashMap<>();
    private final List<IKlineDataWatcher> watchers = new CopyOnWriteArrayList<>();
    /** The trade session the charts show (0 regular, 1 pre-market, 2 after-hours, 3 overnight). */
    private int currentTradeSession;

    /** Told when a shape was stored (or deleted), or that it failed. */
    public interface OperateDrawShapeCallback {
        void onSuccess();

        default void onFail() {
        }
    }

    public void registerIKlineDataWatcher(IKlineDataWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void unregisterIKlineDataWatcher(IKlineDataWatcher watcher) {
        watchers.remove(watcher);
    }

    public void setCurrentTradeSession(int tradeSession) {
        currentTradeSession = tradeSession;
    }

    private static String typeKey(String counterId, int klineType) {
        return counterId + "_" + klineType;
    }

    /** Loads the counter's minutes of the session (the day's minute bars), then tells the watchers. */
    public void getSourceMinuteByTradeSession(String counterId, int tradeSession, boolean land) {
        TimelineApi.service.klines(counterId, 0, 24 * 60).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String minutes) {
                if (minutes != null) {
                    sourceMinuteCache.put(IndicatorUtils.getMinuteCacheKey(counterId, tradeSession), minutes);
                }
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceMinuteInit(counterId, tradeSession, minutes, minutes != null);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceMinuteInit(counterId, tradeSession, null, false);
                }
            }
        });
    }

    /** Loads the counter's last K-lines of the type (count of them), then tells the watchers. */
    public void getSourceKline(String counterId, int klineType, int count, boolean land) {
        TimelineApi.service.klines(counterId, klineType, Math.max(count, 100)).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String klines) {
                if (klines != null) {
                    sourceKlineCache.put(typeKey(counterId, klineType), klines);
                    keepTimeRange(klines);
                }
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceKlineInit(counterId, klines, klineType, klines != null);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceKlineInit(counterId, null, klineType, false);
                }
            }
        });
    }

    /** The first and last time of the K-lines loaded (the drawn shapes are asked for within them). */
    private void keepTimeRange(String klines) {
        JSONObject data = JSON.parseObject(klines);
        JSONArray list = data == null ? null : data.getJSONArray("list");
        if (list != null && !list.isEmpty()) {
            minTimestamp = list.getJSONObject(0).getLongValue("timestamp");
            maxTimestamp = list.getJSONObject(list.size() - 1).getLongValue("timestamp");
        }
    }

    /**
     * Asks for the K-lines before those loaded; false when there is nothing to ask for (none
     * loaded). The stand-in serves the last bars only, so the answer is the bars already held.
     */
    public boolean getLeftMoreSourceKline(int klineType, String counterId, int count, boolean land) {
        String cached = getSourceKlineCache(counterId, klineType, count, land);
        if (cached == null) {
            return false;
        }
        for (IKlineDataWatcher watcher : watchers) {
            watcher.onSourceKlineLoadMoreInit(counterId, cached, false);
        }
        return true;
    }

    public String getSourceKlineCache(String counterId, int klineType, int count, boolean land) {
        Object cached = sourceKlineCache.get(typeKey(counterId, klineType));
        return cached == null ? null : cached instanceof String ? (String) cached : JSON.toJSONString(cached);
    }

    /** The K-lines' extra series (none are served): "". */
    public String getSourceKlineExtra(String counterId, int klineType, int count, boolean land) {
        return "";
    }

    /** The chip distribution of the counter's K-lines (none is served): "". */
    public String getCYQSourceData(String counterId, int klineType, int tradeStatus) {
        return "";
    }

    /** The chart's source data of the period: minutes of the session, five days' minutes, or K-lines. */
    public String getSourceData(String counterId, int klineType, int count, int tradeSession, boolean land) {
        if (klineType == 0) {
            return sourceMinuteCache.get(IndicatorUtils.getMinuteCacheKey(counterId, tradeSession));
        }
        if (klineType == 50) {
            return sourceFiveDayCache.get(IndicatorUtils.getFiveDayCacheKey(counterId, count, land));
        }
        return getSourceKlineCache(counterId, klineType, count, land);
    }

    public boolean checkSourceDataExist(String counterId, int klineType, int count, int tradeSession, boolean land) {
        String data = getSourceData(counterId, klineType, count, tradeSession, land);
        return data != null && !data.isEmpty();
    }

    /** The member's trades of the counter in the bars of the type (/v1/quote/history_trades), then the watchers are told. */
    public void getKlineDealPointFromNetOpenGL(String counterId, int klineType, boolean land) {
        SocialApi.api.getHistoryTrades(counterId, "", "200", String.valueOf(klineType), "").enqueue(new RequestCallback2<FPageResult<OrderPoints>>() {
            @Override
            public void onReqSuccess(FPageResult<OrderPoints> result) {
                OrderPointsOpenGL points = new OrderPointsOpenGL();
                points.counter_id = counterId;
                points.kline_type = klineType;
                if (result != null && result.getList() != null) {
                    points.points.addAll(result.getList());
                }
                orderPoints.put(typeKey(counterId, klineType), points);
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceBuySellInit(counterId, points, klineType, true);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }

    public OrderPointsOpenGL getOrderPoints(String counterId, int klineType) {
        return orderPoints.get(typeKey(counterId, klineType));
    }

    /** The member's trades in the bar of that time, or null. */
    public OrderPoints getDealPointInfo(String counterId, int klineType, long timestamp) {
        OrderPointsOpenGL points = getOrderPoints(counterId, klineType);
        if (points != null) {
            for (OrderPoints point : points.points) {
                if (point.timestamp == timestamp) {
                    return point;
                }
            }
        }
        return null;
    }

    /**
     * Loads the company events of the counter's K-lines (/v2/stock/activity/klines, category 2,
     * assumed; an event's type 1 dividend, 2 split, 3 reverse split, 4 report), grouped by bar time.
     */
    public void getStockActivityKlines(int klineType, String counterId, boolean land) {
        SocialApi.api.getActivityKlines(2, counterId).enqueue(new RequestCallback2<StockKlineMineInfo>() {
            @Override
            public void onReqSuccess(StockKlineMineInfo result) {
                KlineMilestoneInfo info = new KlineMilestoneInfo();
                info.counter_id = counterId;
                info.kline_type = klineType;
                Map<Long, KlineMilestoneWithTimestamp> byTime = new java.util.TreeMap<>();
                if (result != null && result.getMilestones() != null) {
                    for (StockKlineMineInfo.Milestone m : result.getMilestones()) {
                        long time = NumberUtils.parseLong(m.getTimestamp());
                        KlineMilestoneWithTimestamp group = byTime.get(time);
                        if (group == null) {
                            group = new KlineMilestoneWithTimestamp();
                            group.timestamp = time;
                            byTime.put(time, group);
                        }
                        KlineMilestone milestone = new KlineMilestone();
                        milestone.type = MILESTONE_TYPES[Math.max(0, Math.min(m.getType(), MILESTONE_TYPES.length - 1))];
                        milestone.title = milestone.type;
                        group.milestones.add(milestone);
                    }
                }
                info.milestones.addAll(byTime.values());
                milestones.put(typeKey(counterId, klineType), info);
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onStockActivityKlinesInit(info.milestones, info, true);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }

    private static final String[] MILESTONE_TYPES = {"Report", "Dividend", "Split", "ReverseSplit", "Report"};

    public KlineMilestoneInfo getKlineMilestoneInfo(String counterId, int klineType, boolean land) {
        return milestones.get(typeKey(counterId, klineType));
    }

    /** The events of the bar of that time, in one group, or null. */
    public List<List<KlineMilestone>> getKlineMilestoneGroup(String counterId, int klineType, long timestamp, boolean land) {
        KlineMilestoneInfo info = getKlineMilestoneInfo(counterId, klineType, land);
        if (info != null) {
            for (KlineMilestoneWithTimestamp group : info.milestones) {
                if (group.timestamp == timestamp) {
                    List<List<KlineMilestone>> out = new ArrayList<>();
                    out.add(group.milestones);
                    return out;
                }
            }
        }
        return null;
    }

    /** The shapes drawn on the counter's chart of the period (the engine's JSON), "{}" for none. */
    public String getSourceDrawData(String counterId, int klineType) {
        String shapes = sourceDrawCache.get(counterId + "_" + klineType);
        return shapes == null ? "{}" : shapes;
    }

    public void deleteDrawShape(int id, OperateDrawShapeCallback callback) {
        DrawShapeApi.service.deleteDrawShape(id).enqueue(new DrawShapeStored(callback));
    }

    /** Deletes every shape of the counter's chart of the period. */
    public void deleteDrawShapes(String counterId, String period) {
        sourceDrawCache.remove(counterId + "_" + period);
        DrawShapeApi.service.deleteDrawShapes(counterId, period).enqueue(new DrawShapeStored(() -> {
        }));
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

    /**
     * Loads the counter's minutes of the last five days into sourceFiveDayCache, by counter id (count,
     * the chart's K-line count, does not change the five days).
     */
    public void getSourceFiveDayMinute(String counterId, int count, boolean land) {
        TimelineApi.getHistoryTimeline(counterId, "", 60, AppConfig2.getInstance().getPrecision(), 5).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String minutes) {
                if (minutes != null) {
                    sourceFiveDayCache.put(counterId, minutes);
                }
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceFiveDayInit(counterId, minutes, minutes != null);
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceFiveDayInit(counterId, null, false);
                }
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

    /**
     * Loads a compared counter's K-lines into sourceKlineCache (key counter_type), then tells the
     * watchers (the stand-in serves the last bars only, so older ones are those again).
     */
    private void loadKlines(String counterId, int klineType, int count, String before, boolean prepend) {
        TimelineApi.service.klines(counterId, klineType, Math.max(count, 100)).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String klines) {
                if (klines == null) {
                    return;
                }
                sourceKlineCache.put(typeKey(counterId, klineType), klines);
                for (IKlineDataWatcher watcher : watchers) {
                    if (prepend) {
                        watcher.onSourceOverlayKlineLoadMoreInit(counterId, klines, true, klineType);
                    } else {
                        watcher.onOverlaySourceKlineInit(counterId, klines);
                    }
                }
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
                for (IKlineDataWatcher watcher : watchers) {
                    watcher.onSourceDrawShapeInit(counterId, period, shapes);
                }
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
            callback.onFail();
        }
    }
}
