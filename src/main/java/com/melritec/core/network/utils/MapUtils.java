package com.melritec.core.network.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/** Flattens a param value into sorted key/value pairs for the signature text. */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * An array gives "name[0]", "name[1]" ... entries; an object gives its own fields; any other
     * value gives one entry under [name].
     */
    public static TreeMap<String, Object> toTreeMap(Object value, String name) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Object[]) {
            Object[] items = (Object[]) value;
            for (int i = 0; i < items.length; i++) {
                map.put(name + "[" + i + "]", JSON.toJSON(items[i]));
            }
            return map;
        }
        Object json = JSON.toJSON(value);
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        } else if (json != null) {
            map.put(name, json);
        }
        return map;
    }
}
