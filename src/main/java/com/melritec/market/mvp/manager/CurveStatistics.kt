package com.melritec.market.mvp.manager

import com.melritec.core.uitls.LogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Times how long the chart (curve) of a page takes to come up: begin starts a run under a key,
 * each record logs a stage with the time since then.
 */
object CurveStatistics {
    private val starts = ConcurrentHashMap<String, Long>()

    fun begin(key: String, name: String) {
        starts[key] = System.currentTimeMillis()
        LogUtils.info("CurveStatistics", "$name begins")
    }

    fun record(key: String, stage: String, counterId: String?, value: Int) {
        val start = starts[key] ?: return
        LogUtils.info("CurveStatistics", "$stage $counterId $value after ${System.currentTimeMillis() - start} ms")
    }
}
