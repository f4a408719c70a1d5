/*
 * Epoxy model for a post row. The setters notify Epoxy and store the topic, its position and its
 * read state. Bind shows the text, dims read posts and reports taps by position. Visibility events
 * report the same position, so both callbacks identify the row by the index the caller set, which
 * is 0 if never set.
 */
package com.melritec.market.mvp.ui.widget

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.melritec.common.base.CallbackHolder
import com.melritec.market.mvvm.entity.SearchTopic

/** A post found by the global search: its title (else its description), dimmed once read. */
class SearchTopicModel : EpoxyModel<TextView>() {
    private var topic: SearchTopic? = null
    private var keyWord: String? = null
    private var position = 0
    private var read = false
    private var itemClickListener: CallbackHolder.BitmapCallback<Int>? = null
    private var visibilityChangedListener: CallbackHolder.BitmapCallback<Int>? = null

    fun setTopic(topic: SearchTopic?) = apply { onMutation(); this.topic = topic }
    fun setKeyWord(keyWord: String?) = apply { onMutation(); this.keyWord = keyWord }
    fun setPosition(position: Int) = apply { onMutation(); this.position = position }
    fun setRead(read: Boolean) = apply { onMutation(); this.read = read }
    fun setItemClickListener(listener: CallbackHolder.BitmapCallback<Int>?) = apply { onMutation(); itemClickListener = listener }
    fun setVisibilityChangedListener(listener: CallbackHolder.BitmapCallback<Int>?) = apply { onMutation(); visibilityChangedListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context)

    override fun bind(view: TextView) {
        // Falls back to the description only when the title is null or empty, so a title made only
        // of spaces still wins over the description.
        view.text = if (topic?.title.isNullOrEmpty()) topic?.description else topic?.title
        view.alpha = if (read) 0.5f else 1f
        view.setOnClickListener { itemClickListener?.onBitmap(position) }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TextView) {
        // Only the VISIBLE state is reported; every other visibility state Epoxy sends is ignored.
        if (visibilityState == VisibilityState.VISIBLE) visibilityChangedListener?.onBitmap(position)
    }
}
