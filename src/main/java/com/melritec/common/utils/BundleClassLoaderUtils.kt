package com.melritec.common.utils

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * Bundle 工具类，提供 Android 版本相关的 Bundle 处理功能
 */
object BundleClassLoaderUtils {

    /**
     * 修复 savedInstanceState 的 classloader
     *
     * @param bundle 要修复 classloader 的 Bundle
     * @param context 用于获取正确 classloader 的 Context
     */
    @JvmStatic
    fun fixClassLoaders(context: Context?, bundle: Bundle?) {
        if (bundle == null || context == null || !needsClassLoaderFix()) return
        // Uses the class loader of the context's class.
        bundle.classLoader = context::class.java.classLoader
        // 检查嵌套的 Bundle 对象
        val serializableMap =
            bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        // Only direct Bundle values under this key get the loader; deeper nesting and non-Bundle
        // values are left alone.
        serializableMap?.keySet()?.forEach { key ->
            val savedBundle = serializableMap.get(key) as? Bundle ?: return@forEach
            savedBundle.classLoader = context::class.java.classLoader
        }
    }

    /**
     * 检查当前 Android 版本是否需要修复 classloader
     * Android Q (API 29) 和 Android P (API 28) 需要修复
     */
    fun needsClassLoaderFix(): Boolean {
        // True only on API 28 and 29.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.P
    }
}
