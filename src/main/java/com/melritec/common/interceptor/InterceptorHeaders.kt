package com.melritec.common.interceptor

import android.os.Build
import com.melritec.core.uitls.AppUtils

/** The headers every request of the app carries (platform, app version, device and user agent). */
object InterceptorHeaders {
    @JvmStatic
    fun getHeaders(): Map<String, String> = mapOf(
        "x-platform" to "android",
        "x-app-version" to AppUtils.getVersionName(),
        "x-device-id" to AppUtils.getDeviceId(),
        "User-Agent" to "LongBridge/${AppUtils.getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
    )
}
