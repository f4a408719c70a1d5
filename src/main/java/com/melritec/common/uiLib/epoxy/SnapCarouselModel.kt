/*
 * Binds a CarouselHorizontalSnapView, a Carousel with its default snapping, inside an Epoxy list.
 * bind sets how many cards fit on screen, applies the padding if one was given, and sets the child
 * models. unbind clears the children.
 */
package com.melritec.common.uiLib.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** An Epoxy model of a snapping carousel: its cards (models), how many show at once and its padding. */
class SnapCarouselModel : EpoxyModel<CarouselHorizontalSnapView>() {
    /**
     * A fraction lets the next card peek into view: at 1.2, Carousel sizes the cards so that 1.2
     * of them span the view. The default of 0 leaves card widths to their own layout.
     */
    private var numViews = 0f
    private var padding: Carousel.Padding? = null
    private var models: List<EpoxyModel<*>> = emptyList()
    private var visibilityListener: OnModelVisibilityStateChangedListener<SnapCarouselModel, CarouselHorizontalSnapView>? = null

    override fun id(key: CharSequence?): SnapCarouselModel = apply { super.id(key) }

    fun numViewsToShowOnScreen(count: Float) = apply { onMutation(); numViews = count }

    fun padding(padding: Carousel.Padding) = apply { onMutation(); this.padding = padding }

    fun models(models: List<EpoxyModel<*>>) = apply { onMutation(); this.models = models }

    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<SnapCarouselModel, CarouselHorizontalSnapView>) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = CarouselHorizontalSnapView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: CarouselHorizontalSnapView) {
        view.setNumViewsToShowOnScreen(numViews)
        // When no padding has been set, bind leaves the view's current padding as it is.
        padding?.let { view.setPadding(it) }
        view.setModels(models)
    }

    override fun unbind(view: CarouselHorizontalSnapView) = view.clear()

    override fun onVisibilityStateChanged(visibilityState: Int, view: CarouselHorizontalSnapView) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }

    override fun equals(other: Any?) = other is SnapCarouselModel && super.equals(other) &&
        models == other.models && numViews == other.numViews && padding == other.padding

    /**
     * Covers models and numViews, a subset of the fields that equals compares, so equal models
     * still hash alike.
     */
    override fun hashCode() = (31 * super.hashCode() + models.hashCode()) * 31 + numViews.hashCode()
}
