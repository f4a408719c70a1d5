package com.melritec.android.libui.scroll

import android.view.View

/** Keeps the horizontal scroll of a list's rows in step: a row scrolled moves every row added. */
class ScrollSynchronizer {
    private val scrollers = LinkedHashSet<View>()
    private var scrollX = 0
    private var syncing = false

    fun addScroller(scroller: View?) {
        if (scroller == null || !scrollers.add(scroller)) return
        scroller.scrollTo(scrollX, scroller.scrollY)
        scroller.setOnScrollChangeListener { v, x, _, _, _ -> onScrolled(v, x) }
    }

    fun removeScroller(scroller: View?) {
        scroller?.setOnScrollChangeListener(null)
        scrollers.remove(scroller)
    }

    private fun onScrolled(source: View, x: Int) {
        if (syncing) return
        syncing = true
        scrollX = x
        scrollers.filter { it !== source }.forEach { it.scrollTo(x, it.scrollY) }
        syncing = false
    }
}
