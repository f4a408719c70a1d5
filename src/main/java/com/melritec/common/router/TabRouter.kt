package com.melritec.common.router

import db.PreferenceKeys

/**
 * The news tab's sub-tab: the one selected in this run of the app, and the one last chosen, kept
 * in prefs so the tab opens on it next time.
 */
object TabRouter {

    private const val KEY_NEWS_SUB_TAB = "news_sub_tab_index"

    private var selected = -1
    private var requestedKey: String? = null

    fun recordTabSelected(position: Int) {
        selected = position
    }

    /** Asks the news tab to open on the tab with this key the next time it shows. */
    fun requestTab(key: String) {
        requestedKey = key
    }

    fun recordTabPreference(position: Int) {
        PreferenceKeys.prefs.put(KEY_NEWS_SUB_TAB, position)
    }

    /**
     * The tab to show among tabKeys: the one asked for by key, else the one selected in this run,
     * else the saved one, else 0.
     */
    fun restoreTabIndex(tabKeys: List<String>): Int {
        val requested = tabKeys.indexOf(requestedKey)
        requestedKey = null
        if (requested >= 0) {
            selected = requested
            return requested
        }
        val index = if (selected >= 0) selected else PreferenceKeys.prefs.preferences.getInt(KEY_NEWS_SUB_TAB, 0)
        return if (index in tabKeys.indices) index else 0
    }
}
