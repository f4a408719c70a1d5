/*
 * Builds an Epoxy model for one index card. Setters store the width, the index, its quote, an
 * update count and a click listener, each after onMutation. bind sizes the card, fills it from the
 * index and quote, and sets the tap handler. equals decides whether Epoxy rebinds a card.
 */
package com.melritec.market.mvp.ui.fragment.market.hotetf

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockIndex

/** The Epoxy model of an index card: the index, its quote, the card's width; a tap runs the click listener. */
class MarketIndexItemPoxyModel : EpoxyModel<MarketIndexItemPoxy>() {
    private var width = 0
    private var index: StockIndex? = null
    private var quote: Stock? = null
    /**
     * Only compared in equals, so a changed count alone makes Epoxy bind the card again.
     */
    private var updateCount = 0
    private var clickListener: View.OnClickListener? = null

    override fun id(key: CharSequence?): MarketIndexItemPoxyModel = apply { super.id(key) }

    fun itemWidth(width: Int) = apply { onMutation(); this.width = width }

    fun indexData(index: StockIndex) = apply { onMutation(); this.index = index }

    fun quote(quote: Stock?) = apply { onMutation(); this.quote = quote }

    /** A count the section bumps when quotes changed, so the card binds again. */
    fun updateCount(count: Int) = apply { onMutation(); updateCount = count }

    fun clickListener(listener: View.OnClickListener) = apply { onMutation(); clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MarketIndexItemPoxy(parent.context)

    override fun bind(view: MarketIndexItemPoxy) {
        // A width of 0 or less lets the card wrap its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With no index set, the card keeps its earlier text and gets only its size and click
        // listener.
        index?.let { view.bind(it, quote) }
        view.setOnClickListener(clickListener)
    }

    override fun equals(other: Any?) = other is MarketIndexItemPoxyModel && super.equals(other) &&
        index?.counter_id == other.index?.counter_id && width == other.width && updateCount == other.updateCount && quote === other.quote

    override fun hashCode() = (31 * super.hashCode() + (index?.counter_id?.hashCode() ?: 0)) * 31 + updateCount
}
