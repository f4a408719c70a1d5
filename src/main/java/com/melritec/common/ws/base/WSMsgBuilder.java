/*
 * Builds the JSON text for subscribe and unsubscribe requests. Each is an object with action "a"
 * and payload "p", which holds the topics array; a null or empty topic list yields an empty string
 * instead.
 */
package com.melritec.common.ws.base;

import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述： 长连接封装消息
 */

public class WSMsgBuilder {
    public static String buildSubMsg(String... topics) {
        if (CollectionUtils2.isArrayEmpty(topics)) {
            return "";
        }
        // LinkedHashMap iterates in insertion order, so a serializer that follows map order writes
        // "a" before "p".
        Map itemsParams = new LinkedHashMap<>();
        itemsParams.put("topics", topics);

        Map params = new LinkedHashMap<>();
        params.put("a", "sub");
        params.put("p", itemsParams);
        return JsonUtils.toJson(params);
    }

    /**
     * Same shape as buildSubMsg; only the action value "unsub" differs.
     */
    public static String buildUnSubMsg(String... topics) {
        if (CollectionUtils2.isArrayEmpty(topics)) {
            return "";
        }
        Map itemsParams = new LinkedHashMap<>();
        itemsParams.put("topics", topics);

        Map params = new LinkedHashMap<>();
        params.put("a", "unsub");
        params.put("p", itemsParams);
        return JsonUtils.toJson(params);
    }
}
