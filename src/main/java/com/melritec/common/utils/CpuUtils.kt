package com.melritec.common.utils

import android.os.Build

/** The device's processor: its hardware name and supported ABIs. */
object CpuUtils {
    @JvmStatic
    fun getCpuInfo(): String = Build.HARDWARE + " " + Build.SUPPORTED_ABIS.joinToString(",")
}
