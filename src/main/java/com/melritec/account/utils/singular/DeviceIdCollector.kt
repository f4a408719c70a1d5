/*
 * Gathers several advertising and device identifiers off the main thread and returns them together
 * as DeviceIdInfo. Each getter logs and returns null on failure, so one missing identifier leaves
 * the others intact. getAsid turns the callback-based App Set task into a suspend call by passing
 * its continuation to FunctionSuccessListener, AsidSuccessCallback and AsidFailureListener, and
 * whichever listener fires resumes it. getOaid always returns null.
 */
package com.melritec.account.utils.singular

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.melritec.core.deviceid.AndroidIdProvider
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设备ID采集辅助工具类
 *
 * 负责采集和管理各种设备标识符
 *
 */
object DeviceIdCollector {

    private const val TAG = "SingularReporter"

    /**
     * 采集的设备标识符信息
     */
    data class DeviceIdInfo(
        val amid: String?,
        val aifa: String?,
        val oaid: String?,
        val asid: String?,
        val andi: String?
    )

    /**
     * 采集所有设备标识符
     */
    suspend fun collectDeviceIds(): DeviceIdInfo = withContext(Dispatchers.IO) {
        /**
         * Throws a null pointer exception if the application is not yet available, and all five
         * getters share this context.
         */
        val context = Utils.getApp()!!
        /**
         * The getters run one after another, so the total time is the sum of all five lookups.
         */
        DeviceIdInfo(
            amid = getAmid(context),
            aifa = getGaid(context),
            oaid = getOaid(context),
            asid = getAsid(context),
            andi = getAndroidId(context)
        )
    }

    /**
     * 获取 Amazon 广告标识符 (AMID)
     */
    @Suppress("DEPRECATION")
    fun getAmid(context: Context): String? {
        return try {
            val resolver = context.contentResolver
            // getInt with no default throws when the setting is missing, which sends control to
            // the catch and returns null even if advertising_id exists.
            val isLimitAdTrackingEnabled = Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0
            val amid = Settings.Secure.getString(resolver, "advertising_id")
            LogUtils.debug(TAG, "AMID: $amid (LimitAdTracking=$isLimitAdTrackingEnabled)")
            amid
        } catch (e: Exception) {
            LogUtils.warn(TAG, "Failed to get AMID: ${e.message}")
            null
        }
    }

    /**
     * 获取 Android ID
     */
    fun getAndroidId(context: Application): String? {
        return try {
            val androidId = AndroidIdProvider.getInstance().getAndroidId(context)
            LogUtils.debug(TAG, "Android ID: $androidId")
            androidId
        } catch (e: Exception) {
            LogUtils.error(TAG, "Failed to get Android ID", e)
            null
        }
    }

    /**
     * 获取 Android App Set ID (ASID)
     */
    suspend fun getAsid(context: Context): String? = suspendCancellableCoroutine { cont ->
        try {
            // Starts the asynchronous App Set request, and the coroutine stays suspended until one
            // of the two listeners resumes it.
            val task = AppSet.getClient(context).appSetIdInfo
            task.addOnSuccessListener(FunctionSuccessListener(AsidSuccessCallback(cont)))
                .addOnFailureListener(AsidFailureListener(cont))
        } catch (e: Exception) {
            LogUtils.error(TAG, "Exception getting ASID", e)
            // Covers synchronous failures from getClient or appSetIdInfo, where no listener would
            // ever fire.
            cont.resume(null, null)
        }
    }

    /**
     * 获取 Google Advertising ID (GAID)
     */
    suspend fun getGaid(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            // getAdvertisingIdInfo blocks, hence the IO dispatcher even when this is called
            // outside collectDeviceIds.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val gaid = info.id
            LogUtils.debug(TAG, "GAID: $gaid (LimitAdTracking=${info.isLimitAdTrackingEnabled})")
            gaid
        } catch (e: Exception) {
            LogUtils.error(TAG, "Failed to get GAID", e)
            null
        }
    }

    /**
     * 获取 OAID，当前始终返回 null
     */
    @Suppress("UNUSED_PARAMETER")
    fun getOaid(context: Context): String? {
        return null
    }

}
