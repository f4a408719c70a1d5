package com.melritec.common.ws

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
}
