package com.melritec.android.mdaccount.export.entity

/**
 * A column of the watchlist header: its key, the header group it belongs to ("general",
 * "options", "fund"), whether a member who never edited the header gets it, and whether it can be
 * shown at all. A column that shows a change (not a price) is highlighted by its own value
 * (needBackground).
 */
enum class WatchListHeaderData(
    val key: String,
    val group: String,
    val defaultAdd: Boolean,
    val enable: Boolean
) {
    HEADER_DATA_LASTDONE("last_done", "general", true, true),
    HEADER_DATA_QUOTE_CHANGE("quote_change", "general", true, true),
    HEADER_DATA_CHANGE_AMOUNT("change_amount", "general", false, true),
    HEADER_DATA_OPTIONS_LASTDONE("last_done", "options", true, true),
    HEADER_DATA_OPTIONS_QUOTE_CHANGE("quote_change", "options", true, true),
    HEADER_DATA_OPTIONS_CHANGE("change", "options", false, true);

    val needBackground: Boolean
        get() = key != "last_done"
}
