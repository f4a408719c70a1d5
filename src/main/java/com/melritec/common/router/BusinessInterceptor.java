/*
 * Contract for per-route business checks. getKey gives the route path to match, and handle settles
 * navigation by calling either interrupt or resume on its callback.
 */
package com.melritec.common.router;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 业务拦截器
 */
public interface BusinessInterceptor {

    /**
     * 拦截的类key，即匹配路由的key，一般为路由path
     */
    String getKey();

    /**
     * 业务拦截回调接口，内部处理拦截需求,处理完成后回调,在非拦截情况下，通过callback.resume();通知调用端完成流程
     */
    void handle(@Nullable Bundle bundle, @NonNull Callback2 callback);

    interface Callback2 {

        void interrupt(String tag);

        void resume();
    }
}
