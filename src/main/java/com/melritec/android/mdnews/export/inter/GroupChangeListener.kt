package com.melritec.android.mdnews.export.inter

/** Told the watchlist group the drawer's tabs moved to. */
fun interface GroupChangeListener {
    fun onGroupChanged(groupId: String)
}
