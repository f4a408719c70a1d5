package com.melritec.core.uitls

import android.os.Build

/** Facts about the device the app runs on. */
object DeviceUtils {
    @JvmStatic
    fun isOppo(): Boolean = "oppo".equals(Build.MANUFACTURER, ignoreCase = true)
}
