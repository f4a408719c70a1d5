package com.melritec.wealth.mvp.ui.adapter

/** Told the scroll offset of a group of synced holdings columns (SyncScrollManager). */
fun interface OnSyncContentScrollListener {
    fun onScroll(scrollX: Int)
}
