package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A holdings row's figure columns: tells its listener when it scrolls, so the other rows follow (SyncScrollManager). */
class SyncHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    var onScrollListener: ((SyncHorizontalScrollView, Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(this, l)
    }
}
