// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the engine's entry
// point. So far: its indicator-script parser, its drawing-record store, the release of a page's
// charts, and per chart view its listeners, its settings and its minute points (the data handed in,
// then each pushed point: a push in the last point's minute replaces it, a later one is added). The
// rendering itself is not here: sync, refresh and render requests draw nothing.
package com.melritec.lib.lbcharts;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.lib.lbcharts.configure.ConfigHolder;
import com.melritec.lib.xgchart.XGSurfaceView;
import com.melritec.lib.xgchart.render.RenderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import chartcallback.ChartEventListener;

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
    }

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
        return state.view;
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
     * Takes the settings and data: chartData (its first timeshare's minutes) replaces the points, a
     * pushed point is merged; then the update callback runs.
     */
    public void updateConfig(ConfigHolder holder) {
        ChartState state = state(holder.lbChartViewId);
        synchronized (state) {
            state.config = holder;
            if (holder.chartData != null) {
                state.points.clear();
                JSONObject data = JSON.parseObject(holder.chartData);
                JSONArray timeshares = data == null ? null : data.getJSONArray("timeshares");
                JSONArray minutes = timeshares == null || timeshares.isEmpty() ? null : timeshares.getJSONObject(0).getJSONArray("minutes");
                if (minutes != null) {
                    for (int i = 0; i < minutes.size(); i++) {
                        state.points.add(minutes.getJSONObject(i));
                    }
                }
            }
            if (holder.pushData != null) {
                JSONObject push = JSON.parseObject(holder.pushData);
                int last = state.points.size() - 1;
                if (last >= 0 && state.points.get(last).getLongValue("timestamp") / 60 == push.getLongValue("timestamp") / 60) {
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
