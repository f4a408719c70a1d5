package com.melritec.core.cache;

import com.melritec.core.network.ApiCall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import callback.ReqCallback;

/**
 * Requests whose last answer is kept (per request, for this run) so a screen can show it at once.
 * Modes: 0 asks the server only; 3 hands over the kept answer first (isCache true) and then the
 * server's; 4 hands over the kept answer when there is one and asks the server only when there is
 * none. Every answer from the server replaces the kept one.
 */
public final class CacheRequestHelper {

    public static final int MODE_NETWORK = 0;
    public static final int MODE_CACHE_THEN_NETWORK = 3;
    public static final int MODE_CACHE_ELSE_NETWORK = 4;

    private static final Map<String, Object> answers = new ConcurrentHashMap<>();

    private CacheRequestHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void request(int mode, ApiCall<T> call, ReqCallback<T> callback) {
        String key = call.getCacheKey();
        T kept = (T) answers.get(key);
        if (kept != null && (mode == MODE_CACHE_THEN_NETWORK || mode == MODE_CACHE_ELSE_NETWORK)) {
            callback.onReqSuccess(true, kept);
            if (mode == MODE_CACHE_ELSE_NETWORK) {
                return;
            }
        }
        call.enqueue(new ReqCallback<T>() {
            @Override
            public void onReqSuccess(T result) {
                if (result != null) {
                    answers.put(key, result);
                }
                callback.onReqSuccess(false, result);
            }

            @Override
            public void onReqFailed(int code, String message) {
                callback.onReqFailed(code, message);
            }

            @Override
            public void onReqFinish() {
                callback.onReqFinish();
            }
        });
    }

    /** Forgets the kept answer of the request. */
    public static void clear(ApiCall<?> call) {
        answers.remove(call.getCacheKey());
    }
}
