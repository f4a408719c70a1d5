package com.melritec.android.mdtrade.export.util

/**
 * Walks a host through the checks before a trade (trade password, warnings, risk statements):
 * each check either shows its dialog, whose listener calls next, or passes straight on; after the
 * last one the host is told it passed.
 */
class MarketUtils(private val steps: List<Step>) {

    /** One check. */
    fun interface Step {
        fun run(host: ByteArrayBody.Host, chain: MarketUtils)
    }

    private var index = 0

    /** Runs the next check, or tells the host it passed after the last one. */
    fun next(host: ByteArrayBody.Host, chain: MarketUtils) {
        if (index >= steps.size) {
            if (index == steps.size) {
                index++
                host.onResult(true)
            }
            return
        }
        val step = steps[index]
        index++
        step.run(host, chain)
    }
}
