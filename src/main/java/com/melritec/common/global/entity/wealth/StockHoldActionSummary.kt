package com.melritec.common.global.entity.wealth

/** The corporate actions of a hold (dividends, splits ...) as the holdings list marks them: their icons. */
class StockHoldActionSummary {
    var show_icons: List<String>? = null

    /** A summary with nothing to show is not worth a shortcut. */
    val isValid: Boolean
        get() = !show_icons.isNullOrEmpty()

    fun getShowIcons(): List<String>? = show_icons
}
