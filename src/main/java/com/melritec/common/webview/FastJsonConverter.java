/*
 * toMap and toList call each other through convert, walking the tree depth first. Each nested
 * fastjson object or array is replaced by a new HashMap or ArrayList. Other values, null included,
 * stay the same objects.
 */
package com.melritec.common.webview;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** fastjson objects and arrays as plain maps and lists (nested ones too), for request parameters. */
final class FastJsonConverter {

    private FastJsonConverter() {
    }

    static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            map.put(entry.getKey(), convert(entry.getValue()));
        }
        return map;
    }

    static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (Object item : array) {
            list.add(convert(item));
        }
        return list;
    }

    /**
     * Only the two fastjson container types are converted, and each level of nesting adds one
     * level of recursion.
     */
    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value;
    }
}
