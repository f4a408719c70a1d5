// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the engine's native
// side, asked for what a chart holds. Answers are JSON, as the engine gives them.
package com.melritec.lib.lbcharts;

import com.alibaba.fastjson.JSONObject;

public class NativeBridge {
    private final ChartManager manager;

    NativeBridge(ChartManager manager) {
        this.manager = manager;
    }

    /** The chart's last data point, as {"minute": point}; "{}" when it has none. */
    public String getCurrentLastDataInfo(int viewId) {
        JSONObject last = manager.lastPoint(viewId);
        JSONObject info = new JSONObject();
        if (last != null) {
            info.put("minute", last);
        }
        return info.toJSONString();
    }

    /** The point a long press highlights (as Charts gives it); "{}" while none is. */
    public String getCurrentHighlightedInfo(int viewId) {
        return manager.state(viewId).highlighted < 0 ? "{}" : manager.getCharts().getCurrentHighlightedInfo(viewId);
    }

    /** The trading days configuration (market configure's tradeday_config) the chart lays its axis by. */
    public void setChartsTradedayConfig(int viewId, String config) {
        manager.state(viewId).tradedayConfig = config;
    }
}
