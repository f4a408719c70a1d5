/*
 * Reports wealth-account profiling events to ProfileEventTracker. It sends a one-off holding
 * update, and interval events that are paired by event name plus aaid, channel and currency.
 * startTrackedEvent opens an event chain and saves its session id in pendingEvents;
 * stopTrackedEvent removes that id and closes the chain with the three fields. Both steps run
 * under one lock. Every public call does nothing when any field is null or empty, or when the
 * tracker is disabled.
 */
package com.melritec.wealth.service

import com.melritec.core.uitls.LogUtils
import com.melritec.performance.event.ProfileEventTracker
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object WealthProfileTracker {
    private const val TAG = "WealthProfileTracker"

    // 事件名称常量
    const val accountLoadEvent = "资产账户首次加载"
    const val holdingUpdateEvent = "资产持仓数据更新"
    const val currencySwitchEvent = "切换资产币种"

    // 待完成的耗时事件：key → sessionId
    private val pendingEvents = mutableMapOf<String, String>()

    /**
     * Serialises every read and write of pendingEvents, so concurrent start and stop calls work on
     * one consistent map.
     */
    private val lock = ReentrantLock()

    /**
     * Builds the pairing key; for example ("E", "1", "c", "USD") gives "E|1|c|USD".
     */
    private fun buildEventKey(
        eventName: String,
        aaid: String,
        account_channel: String,
        currency: String
    ) = "$eventName|$aaid|$account_channel|$currency"

    /**
     * The tracker's enable flag is checked only after all three fields pass.
     */
    private fun shouldSkipTracking(aaid: String?, account_channel: String?, currency: String?): Boolean {
        return aaid.isNullOrEmpty() ||
            account_channel.isNullOrEmpty() ||
            currency.isNullOrEmpty() ||
            !ProfileEventTracker.getInstance().isEnable
    }

    /**
     * 持仓数据更新（单点事件，不需要配对，直接上报）
     */
    fun trackHoldingUpdate(
        aaid: String?,
        account_channel: String?,
        currency: String?
    ) {
        // Past this check, all three fields are non-empty, so the !! assertions below cannot
        // throw.
        if (shouldSkipTracking(aaid, account_channel, currency)) return
        ProfileEventTracker.getInstance().addSingleEvent(
            holdingUpdateEvent,
            mapOf(
                "aaid" to aaid!!,
                "account_channel" to account_channel!!,
                "currency" to currency!!
            )
        )
        LogUtils.d(TAG, "singleEvent $holdingUpdateEvent aaid: $aaid, account_channel: $account_channel, currency: $currency")
    }

    /**
     * 开始耗时事件追踪（区间事件：startEvent 开始）
     * 事件完成时调用 [stopTrackedEvent] 上报完整耗时信息
     */
    fun startTrackedEvent(
        eventName: String,
        aaid: String?,
        account_channel: String?,
        currency: String?
    ) {
        if (shouldSkipTracking(aaid, account_channel, currency)) return
        lock.withLock {
            val key = buildEventKey(eventName, aaid!!, account_channel!!, currency!!)
            val sessionId = ProfileEventTracker.getInstance().startEventChain(eventName)
            LogUtils.d(TAG, "startEvent $key $sessionId")
            // A second start with the same key before a stop replaces the earlier session id. That
            // earlier chain is then never stopped here.
            pendingEvents[key] = sessionId
        }
    }

    /**
     * 完成耗时事件追踪（区间事件：stopEvent 结束）
     * 调用前必须先调用对应的 [startTrackedEvent]
     */
    fun stopTrackedEvent(
        eventName: String,
        aaid: String?,
        account_channel: String?,
        currency: String?
    ) {
        // If tracking is disabled between start and stop, this returns early and the pending entry
        // stays in the map.
        if (shouldSkipTracking(aaid, account_channel, currency)) return
        lock.withLock {
            val key = buildEventKey(eventName, aaid!!, account_channel!!, currency!!)
            // A stop without a matching start, or a repeated stop, finds no entry and returns
            // without reporting.
            val sessionId = pendingEvents.remove(key) ?: return
            LogUtils.d(TAG, "stopEvent $key $sessionId")
            ProfileEventTracker.getInstance().stopEventChain(
                sessionId,
                mapOf(
                    "aaid" to aaid,
                    "account_channel" to account_channel,
                    "currency" to currency
                )
            )
        }
    }
}
