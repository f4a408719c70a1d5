/*
 * Epoxy model for one live tile: it holds a LiveEntity, a visibility listener and a click handler
 * set through chaining calls, builds a LiveIndexItemView in code, and on bind hands the entity and
 * click handler to the view. Models count as equal only when they hold the very same entity
 * object.
 */
package com.melritec.libnews.uiLib

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModelWithView
import com.airbnb.epoxy.VisibilityState
import com.melritec.android.mdnews.export.entity.LiveEntity
import visibility.CommonVisibleListener

/** The Epoxy model of a live in the live index grid (a LiveIndexItemView), told when it shows and when tapped. */
class LiveIndexItemModel : EpoxyModelWithView<LiveIndexItemView>() {

    private var entity: LiveEntity? = null
    private var visibleListener: CommonVisibleListener<LiveEntity>? = null
    private var clickListener: ((View) -> Unit)? = null

    fun liveEntity(entity: LiveEntity) = apply { this.entity = entity }

    fun onVisibilityChanged(listener: CommonVisibleListener<LiveEntity>) = apply { visibleListener = listener }

    fun onClick(listener: (View) -> Unit) = apply { clickListener = listener }

    override fun buildView(parent: ViewGroup) = LiveIndexItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: LiveIndexItemView) {
        view.setLiveEntity(entity)
        // Passing null when no handler was set clears a handler left by a previous bind of this
        // recycled view.
        view.setOnClickListener(clickListener?.let { View.OnClickListener(it) })
    }

    override fun unbind(view: LiveIndexItemView) {
        view.setOnClickListener(null)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: LiveIndexItemView) {
        val live = entity ?: return
        when (visibilityState) {
            // Only VISIBLE and INVISIBLE are forwarded, each with a null first argument; other
            // visibility states are ignored.
            VisibilityState.VISIBLE -> visibleListener?.onVisibilityChanged(null, live, true)
            VisibilityState.INVISIBLE -> visibleListener?.onVisibilityChanged(null, live, false)
        }
    }

    // a live replaced in the list (booked elsewhere) is bound again
    override fun equals(other: Any?) = other is LiveIndexItemModel && super.equals(other) && other.entity === entity

    /**
     * Identity hash to match the === comparison in equals.
     */
    override fun hashCode() = 31 * super.hashCode() + System.identityHashCode(entity)
}
