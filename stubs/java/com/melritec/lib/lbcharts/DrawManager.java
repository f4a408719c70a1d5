// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the store of drawing
// records (shapes drawn on a chart) per chart view: the shapes finished since the last save (created)
// and those changed (edited), as JSON records {shape_type, shape_data{control_points}}.
package com.melritec.lib.lbcharts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DrawManager {
    private final Map<Integer, JSONArray> created = new ConcurrentHashMap<>();
    private final Map<Integer, JSONArray> edited = new ConcurrentHashMap<>();

    public String createdRecordList(int drawType) {
        JSONArray list = created.get(drawType);
        return list == null ? "[]" : list.toJSONString();
    }

    public String editedRecordList(int drawType) {
        JSONArray list = edited.get(drawType);
        return list == null ? "[]" : list.toJSONString();
    }

    public void drawClearCompleteEditRecord(int drawType) {
        edited.remove(drawType);
    }

    void addCreated(int drawType, JSONObject record) {
        created.computeIfAbsent(drawType, k -> new JSONArray()).add(record);
    }

    /** The drawing state of this chart view, as DrawConfigInfo JSON. */
    public String getCurrentDrawShapeConfig(int drawType) {
        return JSON.toJSONString(ChartManager.getInstance().state(drawType).draw);
    }
}
