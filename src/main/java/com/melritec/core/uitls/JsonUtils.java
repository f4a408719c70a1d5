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

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
