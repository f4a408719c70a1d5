package com.melritec.common.router

/**
 * 拼接 Port AI 事件页的 Router URL。
 */
object PortAiRouter {

    /**
     * @param counter_id 关联标的 counter_id，为空时拼接空串。
     * @param from 来源标识。
     */
    fun buildPortAiEventUrl(counter_id: String?, from: String): String =
        "lb://page/portai/event?counter_id=${counter_id.orEmpty()}&from=$from"
}
