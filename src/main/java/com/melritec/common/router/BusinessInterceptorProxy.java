/*
 * Router interceptor that forwards each navigation to the BusinessInterceptor registered under
 * that exact route path. A static map keyed by getKey holds the handlers. process passes the
 * postcard extras to the handler and turns its interrupt or resume into the router callback. Paths
 * without a handler continue unchanged. dispatch runs a handler outside navigation, with null
 * extras and a callback that ignores both outcomes, and returns whether a handler was found.
 */
package com.melritec.common.router;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 业务拦截器代理类
 */
@Interceptor(name = "business", priority = 4)
public class BusinessInterceptorProxy implements IInterceptor {

    private static ArrayMap<String, BusinessInterceptor> handlers;

    static {
        handlers = new ArrayMap<>();
    }

    public static void register(BusinessInterceptor businessInterceptor) {
        if (businessInterceptor == null) return;

        // ArrayMap.put replaces any handler already stored under the same key, so each path has at
        // most one handler.
        handlers.put(businessInterceptor.getKey(), businessInterceptor);
    }

    public static boolean dispatch(String path) {
        if (path == null) return false;

        BusinessInterceptor businessInterceptor = handlers.get(path);
        if (businessInterceptor == null) return false;

        businessInterceptor.handle(null, new BusinessInterceptor.Callback2() {
            @Override
            public void interrupt(String msg) {}

            @Override
            public void resume() {}
        });
        return true;
    }

    public static void unregister(BusinessInterceptor businessInterceptor) {
        if (businessInterceptor == null) return;

        // Removal is by key, so this drops whatever handler currently sits under that key, even
        // one that a different instance registered.
        handlers.remove(businessInterceptor.getKey());
    }


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (path == null) {
            callback.onContinue(postcard);
            return;
        }

        // Matching is exact on the full path. Once a handler is found, only its resume or
        // interrupt call reaches the router callback from here.
        BusinessInterceptor businessInterceptor = handlers.get(path);

        if (businessInterceptor != null) {
            businessInterceptor.handle(
                    postcard.getExtras(),
                    new BusinessInterceptor.Callback2() {
                        @Override
                        public void interrupt(String msg) {
                            // A null message becomes an empty string, so the Throwable always has
                            // a message.
                            callback.onInterrupt(new Throwable(msg == null ? "" : msg));
                        }

                        @Override
                        public void resume() {
                            callback.onContinue(postcard);
                        }
                    });
            return;
        }

        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {}
}
