package com.melritec.android.mdtrade.export.util

/**
 * Walks one session through its confirmation steps: each call runs the next step.
 */
class ConfirmStepRunner(private val steps: List<OrderConfirmFlow.Step>) {

    private var index = 0

    /** Runs the next step; after the last one it does nothing. */
    fun proceed(session: OrderConfirmFlow.Session, runner: ConfirmStepRunner) {
        if (index >= steps.size) return
        val step = steps[index]
        index++
        step.run(session, runner)
    }
}
