package com.melritec.core.uitls;

import com.alibaba.fastjson.JSON;

/** JSON to and from objects; input that does not parse gives null. */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /** A JSON object text as an org.json object; empty when it does not parse. */
    public static org.json.JSONObject parseObject(String json) {
        try {
            return new org.json.JSONObject(json);
        } catch (Exception e) {
            return new org.json.JSONObject();
        }
    }

    /** JSON text as the given (generic) type, e.g. a TypeReference's getType(); null when it does not parse. */
    public static <T> T fromJson(String json, java.lang.reflect.Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** A JSON object text as a map of its fields' texts, or null when it does not parse. */
    public static java.util.HashMap<String, String> toStringMap(String json) {
        return fromJson(json, new com.alibaba.fastjson.TypeReference<java.util.HashMap<String, String>>() {
        }.getType());
    }

    /** The text as an org.json object; an empty one when it is empty or not an object. */
    public static org.json.JSONObject toJSONObject(String json) {
        org.json.JSONObject object = parseJsonObject(json);
        return object == null ? new org.json.JSONObject() : object;
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /** A JSON array text as a list of [clazz], or null when it does not parse. */
    public static <T> java.util.List<T> parseArray(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /** The text as an org.json object, or null when it is empty or not an object. */
    public static org.json.JSONObject parseJsonObject(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** A JSON object text as a map of its fields' texts; empty when it does not parse. */
    public static java.util.HashMap<String, String> jsonToMap(String json) {
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        try {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            if (object != null) {
                for (java.util.Map.Entry<String, Object> entry : object.entrySet()) {
                    map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /** A JSON object text as a map of its values; empty when it does not parse. */
    public static java.util.HashMap<String, Object> toMap(String json) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        try {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            if (object != null) {
                map.putAll(object);
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /** The texts of a JSON array's items; empty for null. */
    public static java.util.List<String> toStringList(org.json.JSONArray array) {
        java.util.List<String> list = new java.util.ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /** The JSON object as a map (as toMap(String)). */
    public static java.util.HashMap<String, Object> toMap(org.json.JSONObject json) {
        return toMap(json == null ? null : json.toString());
    }
}
