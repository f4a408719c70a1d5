package com.melritec.market.config.entity;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The user's indicator settings as the server keeps them: one entry per key (an indicator id, or
 * one of the sort and selection keys), each with the user's data (configs, charts, params).
 */
public class IndicatorConfig {

    public Map<String, JSONObject> params;

    private JSONObject userData(String key) {
        if (params == null || params.get(key) == null) {
            return null;
        }
        return params.get(key).getJSONObject("user_data");
    }

    private String userDataField(String key, String field) {
        JSONObject userData = userData(key);
        if (userData == null || userData.get(field) == null) {
            return "";
        }
        Object value = userData.get(field);
        return value instanceof String ? (String) value : JSONObject.toJSONString(value);
    }

    /** The indicator's user data as a JSON object string, "" when the user has none. */
    public String getConfig(String indicatorId) {
        JSONObject userData = userData(indicatorId);
        return userData == null ? "" : userData.toJSONString();
    }

    public String getParams(String type) {
        return userDataField(type, "params");
    }

    public String getCharts(String type) {
        return userDataField(type, "charts");
    }

    /** {"selected_id":[...],"unselected_id":[...]} of the main or deputy chart. */
    public String getSelectedIndexes(boolean isMain) {
        return userDataField(isMain ? "LBChartsSelectedKey_Main" : "LBChartsSelectedKey_Sub", "configs");
    }

    /** The ids in the user's order, as a JSON array string. */
    public String getIndicatorSortedConfig(boolean isMain) {
        return userDataField(isMain ? "LBChartSortKey_Main" : "LBChartSortKey_Sub", "configs");
    }
}
