package com.melritec.libtrack.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** A performance measure to track: its type (e.g. a page's load or render time), what it measured, the value and extra fields. */
public class PerFormanceTrackerData extends BaseTrackerData {
    public String type;
    public String object;
    public String value;
    public String msg;
    public Map<String, String> ext;

    @Override
    public String getTrackerType() {
        return "lb_performance";
    }

    @Override
    public String generateTraceJson() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("object", object);
        json.put("value", value);
        json.put("msg", msg);
        json.put("ext", ext);
        return JSON.toJSONString(json);
    }
}
