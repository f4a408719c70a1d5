/*
 * Builds the hot-stock event card from an inflated layout. Setters store the event, its position,
 * a style and whether labels show, each after onMutation. bind fills the name, the symbol label,
 * the event text and the joined labels, and sets a tap that opens the stock's detail page. equals
 * compares the event, the position and the label flag.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.StockHotEvent

/** A hot-stock event card: the stock, its labels and the move; a tap opens the stock. */
class HotStockThingItemModel : EpoxyModel<View>() {
    private var entry: StockHotEvent? = null
    private var position = 0
    /**
     * Starts at 1, is stored by setStyle and compared nowhere.
     */
    private var style = 1
    private var showLabels = true

    override fun id(key: CharSequence?): HotStockThingItemModel = apply { super.id(key) }

    fun setPosition(position: Int) = apply { onMutation(); this.position = position }

    fun setEntry(entry: StockHotEvent) = apply { onMutation(); this.entry = entry }

    fun setStyle(style: Int) = apply { onMutation(); this.style = style }

    fun setShowLabels(show: Boolean) = apply { onMutation(); showLabels = show }

    override fun getDefaultLayout(): Int = 0

    /**
     * Inflated without attaching, so Epoxy can add the view to its parent itself.
     */
    override fun buildView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_hot_stock_thing_item, parent, false)

    override fun bind(view: View) {
        // With no event set, bind leaves the view unchanged and sets no click listener.
        val event = entry ?: return
        val counterId = event.stock?.counter_id
        view.findViewById<TextView>(R.id.hot_stock_name).text = event.stock?.name
        view.findViewById<TextView>(R.id.hot_stock_symbol).text = QuoteCenterUtils.getSymbolLabel(counterId)
        view.findViewById<TextView>(R.id.hot_stock_event).text = event.content
        view.findViewById<TextView>(R.id.hot_stock_labels).apply {
            // Labels are joined with " · "; for example, two labels A and B show as "A · B".
            text = event.stock?.labels?.joinToString(" · ")
            // GONE rather than INVISIBLE, so hidden labels take no space.
            visibility = if (showLabels) View.VISIBLE else View.GONE
        }
        view.setOnClickListener {
            // A tap does nothing unless the counter id passes the check; the detail route then
            // gets a list holding only that id.
            if (QuoteCenterUtils.isValidCounterId(counterId)) {
                RouteTable.instance.showStockDetailBasic(0, arrayListOf(counterId!!)).navigate()
            }
        }
    }

    override fun equals(other: Any?) = other is HotStockThingItemModel && super.equals(other) &&
        entry == other.entry && position == other.position && showLabels == other.showLabels

    override fun hashCode() = (31 * super.hashCode() + (entry?.hashCode() ?: 0)) * 31 + position
}
