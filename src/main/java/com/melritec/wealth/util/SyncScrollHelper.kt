package com.melritec.wealth.util

import com.melritec.wealth.mvp.widget.SyncHorizontalScrollView

/** The synced column groups of a list, one a market: a header and its rows scroll together. */
class SyncScrollHelper {
    private val groups = HashMap<String, SyncScrollManager>()

    fun attach(key: String, view: SyncHorizontalScrollView?): SyncScrollManager {
        groups.values.forEach { it.unbindScrollView(view) }
        return groups.getOrPut(key) { SyncScrollManager() }.also { it.bindScrollView(view) }
    }
}
