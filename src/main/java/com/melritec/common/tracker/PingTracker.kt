package com.melritec.common.tracker

/** The last round of ping times (ms) to the mainland and Hong Kong servers, five samples each. */
object PingTracker {
    @JvmField
    val cnPings = ArrayList<Long>()

    @JvmField
    val hkPings = ArrayList<Long>()
}
