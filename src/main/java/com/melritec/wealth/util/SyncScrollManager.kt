package com.melritec.wealth.util

import com.melritec.wealth.mvp.widget.SyncHorizontalScrollView

/** Keeps the holdings rows' figure columns scrolled alike: a row that scrolls moves the others bound to it. */
class SyncScrollManager {
    private val views = LinkedHashSet<SyncHorizontalScrollView>()
    private var scrollX = 0

    fun reset() {
        views.clear()
        scrollX = 0
    }

    fun bindScrollView(view: SyncHorizontalScrollView?) {
        view ?: return
        views.add(view)
        view.onScrollListener = { source, x ->
            scrollX = x
            views.filter { it !== source && it.scrollX != x }.forEach { it.scrollTo(x, 0) }
        }
        if (view.scrollX != scrollX) view.scrollTo(scrollX, 0)
    }
}
