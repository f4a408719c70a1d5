package com.melritec.android.mdaccount.export.entity

/**
 * Every watchlist header column, and the same columns by "key|group".
 */
object WatchHeaderData {

    val mAllData: Array<WatchListHeaderData> = WatchListHeaderData.values()

    val mDataMap: Map<String, WatchListHeaderData> = mAllData.associateBy { it.key + "|" + it.group }
}
