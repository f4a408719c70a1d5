package com.melritec.android.mdtrade.export.util

/** The steps of an order from its submit to its result panel, written to the trade log. */
object OrderTraceUtils {
    private const val TAG = "order_trace"

    @JvmStatic
    fun getTag(): String = TAG

    /** One step of the trace under tag. */
    @JvmStatic
    fun traceNotRemove(tag: String, step: String) = TradeLogger.log(tag, step)

    @JvmStatic
    fun endTrace(tag: String) = TradeLogger.log(tag, "end")
}
