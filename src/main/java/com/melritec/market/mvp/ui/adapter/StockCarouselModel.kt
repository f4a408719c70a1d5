/*
 * Epoxy model that creates its Carousel in code and hands it the nested models on bind.
 */
package com.melritec.market.mvp.ui.adapter

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel

/** The search results' stock carousel: a horizontal row of the stock models. */
class StockCarouselModel : EpoxyModel<Carousel>() {
    private var models: List<EpoxyModel<*>> = emptyList()

    /**
     * onMutation runs before the assignment so Epoxy can reject a change made after the model was
     * added to a controller.
     */
    fun setModels(models: List<EpoxyModel<*>>) = apply { onMutation(); this.models = models }

    /**
     * Returns 0 because buildView creates the view.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = Carousel(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: Carousel) = view.setModels(models)

    /**
     * Clearing on unbind drops the nested models from a carousel that may be reused.
     */
    override fun unbind(view: Carousel) = view.clear()

    /**
     * Comparing the model lists makes Epoxy's diff rebind when the nested models change.
     */
    override fun equals(other: Any?) = other is StockCarouselModel && super.equals(other) && models == other.models

    override fun hashCode() = 31 * super.hashCode() + models.hashCode()
}
