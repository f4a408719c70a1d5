package com.melritec.watchlist.export.widget

import android.content.Context
import android.widget.FrameLayout

/** A watchlist view other screens host (WatchListWindowService.createWidget); refresh reloads what it shows. */
abstract class WatchListWidget(context: Context) : FrameLayout(context) {
    abstract fun refresh()
}
