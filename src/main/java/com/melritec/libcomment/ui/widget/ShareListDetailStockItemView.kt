package com.melritec.libcomment.ui.widget

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.libui.scroll.ScrollSynchronizer
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.router.RouteTable
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.ShareListStockItem

/**
 * A stock of a share list: its name, then its counter in a strip that scrolls with the other rows
 * (the list's synchronizer); a tap on the watch mark asks the follow callback to add or remove it,
 * a tap on the row opens the stock among the list's counters.
 */
class ShareListDetailStockItemView(context: Context) : LinearLayout(context) {
    private val nameView = TextView(context)
    private val scroller = HorizontalScrollView(context)
    private val counterView = TextView(context)
    private val watchView = TextView(context)

    var article: Article? = null
    var mFollowCallback: ((Boolean) -> Unit)? = null
    var industry = false
    var simpleType = false
    var position: Int? = null
    var counterIds: ArrayList<String>? = null
    var shareListStockItem: ShareListStockItem? = null
    var addedWatch = false
    var mSyncScrollManager: ScrollSynchronizer? = null
        set(value) {
            field?.removeScroller(scroller)
            field = value
            value?.addScroller(scroller)
        }

    init {
        scroller.addView(counterView)
        addView(nameView)
        addView(scroller, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(watchView)
        watchView.setOnClickListener { mFollowCallback?.invoke(!addedWatch) }
        setOnClickListener { position?.let { RouteTable.instance.showStockDetail(it, counterIds).navigate() } }
    }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        nameView.text = shareListStockItem?.name
        counterView.text = shareListStockItem?.counter_id
        watchView.setText(if (addedWatch) R.string.community_watch_added else R.string.community_watch_add)
    }
}
