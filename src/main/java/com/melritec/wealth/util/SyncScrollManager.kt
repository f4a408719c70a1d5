package com.melritec.wealth.util

import com.melritec.wealth.mvp.widget.SyncHorizontalScrollView

/** Keeps the holdings rows' figure columns scrolled alike: a row that scrolls moves the others bound to it. */
class SyncScrollManager {
    private val views = LinkedHashSet<SyncHorizontalScrollView>()
    private var scrollX = 0
    private var listener: com.melritec.wealth.mvp.ui.adapter.OnSyncContentScrollListener? = null

    /** Told each new offset of the group (the fund distribution's header arrow). */
    fun setListener(listener: com.melritec.wealth.mvp.ui.adapter.OnSyncContentScrollListener?) {
        this.listener = listener
    }

    fun unbindScrollView(view: SyncHorizontalScrollView?) {
        views.remove(view)
    }

    fun reset() {
        views.clear()
        scrollX = 0
    }

    fun bindScrollView(view: SyncHorizontalScrollView?) {
        view ?: return
        views.add(view)
        view.onScrollListener = { source, x ->
            scrollX = x
            listener?.onScroll(x)
            views.filter { it !== source && it.scrollX != x }.forEach { it.scrollTo(x, 0) }
        }
        if (view.scrollX != scrollX) view.scrollTo(scrollX, 0)
    }
}
