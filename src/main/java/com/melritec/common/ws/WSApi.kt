package com.melritec.common.ws

import com.google.protobuf.Message
import com.google.protobuf.util.JsonFormat
import com.melritec.common.ws.base.WSMsgBuilder
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.GenericTypeUtil
import com.melritec.core.uitls.JsonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks bound to the topics of the push socket (WSManager); a pushed message goes to every
 * callback of its topic on the main thread, parsed as the callback's type (String callbacks get the text).
 */
object WSApi {
    /** pushes of the member's account changes (wsevent.AccountChangeEvent) */
    private const val TOPIC_ACCOUNT_CHANGE = "account.change"

    /** pushes of an account whose opened state changed (CapitalAccountItem) */
    private const val TOPIC_ACCOUNT_OPENED = "account.opened"

    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<IWSCallBack<Any?>>>()

    @JvmStatic
    fun bindAccountChange(callBack: IWSCallBack<*>, bind: Boolean) {
        if (bind) bind(TOPIC_ACCOUNT_CHANGE, callBack) else unbind(TOPIC_ACCOUNT_CHANGE, callBack)
    }

    /** pushes of unusual option changes (lb.quote.gateway.QuoteChangeDetail) */
    private const val TOPIC_OPTIONS_CHANGE = "quote.options_change"

    @JvmStatic
    fun bindOptionsChangeChange(callBack: IWSCallBack<*>) = bind(TOPIC_OPTIONS_CHANGE, callBack)

    @JvmStatic
    fun unBindOptionsChangeChange(callBack: IWSCallBack<*>) = unbind(TOPIC_OPTIONS_CHANGE, callBack)

    /** pushes of the markets' trading sessions (lb.quote.gateway.MarketTimeOuterClass.MarketTime) */
    private const val TOPIC_MARKET_TIME = "quote.market_time"

    @JvmStatic
    fun bindMarketTime(callBack: IWSCallBack<*>) = bind(TOPIC_MARKET_TIME, callBack)

    @JvmStatic
    fun unBindMarketTime(callBack: IWSCallBack<*>) = unbind(TOPIC_MARKET_TIME, callBack)

    @JvmStatic
    fun bindAccountOpenedStateChange(callBack: IWSCallBack<*>) = bind(TOPIC_ACCOUNT_OPENED, callBack)

    @JvmStatic
    fun unbindAccountOpenedStateChange(callBack: IWSCallBack<*>) = unbind(TOPIC_ACCOUNT_OPENED, callBack)

    /** pushes of the member's own orders as they change (Order), on the member's private topic order.MEMBER_ID */
    private const val TOPIC_ORDER = "order"

    @JvmStatic
    fun bindOrderChange(memberId: String, callBack: IWSCallBack<*>) = bind("$TOPIC_ORDER.$memberId", callBack)

    @JvmStatic
    fun unbindOrderChange(memberId: String, callBack: IWSCallBack<*>) = unbind("$TOPIC_ORDER.$memberId", callBack)

    /** Subscribes the bound topics again (after the socket opened). */
    fun resubscribe() {
        callbacks.keys.forEach { WSManager.getInstance().sendMessage(WSMsgBuilder.buildSubMsg(it)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(topic: String, callBack: IWSCallBack<*>) {
        if (callbacks.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(callBack as IWSCallBack<Any?>)) {
            WSManager.getInstance().sendMessage(WSMsgBuilder.buildSubMsg(topic))
        }
    }

    private fun unbind(topic: String, callBack: IWSCallBack<*>) {
        val list = callbacks[topic] ?: return
        list.remove(callBack)
        if (list.isEmpty()) {
            callbacks.remove(topic)
            WSManager.getInstance().sendMessage(WSMsgBuilder.buildUnSubMsg(topic))
        }
    }

    @JvmStatic
    fun <T> dispatchMessage(topic: String?, subTopic: String?, isPrivate: Boolean, data: T) {
        val list = callbacks[topic ?: return] ?: return
        for (callBack in list) {
            val type = GenericTypeUtil.getGenericType(callBack.javaClass)
            val parsed: Any? = when {
                data !is String || type == String::class.java -> data
                // protobuf messages by protobuf's own JSON form
                type is Class<*> && Message::class.java.isAssignableFrom(type) -> runCatching {
                    (type.getMethod("newBuilder").invoke(null) as Message.Builder).also { JsonFormat.parser().ignoringUnknownFields().merge(data, it) }.build()
                }.getOrNull()
                else -> JsonUtils.fromJson(data, type)
            }
            ThreadUtils.post { callBack.onWSReceived(parsed) }
        }
    }
}
