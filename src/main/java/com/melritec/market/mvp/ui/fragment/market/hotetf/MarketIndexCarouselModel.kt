/*
 * Builds an Epoxy model for a horizontal Carousel made in code rather than from a layout. Each
 * setter calls onMutation and stores its value. bind pushes the fixed-size flag, the padding, the
 * card models and the layout listener onto the view. unbind detaches the listener and clears the
 * carousel so a reused view starts empty. Epoxy's visibility callbacks are forwarded to the
 * listener set through onVisibilityStateChanged.
 */
package com.melritec.market.mvp.ui.fragment.market.hotetf

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** The Epoxy model of the index carousel: its cards, padding and a listener told of its layout changes. */
class MarketIndexCarouselModel : EpoxyModel<Carousel>() {
    /**
     * Stays null unless set; bind then leaves the view's own padding untouched.
     */
    private var padding: Carousel.Padding? = null
    private var models: List<EpoxyModel<*>> = emptyList()
    private var fixedSize = false
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<MarketIndexCarouselModel, Carousel>? = null

    override fun id(key: CharSequence?): MarketIndexCarouselModel = apply { super.id(key) }

    fun padding(padding: Carousel.Padding) = apply { onMutation(); this.padding = padding }

    fun models(models: List<EpoxyModel<*>>) = apply { onMutation(); this.models = models }

    fun hasFixedSize(fixed: Boolean) = apply { onMutation(); fixedSize = fixed }

    fun layoutChangeListener(listener: View.OnLayoutChangeListener) = apply { onMutation(); layoutListener = listener }

    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<MarketIndexCarouselModel, Carousel>) =
        apply { onMutation(); visibilityListener = listener }

    /**
     * No layout resource is used, because buildView is overridden to make the view in code.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = Carousel(parent.context).apply {
        // Full width and content height, so the carousel spans its row and is as tall as its
        // cards.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: Carousel) {
        view.setHasFixedSize(fixedSize)
        padding?.let { view.setPadding(it) }
        view.setModels(models)
        // Removing before adding keeps one registration when the same view is bound again;
        // otherwise each rebind would add another copy of the listener.
        layoutListener?.let { view.removeOnLayoutChangeListener(it); view.addOnLayoutChangeListener(it) }
    }

    override fun unbind(view: Carousel) {
        layoutListener?.let { view.removeOnLayoutChangeListener(it) }
        // Drops the carousel's cards so a recycled view does not show the last binding's models.
        view.clear()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Carousel) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }

    /**
     * Models and padding decide whether Epoxy treats a new instance as changed and binds it again.
     */
    override fun equals(other: Any?) = other is MarketIndexCarouselModel && super.equals(other) &&
        models == other.models && padding == other.padding

    override fun hashCode() = 31 * super.hashCode() + models.hashCode()
}
