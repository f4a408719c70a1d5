package com.melritec.performance.strictmode

/** Settings of the StrictMode hook: which violations it reports. */
object StrictModeHookMonitor {
    class StrictModeMonitorBuilder {
        /** Violations shorter than mDurationMillis (when above 0) are dropped; with keywords, only those whose stack names one are kept. */
        class StrictModeConfig(val mDurationMillis: Int, val mFilterKeyWords: List<String>)
    }
}
