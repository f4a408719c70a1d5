package com.melritec.libnews.uiLib

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.VisibilityState
import com.melritec.android.mdnews.export.entity.LiveEntity
import listener.CommonVisibleListener

/**
 * A live in a list of lives, shown as in the live index; a tap goes to the item listener, and the
 * visible listener is told when the row comes into view (with its position in the list).
 */
class LiveListItemView(context: Context) : LiveIndexItemView(context) {
    private var live: LiveEntity? = null
    private var itemClickListener: View.OnClickListener? = null
    private var visibleListener: CommonVisibleListener<LiveEntity>? = null

    override fun setLiveEntity(live: LiveEntity?) {
        super.setLiveEntity(live)
        this.live = live
    }

    fun setItemClickListener(listener: View.OnClickListener?) {
        itemClickListener = listener
    }

    fun setVisibleListener(listener: CommonVisibleListener<LiveEntity>?) {
        visibleListener = listener
    }

    fun afterBind() {
        setOnClickListener(itemClickListener)
    }

    fun onVisibilityStateChanged(state: Int) {
        val item = live ?: return
        if (state == VisibilityState.VISIBLE) {
            visibleListener?.onVisible(item, (parent as? RecyclerView)?.getChildAdapterPosition(this) ?: RecyclerView.NO_POSITION)
        }
    }
}
