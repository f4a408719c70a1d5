package com.melritec.common.ws

import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.GenericTypeUtil
import com.melritec.core.uitls.JsonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import wsevent.AccountChangeEvent

/**
 * The callbacks bound to the topics of the push socket (WSManager); a pushed message goes to every
 * callback of its topic on the main thread, parsed as the callback's type (String callbacks get the text).
 */
object WSApi {
    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<IWSCallBack<Any?>>>()

    @JvmStatic
    fun <T> dispatchMessage(topic: String?, subTopic: String?, isPrivate: Boolean, data: T) {
        val list = callbacks[topic ?: return] ?: return
        for (callBack in list) {
            val type = GenericTypeUtil.getGenericType(callBack.javaClass)
            val parsed: Any? = if (data is String && type != String::class.java) JsonUtils.fromJson(data, type) else data
            ThreadUtils.post { callBack.onWSReceived(parsed) }
        }
    }

    private const val TOPIC_ACCOUNT_CHANGE = "account_change"
    private const val TOPIC_ACCOUNT_OPENED_STATE = "account_opened_state"

    @Suppress("UNCHECKED_CAST")
    private fun bind(topic: String, callBack: IWSCallBack<*>) {
        callbacks.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(callBack as IWSCallBack<Any?>)
    }

    private fun unbind(topic: String, callBack: IWSCallBack<*>) {
        callbacks[topic]?.remove(callBack)
    }

    /** The member's account channels opened or changed state. */
    @JvmStatic
    fun bindAccountOpenedStateChange(callBack: IWSCallBack<CapitalAccountItem>) = bind(TOPIC_ACCOUNT_OPENED_STATE, callBack)

    @JvmStatic
    fun unbindAccountOpenedStateChange(callBack: IWSCallBack<CapitalAccountItem>) = unbind(TOPIC_ACCOUNT_OPENED_STATE, callBack)

    /** The member's accounts changed: bind true adds the callback, false removes it. */
    @JvmStatic
    fun bindAccountChange(callBack: IWSCallBack<AccountChangeEvent>, bind: Boolean) {
        if (bind) bind(TOPIC_ACCOUNT_CHANGE, callBack) else unbind(TOPIC_ACCOUNT_CHANGE, callBack)
    }
}
