/*
 * Binds a horizontal Carousel inside an Epoxy list from plain settings. bind converts the dp
 * spacing to px and applies it together with the padding. It then either sizes the children by a
 * column count or, when a fixed item width is given, turns count sizing off and forces each
 * attached child to that width. Only after that does it set the child models. unbind removes the
 * layout listener and clears the children.
 */
package com.melritec.common.uiLib.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * An Epoxy model of a horizontal row of items: so many columns on screen (or items of a fixed
 * width, in px), the spacing between them (dp) and the row's padding (px).
 */
class CarouselHorizontalItemModel : EpoxyModel<Carousel>() {
    private var columns = 0
    private var spacingDp = 0
    private var paddingPx = 0
    private var itemWidthPx = 0
    private var models: List<EpoxyModel<*>> = emptyList()
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<CarouselHorizontalItemModel, Carousel>? = null

    override fun id(key: CharSequence?): CarouselHorizontalItemModel = apply { super.id(key) }

    fun columnCount(count: Int) = apply { onMutation(); columns = count }

    fun spacing(dp: Int) = apply { onMutation(); spacingDp = dp }

    fun padding(px: Int) = apply { onMutation(); paddingPx = px }

    fun itemWidth(px: Int) = apply { onMutation(); itemWidthPx = px }

    fun models(models: List<EpoxyModel<*>>) = apply { onMutation(); this.models = models }

    fun onLayoutChangeListener(listener: View.OnLayoutChangeListener) = apply { onMutation(); layoutListener = listener }

    fun setVisibilityStateListener(listener: OnModelVisibilityStateChangedListener<CarouselHorizontalItemModel, Carousel>) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = Carousel(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: Carousel) {
        // Example: a spacing of 8 at density 2.5 gives 20 px between items; the product is
        // truncated toward zero.
        val spacingPx = (spacingDp * view.resources.displayMetrics.density).toInt()
        view.setPadding(Carousel.Padding(paddingPx, paddingPx, paddingPx, paddingPx, spacingPx))
        // Carousel resizes children by count only for a positive value, so passing 0 leaves the
        // sizing to the listener below.
        view.setNumViewsToShowOnScreen(if (itemWidthPx > 0) 0f else columns.toFloat())
        // The listeners are cleared on every bind, so a recycled view doesn't keep a width
        // listener left by a previous model.
        view.clearOnChildAttachStateChangeListeners()
        if (itemWidthPx > 0) {
            view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(child: View) {
                    child.layoutParams.width = itemWidthPx
                }

                override fun onChildViewDetachedFromWindow(child: View) {}
            })
        }
        // The models are set after the listener is in place, so every child attached from then on
        // gets the fixed width.
        view.setModels(models)
        // Removing the listener before adding it keeps a single registration when the same view is
        // bound again.
        layoutListener?.let { view.removeOnLayoutChangeListener(it); view.addOnLayoutChangeListener(it) }
    }

    override fun unbind(view: Carousel) {
        layoutListener?.let { view.removeOnLayoutChangeListener(it) }
        view.clear()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Carousel) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }

    override fun equals(other: Any?) = other is CarouselHorizontalItemModel && super.equals(other) &&
        models == other.models && columns == other.columns && itemWidthPx == other.itemWidthPx &&
        spacingDp == other.spacingDp && paddingPx == other.paddingPx

    /**
     * Uses only models and columns, a subset of the fields that equals compares, so equal models
     * still hash alike.
     */
    override fun hashCode() = (31 * super.hashCode() + models.hashCode()) * 31 + columns
}
