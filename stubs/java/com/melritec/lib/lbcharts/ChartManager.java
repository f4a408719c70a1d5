// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the engine's entry
// point. So far: its indicator-script parser, its drawing-record store, the release of a page's
// charts, and per chart view its listeners, its settings and its points (the data handed in: its
// timeshares' minutes, day after day, or a "list" of K-lines; then each pushed point: on day K-lines
// a push in the last bar's day moves that bar, a later one starts a bar; else a push in the last
// point's minute replaces it, a later one is added), the shapes drawn on it and its marker images.
// The rendering itself is not here: build, sync, refresh and render requests draw nothing.
package com.melritec.lib.lbcharts;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.lib.lbcharts.configure.ConfigHolder;
import com.melritec.lib.lbcharts.model.DrawConfigInfo;
import com.melritec.lib.xgchart.XGSurfaceView;
import com.melritec.lib.xgchart.render.RenderListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import chartcallback.ChartEventListener;
import chartcallback.ChartStateListener;
import com.melritec.lib.xgchart.render.XGRenderCallback;

public class ChartManager {
    private static final ChartManager INSTANCE = new ChartManager();
    private final ScriptEngine scriptEngine = new ScriptEngine();
    private final DrawManager drawManager = new DrawManager();
    private final NativeBridge nativeBridge = new NativeBridge(this);
    private final Map<Integer, ChartState> charts = new ConcurrentHashMap<>();

    static class ChartState {
        XGSurfaceView view;
        RenderListener renderListener;
        ChartEventListener chartListener;
        ConfigHolder config;
        final List<JSONObject> points = new ArrayList<>();
        String tradedayConfig;
        XGRenderCallback renderCallback;
        ChartStateListener drawCallback;
        final DrawConfigInfo draw = new DrawConfigInfo();
        String uiConfigData;
        String indicators;
        String drawShapes = "{}";
        int mainType;
        int subType;
        /** The point a long press highlights; -1 for none. */
        int highlighted = -1;
        final Map<Integer, Bitmap> markers = new ConcurrentHashMap<>();
        /** The compared counters' data (chartDataType 1), by counter id. */
        final Map<String, JSONObject> overlays = new ConcurrentHashMap<>();
    }

    private final Charts chartsApi = new Charts(this);

    ChartState state(int viewId) {
        return charts.computeIfAbsent(viewId, id -> new ChartState());
    }

    public static ChartManager getInstance() {
        return INSTANCE;
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public DrawManager getDrawManager() {
        return drawManager;
    }

    public NativeBridge getNativeBridge() {
        return nativeBridge;
    }

    public XGSurfaceView createChartView(Context context, int viewId) {
        ChartState state = state(viewId);
        state.view = new XGSurfaceView(context);
        state.view.setViewId(viewId);
        return state.view;
    }

    /** The chart's settings and drawing calls, by chart view id. */
    public Charts getCharts() {
        return chartsApi;
    }

    /** The callback hears the renderer is ready once the view runs its queued events, and each size change. */
    public void registerRenderCallback(int viewId, XGRenderCallback callback) {
        ChartState state = state(viewId);
        state.renderCallback = callback;
        if (state.view != null) {
            state.view.post(() -> callback.onRenderInited(viewId));
        }
    }

    public void registerDrawCallback(int viewId, ChartStateListener callback) {
        state(viewId).drawCallback = callback;
    }

    /** The view's size changed: its render callback hears it. */
    public void onSurfaceChanged(int viewId, int width, int height) {
        ChartState state = state(viewId);
        if (state.renderCallback != null) {
            state.renderCallback.onSurfaceChanged(width, height);
        }
    }

    /** A tap in draw mode at (x, y) dp: the next control point of the shape being drawn, if one is. */
    public boolean drawTap(int viewId, float x, float y) {
        return chartsApi.addControlPoint(viewId, x, y);
    }

    /** Loads the images and fonts the renderer needs; none here. */
    public void initResources(int viewId, Context context) {
    }

    /** Builds the chart's drawing from its settings and data; nothing is drawn here. */
    public void buildCharts(int viewId) {
    }

    /** Drops the chart's built drawing (its layout) before the next build; nothing is kept here. */
    public void resetCharts(int viewId) {
    }

    /** Runs the action on the chart's render thread (queued on its view), or at once without a view. */
    public void runWithChart(int viewId, Runnable action) {
        ChartState state = state(viewId);
        if (state.view != null) {
            state.view.queueEvent(action);
        } else {
            action.run();
        }
    }

    /** The image drawn for a marker id (company events on K-lines). */
    public void setMarkerBitmap(int viewId, int markerId, Bitmap bitmap, int width, int height) {
        state(viewId).markers.put(markerId, bitmap);
    }

    /** The chart's content size in dp: its points times the point width, and its height. */
    public int[] getContentSize(int viewId) {
        ChartState state = state(viewId);
        float itemWidth = state.config != null && state.config.uiConfig != null ? state.config.uiConfig.item_width : 0f;
        int height = state.config != null && state.config.uiConfig != null ? state.config.uiConfig.height : 0;
        synchronized (state) {
            return new int[]{Math.round(state.points.size() * itemWidth), height};
        }
    }

    /** The counters overlaid on the chart (compared), by counter id. */
    public java.util.Set<String> getOverlayCounters(int viewId) {
        return state(viewId).overlays.keySet();
    }

    /** The points the chart holds (minutes or K-lines, JSON as handed in). */
    public List<JSONObject> getPoints(int viewId) {
        ChartState state = state(viewId);
        synchronized (state) {
            return new ArrayList<>(state.points);
        }
    }

    /** The listener hears that the view's renderer is ready once the view runs its queued events. */
    public void setRenderListener(int viewId, RenderListener listener) {
        ChartState state = state(viewId);
        state.renderListener = listener;
        if (state.view != null) {
            state.view.post(() -> listener.onRenderReady(viewId));
        }
    }

    public void setChartListener(int viewId, ChartEventListener listener) {
        state(viewId).chartListener = listener;
    }

    /**
     * A long press at x (dp from the chart's left; xPx in pixels) highlights the point in whose slot
     * it falls (the first or last when outside them) and the listener hears it; false without points.
     */
    public boolean highlight(int viewId, float x, float xPx) {
        ChartState state = state(viewId);
        int count = state.points.size();
        float itemWidth = state.config != null && state.config.uiConfig != null ? state.config.uiConfig.item_width : 0f;
        if (count == 0 || itemWidth <= 0) {
            return false;
        }
        state.highlighted = Math.max(0, Math.min(count - 1, (int) (x / itemWidth)));
        if (state.chartListener != null) {
            state.chartListener.onHighlight(state.highlighted, xPx);
        }
        return true;
    }

    /** The finger is lifted: nothing is highlighted and the listener hears it. */
    public void dismissHighlight(int viewId) {
        ChartState state = state(viewId);
        state.highlighted = -1;
        if (state.chartListener != null) {
            state.chartListener.onHighlightDismiss();
        }
    }

    /** Drops the chart view's listeners (the owner's view is gone). */
    public void removeListener(int viewId, Object owner) {
        ChartState state = charts.get(viewId);
        if (state != null) {
            if (state.renderListener == owner) state.renderListener = null;
            if (state.chartListener == owner) state.chartListener = null;
        }
    }

    /** The width of the chart's data in dp: its points times the point width of its settings. */
    public float[] getDataSize(int viewId) {
        ChartState state = state(viewId);
        float itemWidth = state.config != null && state.config.uiConfig != null ? state.config.uiConfig.item_width : 0f;
        return new float[]{state.points.size() * itemWidth};
    }

    /**
     * Takes the settings and data: chartData (its timeshares' minutes, or its list) replaces the points, a
     * pushed point is merged; then the update callback runs.
     */
    public void updateConfig(ConfigHolder holder) {
        ChartState state = state(holder.lbChartViewId);
        synchronized (state) {
            if (holder.uiConfig == null && state.config != null) {
                holder.uiConfig = state.config.uiConfig;
            }
            if (holder.quoteConfig == null && state.config != null) {
                holder.quoteConfig = state.config.quoteConfig;
            }
            state.config = holder;
            if (holder.chartDataType == 1 && holder.chartData != null) {
                JSONObject overlay = holder.chartData.trim().startsWith("{") ? JSON.parseObject(holder.chartData) : null;
                if (overlay != null && overlay.getString("counter_id") != null) {
                    state.overlays.put(overlay.getString("counter_id"), overlay);
                }
            } else if (holder.chartData != null) {
                state.points.clear();
                JSONObject data = holder.chartData.trim().startsWith("{") ? JSON.parseObject(holder.chartData) : null;
                JSONArray timeshares = data == null ? null : data.getJSONArray("timeshares");
                JSONArray minutes = timeshares != null ? new JSONArray() : data == null ? null : data.getJSONArray("list");
                for (int i = 0; timeshares != null && i < timeshares.size(); i++) {
                    minutes.addAll(timeshares.getJSONObject(i).getJSONArray("minutes"));
                }
                if (minutes != null) {
                    for (int i = 0; i < minutes.size(); i++) {
                        state.points.add(minutes.getJSONObject(i));
                    }
                }
            }
            if (holder.pushData != null && holder.pushData.trim().startsWith("{")) {
                JSONObject push = JSON.parseObject(holder.pushData);
                int last = state.points.size() - 1;
                if (holder.mainDataType == 1 && holder.subDataType == 1000) {
                    pushDayBar(state.points, push);
                } else if (last >= 0 && state.points.get(last).getLongValue("timestamp") / 60 == push.getLongValue("timestamp") / 60) {
                    state.points.set(last, push);
                } else {
                    state.points.add(push);
                }
            }
        }
        if (holder.mConfigUpdateCallback != null) {
            holder.mConfigUpdateCallback.run();
        }
    }

    /**
     * A push on day K-lines (timestamps in s, prices as strings): in the last bar's day it moves that
     * bar (its close the price, its high and low widened, its volume and turnover the day's totals the
     * push carries); on a later day it starts a bar at the price.
     */
    private static void pushDayBar(List<JSONObject> bars, JSONObject push) {
        BigDecimal price = push.getBigDecimal("price");
        long day = push.getLongValue("timestamp") / 86_400;
        int last = bars.size() - 1;
        JSONObject bar;
        if (last >= 0 && bars.get(last).getLongValue("timestamp") / 86_400 == day) {
            bar = (JSONObject) bars.get(last).clone();
            bars.set(last, bar);
        } else {
            bar = new JSONObject();
            bar.put("timestamp", day * 86_400);
            bar.put("open", price.toPlainString());
            bar.put("high", price.toPlainString());
            bar.put("low", price.toPlainString());
            bars.add(bar);
        }
        bar.put("close", price.toPlainString());
        bar.put("high", price.max(bar.getBigDecimal("high")).toPlainString());
        bar.put("low", price.min(bar.getBigDecimal("low")).toPlainString());
        bar.put("amount", push.getString("amount"));
        bar.put("balance", push.getString("balance"));
    }

    JSONObject lastPoint(int viewId) {
        ChartState state = state(viewId);
        synchronized (state) {
            return state.points.isEmpty() ? null : state.points.get(state.points.size() - 1);
        }
    }

    /** Takes the settings the last update gave for drawing; nothing is drawn here. */
    public void syncConfig(int viewId) {
    }

    public void refreshData(int viewId) {
    }

    /** Asks for a frame: the view is invalidated (it draws nothing). */
    public void requestRender(int viewId) {
        ChartState state = charts.get(viewId);
        if (state != null && state.view != null) {
            state.view.postInvalidate();
        }
    }

    /** Releases what the engine holds for the charts of this owner (a page); it holds none here. */
    public void release(Object owner) {
    }
}
