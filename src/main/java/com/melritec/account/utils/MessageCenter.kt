package com.melritec.account.utils

import account.api.AccountApi
import callback.RequestCallback2
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The member's unread messages in the inbox: their count as the server last gave it, and the
 * listeners told whether any are unread each time it is fetched.
 */
object MessageCenter {

    fun interface MessageListener {
        fun onUnreadChanged(hasUnread: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<MessageListener>()

    @Volatile
    private var unreadCount = 0

    @Volatile
    private var unreadDailyPaper = false

    fun register(listener: MessageListener) {
        listeners.add(listener)
    }

    fun unRegister(listener: MessageListener) {
        listeners.remove(listener)
    }

    fun getUnReadMessageCount(): Int = unreadCount

    fun hasUnreadCount(): Boolean = unreadCount > 0

    fun hasUnreadDailyPaper(): Boolean = unreadDailyPaper

    /** Fetches the unread count; the listeners hear the result. */
    fun refreshUnReadMessage() {
        AccountApi.api.getUnreadsCount().enqueue(object : RequestCallback2<Map<String, Any>> {
            override fun onReqSuccess(result: Map<String, Any>?) {
                unreadCount = (result?.get("count") as? Number)?.toInt() ?: 0
                unreadDailyPaper = when (val daily = result?.get("daily_paper")) {
                    is Boolean -> daily
                    is Number -> daily.toInt() > 0
                    else -> false
                }
                listeners.forEach { it.onUnreadChanged(unreadCount > 0) }
            }
        })
    }
}
