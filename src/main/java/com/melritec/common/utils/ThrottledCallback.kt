/*
 * Runs the callback when forced, when the interval has passed, or when the network is unavailable,
 * and records that time. lastInvokeTime starts at 0, so the first call always runs.
 */
package com.melritec.common.utils

import appcontext.AppContextHolder
import com.melritec.core.uitls.NetworkUtils

/**
 * 封装了 Callback 的函数，添加了调用间隔节流, 通过 needForceRefresh 控制强制调用
 */
class ThrottledCallback<T>(private val needForceRefresh: Boolean, private val intervalSeconds: Int = 60, val callback: (T?) -> Unit) {
    private var lastInvokeTime: Long = 0

    fun invokeThrottled(data: T? = null): Boolean {
        // 判断是否在限定的时间间隔内或网络不可用情况
        if (needForceRefresh || (System.currentTimeMillis() - lastInvokeTime >= intervalSeconds * 1000) || !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            lastInvokeTime = System.currentTimeMillis() // 更新最后调用时间
            callback.invoke(data)
            return true
        }
        return false
    }
}
