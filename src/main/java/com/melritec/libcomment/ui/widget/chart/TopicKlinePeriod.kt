package com.melritec.libcomment.ui.widget.chart

/**
 * The discussion chart's period for a stock first traded at firstKlineTimestamp (seconds): "1M"
 * for one listed within a month, "6M" within six months, else (or unknown) "1Y".
 */
fun getTopicKlinePeriod(firstKlineTimestamp: String?): String {
    val first = firstKlineTimestamp?.toLongOrNull()?.takeIf { it > 0 } ?: return "1Y"
    val days = (System.currentTimeMillis() / 1000 - first) / (24 * 3600)
    return when {
        days <= 30 -> "1M"
        days <= 180 -> "6M"
        else -> "1Y"
    }
}
