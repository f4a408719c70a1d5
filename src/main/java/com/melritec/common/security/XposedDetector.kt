/*
 * Holds four independent, stateless probes for Xposed, each returning a Boolean. They check known
 * file paths, two system properties read by reflection, the frames of the current call stack, and
 * whether the bridge class can be loaded. SecurityDeviceUtil.isXposedHooked combines them with ||.
 */
package com.melritec.common.security

import java.io.File

object XposedDetector {

    private const val XPOSED_HELPERS_CLASS = "de.robv.android.xposed.XposedHelpers"
    private const val XPOSED_BRIDGE_CLASS = "de.robv.android.xposed.XposedBridge"
    private const val XPOSED_INSTALLER_PACKAGE = "de.robv.android.xposed.installer"
    private const val XPOSED_JAR_NAME = "XposedBridge.jar"

    // 1. 检测可疑文件
    fun hasXposedFiles(): Boolean {
        val files = arrayOf(
            "/data/app/de.robv.android.xposed.installer-1/base.apk",
            "/data/app/de.robv.android.xposed.installer-2/base.apk",
            "/data/xposed/modules.conf",
            "/data/xposed/xposed.prop",
            "/system/framework/XposedBridge.jar",
            "/system/bin/app_process32_xposed",
            "/system/bin/app_process64_xposed"
        )
        // True as soon as any one of the listed paths exists.
        return files.any { File(it).exists() }
    }

    // 2. 检测系统属性
    fun hasXposedSystemProps(): Boolean {
        val props = arrayOf(
            "ro.build.selinux",
            "dalvik.vm.extra.opts"
        )
        try {
            // SystemProperties is reached by reflection. get(String) is static, so it is invoked
            // with a null receiver.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java)
            for (prop in props) {
                val value = getMethod.invoke(null, prop) as String
                // Only the two spellings "xposed" and "Xposed" match. A reflection failure is
                // caught and the method returns false.
                if (value.contains("xposed") || value.contains("Xposed")) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.message
        }
        return false
    }

    // 3. 检测调用栈
    fun hasXposedStackTrace(): Boolean {
        try {
            // Throwing and catching a local exception captures the current call stack. A frame
            // whose class name contains the bridge class name means that class is on the calling
            // path.
            throw Exception("Stack Trace Test")
        } catch (e: Exception) {
            return e.stackTrace.any { it.className.contains(XPOSED_BRIDGE_CLASS) }
        }
    }

    // 4. 检测 Xposed 类
    fun hasXposedClass(): Boolean {
        return try {
            // This succeeds only if the bridge class is loadable here. A ClassNotFoundException
            // falls into the catch and returns false.
            Class.forName(XPOSED_BRIDGE_CLASS)
            true
        } catch (e: Exception) {
            false
        }
    }

}
