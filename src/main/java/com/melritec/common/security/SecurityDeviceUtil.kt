/*
 * Detects signs of a rooted device, risky apps or Xposed hooking, and shows a one-button warning
 * dialog when any sign is found. init and showNotice run checkAndShowNotice on a background pool.
 * That calls hasSecurityRisk, and when it reports risk, the dialog is posted to the main thread.
 * Each of the three checks stores its first result in a nullable field, and later calls return
 * that stored answer. logoutIfLoggedIn checks the login state through AccountService, shows the
 * welcome page, clears the local login and then sends the logout request.
 */
package com.melritec.common.security

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.api.AppApi
import com.melritec.common.R
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.dialog.CommonDialog2
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.LogUtils
import callback.RequestCallback2
import java.io.File

/**
 * Utility class to check if the device is rooted, hooked by Xposed, or has risky apps.
 * Also provides a method to show a notice if any of these conditions are met.
 */
object SecurityDeviceUtil {
    private const val TAG = "SecurityDeviceUtil"

    // 缓存初始化结果
    private var rootCache: Boolean? = null
    /**
     * Null means hasAppRisk has not run yet. Once set, the value from AppRiskChecker is reused for
     * the lifetime of this object.
     */
    private var appCache: Boolean? = null
    /**
     * Same caching rule as appCache, filled by the first isXposedHooked call from the four
     * XposedDetector probes.
     */
    private var xposedCache: Boolean? = null
    /**
     * True when either of the two fixed paths exists. Any exception thrown while probing is
     * printed and counts as not present.
     */
    private fun isMagiskPresent(): Boolean {
        return try {
            val f = File("/sbin/.magisk")      // 常见 systemless 痕迹
            val g = File("/data/adb/magisk")   // 另一种常见痕迹
            f.exists() || g.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Check if the device is rooted, hooked by Xposed, or has risky apps.
     */
    @JvmStatic
    fun hasSecurityRisk(context: Context): Boolean {
        return try {
            // || stops at the first true result. For example, when isRooted is true, hasAppRisk
            // and isXposedHooked are not run in this call, so their caches stay null.
            val isRiskEnvironment = isRooted() || hasAppRisk(context) || isXposedHooked(context)
            isRiskEnvironment
        } catch (e: Exception) {
            // A failure in any check is logged and treated as no risk, so no dialog is shown.
            LogUtils.error(TAG, "isRisks", e)
            false
        }
    }

    private fun logoutIfLoggedIn() {
        try {
            // The AccountService is resolved through the router each time it is used. A failed
            // cast throws, and the catch below logs it.
            val router = RouteTable.instance.getAccountService()
            // 检查是否已登录
            if (!(router.build().navigation() as AccountService).isLoggedIn()) {
                LogUtils.debug(TAG, "Already logged out, skip logout process")
                return
            }
            // 跳转到欢迎页
            RouteTable.instance.showWelcome().navigate()
            // 清除登录信息
            (router.build().navigation() as AccountService).logout()
            // 调用登出 API
            AppApi.api.logout().enqueue(LogoutCallback())
        } catch (e: Exception) {
            LogUtils.error(TAG, "logoutAndRedirectIfLoggedIn error", e)
        }
    }

    /**
     * Only logs the server result. The local logout has already happened before the request is
     * sent, so neither outcome changes the login state.
     */
    private class LogoutCallback : RequestCallback2<Any?> {
        override fun onReqSuccess(data: Any?) {
            LogUtils.info(TAG, "Logout success")
        }

        override fun onReqFailed(code: Int, message: String?) {
            LogUtils.warn(TAG, "Logout failed: code=$code, message=$message")
        }
    }

    /** Checks the device off the main thread and shows the notice when it is at risk. */
    fun init(context: Context) {
        // The file and reflection probes run on IO_POOL. Only the dialog step comes back to the
        // main thread.
        ThreadUtils.IO_POOL.execute { checkAndShowNotice(context) }
    }

    /**
     * Check if the environment is unsafe and show a notice if needed.
     * @param context The context to use for checking unsafe environment.
     */
    private fun checkAndShowNotice(context: Context) {
        val isUnsafe = hasSecurityRisk(context)
        if (isUnsafe) {
            // The dialog is created on the main thread, and only when a risk was found.
            ThreadUtils.mainThread.post { showRootDialog(context) }
        }
    }

    private fun showRootDialog(context: Context) {
        // The check ran asynchronously, so the Activity may have closed in the meantime. A
        // non-Activity context skips this guard and goes straight to the dialog.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        val dialog = CommonDialog2(context)
        dialog.setTitleText(context.getString(R.string.device_root_detection_title))
        dialog.setContentText(context.getString(R.string.device_root_detection_content))
        // The single confirm button only dismisses the dialog. Nothing else happens after the
        // warning.
        dialog.setConfirmButton(
            context.getString(
                R.string.device_root_detection_button
            )
        ) { dismissDialog(dialog, it) }
        dialog.show()
    }

    private fun dismissDialog(dialog: CommonDialog2, v: View?) {
        dialog.dismiss()
    }

    /**
     * Each directory is joined with "su". For example, "/system/xbin/" becomes "/system/xbin/su".
     * The first existing file returns true. An exception leaves the loop, so the remaining paths
     * are not checked and the result is false.
     */
    private fun hasSuBinary(): Boolean {
        try {
            val suPaths = arrayOf(

                "/system/bin/",
                "/system/xbin/",
                "/sbin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/data/local/",
                "/system/sbin/",
                "/usr/bin/",
                "/vendor/bin/"
            )
            for (path in suPaths) {
                if (File("${path}su").exists()) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun hasAppRisk(context: Context): Boolean {
        if (appCache == null) appCache = AppRiskChecker.check(context)
        return appCache ?: false
    }

    fun isRooted(): Boolean {
        // A su binary or a magisk path both count as rooted. The combined answer is cached.
        if (rootCache == null) rootCache = (hasSuBinary() || isMagiskPresent())
        return rootCache ?: false
    }

    fun isXposedHooked(context: Context): Boolean {
        if (xposedCache == null)
            // The probes run in order with short-circuit ||: stack, class, files, then properties.
            xposedCache = XposedDetector.hasXposedStackTrace() ||
                XposedDetector.hasXposedClass() ||
                XposedDetector.hasXposedFiles() ||
                XposedDetector.hasXposedSystemProps()
        return xposedCache ?: false
    }

    fun showNotice(context: Context) {
        // This logs the cached value, which is still null if isRooted has not run yet.
        LogUtils.info(TAG, "showNotice isRoot: $rootCache")
        // The same flow as init, but submitted to ThreadUtils.ioExecutor.
        ThreadUtils.ioExecutor.submit {
            checkAndShowNotice(context)
        }
    }
}
