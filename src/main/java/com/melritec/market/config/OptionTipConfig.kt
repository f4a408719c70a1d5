package com.melritec.market.config

import com.melritec.core.preferences.Preferences

/**
 * The option entry tip on the detail page's bottom bar: shown at most once a day for seven days
 * from its start time, until tapped. The window starts again after thirty days.
 */
object OptionTipConfig {
    private const val RESET_AFTER_MS = 30L * 24 * 60 * 60 * 1000
    private val prefs = Preferences("option_tip_config")

    @JvmStatic
    fun getStartTime(): Long {
        val start = prefs.getLong("start_time")
        if (start > 0) return start
        resetStartTime()
        return prefs.getLong("start_time")
    }

    @JvmStatic
    fun resetStartTime() = prefs.put("start_time", System.currentTimeMillis())

    @JvmStatic
    fun needsReset(): Boolean {
        val start = prefs.getLong("start_time")
        return start > 0 && System.currentTimeMillis() - start > RESET_AFTER_MS
    }

    @JvmStatic
    fun isTipClicked() = prefs.getBoolean("tip_clicked", false)

    @JvmStatic
    fun markTipClicked() = prefs.put("tip_clicked", true)

    @JvmStatic
    fun resetTipClicked() = prefs.put("tip_clicked", false)

    @JvmStatic
    fun isShownOn(day: String) = prefs.getBoolean("shown_$day", false)

    @JvmStatic
    fun markShownOn(day: String) = prefs.put("shown_$day", true)
}
