package com.melritec.android.mdnews.export.inter

/** Told whether the watchlist news drawer is shown. */
fun interface DrawerVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
