// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): a chart view's
// settings (trade days, look, type, indicators), its queries (point width, last point, visible
// range, highlighted point) worked out from the points it holds, and its drawing tools: a shape
// started with a type takes its control points from taps on the view (XGSurfaceView) and, once it
// has them all, is finished and kept as a created record (with the chart's counter and period) for
// the page to save.
package com.melritec.lib.lbcharts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.lib.lbcharts.model.DrawConfigInfo;
import com.melritec.lib.lbcharts.model.Record;

import java.util.List;

public class Charts {
    private final ChartManager manager;

    Charts(ChartManager manager) {
        this.manager = manager;
    }

    public void setChartsTradedayConfig(int viewId, String config) {
        manager.state(viewId).tradedayConfig = config;
    }

    public void setChartsUIConfigData(int viewId, String uiConfig) {
        manager.state(viewId).uiConfigData = uiConfig;
    }

    public void setChartType(int viewId, int mainType, int subType) {
        ChartManager.ChartState state = manager.state(viewId);
        state.mainType = mainType;
        state.subType = subType;
    }

    public void setChartsIndicators(int viewId, String indicators) {
        manager.state(viewId).indicators = indicators;
    }

    /** Takes the last update's settings for drawing (nothing is drawn here). */
    public void updateConfig(int viewId) {
        manager.syncConfig(viewId);
    }

    public void buildAndUpdateXGCharts(int viewId) {
        manager.buildCharts(viewId);
    }

    public float getItemWidth(int viewId) {
        ChartManager.ChartState state = manager.state(viewId);
        return state.config != null && state.config.uiConfig != null ? state.config.uiConfig.item_width : 0f;
    }

    /**
     * The last point's place in dp: x at the middle of the last point's slot, y where its close
     * stands between the highest high and the lowest low of the points on the chart's height;
     * {0, 0} without points.
     */
    public float[] getCurrentLastPoint(int viewId) {
        List<JSONObject> points = manager.getPoints(viewId);
        ChartManager.ChartState state = manager.state(viewId);
        if (points.isEmpty() || state.config == null || state.config.uiConfig == null) {
            return new float[]{0, 0};
        }
        double high = -Double.MAX_VALUE, low = Double.MAX_VALUE;
        for (JSONObject p : points) {
            high = Math.max(high, value(p, "high"));
            low = Math.min(low, value(p, "low"));
        }
        double close = value(points.get(points.size() - 1), "close");
        float itemWidth = state.config.uiConfig.item_width;
        float x = (points.size() - 0.5f) * itemWidth;
        float y = high > low ? (float) ((high - close) / (high - low) * state.config.uiConfig.height) : state.config.uiConfig.height / 2f;
        return new float[]{x, y};
    }

    private static double value(JSONObject point, String key) {
        return point.containsKey(key) ? point.getDoubleValue(key) : point.getDoubleValue("price");
    }

    /** The time range of the points shown, [first, last] in seconds, as JSON; "" without points. */
    public String getChartVisibleRange(int viewId) {
        List<JSONObject> points = manager.getPoints(viewId);
        if (points.isEmpty()) {
            return "";
        }
        return JSON.toJSONString(new long[]{points.get(0).getLongValue("timestamp"), points.get(points.size() - 1).getLongValue("timestamp")});
    }

    /**
     * The highlighted point (the one a long press holds, else the last) as HighLightInfo JSON: the
     * point as minute or K-line, with the point before it.
     */
    public String getCurrentHighlightedInfo(int viewId) {
        List<JSONObject> points = manager.getPoints(viewId);
        JSONObject info = new JSONObject();
        int index = manager.state(viewId).highlighted;
        if (index < 0 || index >= points.size()) {
            index = points.size() - 1;
        }
        if (index >= 0) {
            info.put(ChartManager.getInstance().state(viewId).mainType == 0 ? "minute" : "kline", points.get(index));
            if (index > 0) {
                info.put("pre_kline", points.get(index - 1));
            }
        }
        return info.toJSONString();
    }

    /** The saved shapes to draw (JSON), "{}" for none. */
    public void setDrawShapeData(int viewId, int subType, int index, String shapes) {
        manager.state(viewId).drawShapes = shapes == null ? "{}" : shapes;
    }

    /** Enters draw mode; no shape type is chosen yet. */
    public void drawStart(int viewId) {
        DrawConfigInfo draw = manager.state(viewId).draw;
        draw.is_creating_mode = true;
        draw.creating_record = null;
    }

    /**
     * Starts a shape of the type: it takes the control points its type needs (a horizontal line
     * one, a ray or segment two, a parallel channel three; others two).
     */
    public void drawStartWithConfig(int viewId, int shapeType, String color, int thick, int lineStyle, int longPressExit) {
        DrawConfigInfo draw = manager.state(viewId).draw;
        draw.is_creating_mode = true;
        Record record = new Record();
        record.shape_type = shapeType;
        record.total_control_points = shapeType == 1 ? 1 : shapeType == 5 ? 3 : 2;
        record.current_step = 1;
        draw.creating_record = record;
        draw.color = color;
        draw.thick = thick;
        draw.line_style = lineStyle;
    }

    /**
     * A tap at (x, y) dp in draw mode: the shape being made takes it as its next control point; with
     * all its points it is finished and kept as a created record (shape_type, shape_data with the
     * control points as JSON). Returns whether the tap was taken.
     */
    boolean addControlPoint(int viewId, float x, float y) {
        ChartManager.ChartState state = manager.state(viewId);
        Record record = state.draw.creating_record;
        if (!state.draw.is_creating_mode || record == null || record.finished) {
            return false;
        }
        record.control_points.add(new float[]{x, y});
        if (record.control_points.size() >= record.total_control_points) {
            record.finished = true;
            JSONObject shape = new JSONObject();
            if (state.config != null && state.config.quoteConfig != null) {
                shape.put("counter_id", state.config.quoteConfig.counter_id);
                shape.put("period", state.config.quoteConfig.kline_type);
            }
            shape.put("shape_type", record.shape_type);
            shape.put("shape_data", new JSONObject().fluentPut("control_points", JSON.toJSONString(record.control_points))
                    .fluentPut("color", state.draw.color).fluentPut("thick", state.draw.thick).fluentPut("line_style", state.draw.line_style));
            manager.getDrawManager().addCreated(viewId, shape);
        } else {
            record.current_step = record.control_points.size() + 1;
        }
        return true;
    }

    /** Deletes the shape being edited. */
    public void drawClearShape(int viewId) {
        DrawConfigInfo draw = manager.state(viewId).draw;
        draw.is_editing_mode = false;
        draw.editing_record = null;
    }

    /** Drops the finished shape from the drawing state (it stays a created record to save). */
    public void drawClearCompleteCreateRecord(int viewId) {
        manager.state(viewId).draw.creating_record = null;
    }

    public void drawClearCompleteEditRecord(int viewId) {
        manager.getDrawManager().drawClearCompleteEditRecord(viewId);
    }

    public void endDrawShape(int viewId) {
        DrawConfigInfo draw = manager.state(viewId).draw;
        draw.is_creating_mode = false;
        draw.is_editing_mode = false;
    }

    public void lockedDrawShape(int viewId, boolean locked) {
        manager.state(viewId).draw.locked = locked;
    }

    public String getCurrentDrawShapeConfig(int viewId) {
        return manager.getDrawManager().getCurrentDrawShapeConfig(viewId);
    }

    /** The saved shapes last handed in, as JSON. */
    public String getDrawShapeData(int viewId) {
        return manager.state(viewId).drawShapes;
    }
}
