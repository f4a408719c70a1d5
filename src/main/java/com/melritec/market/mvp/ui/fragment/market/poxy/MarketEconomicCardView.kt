/*
 * Fills the card's event container from economicData each time afterPropsSet runs. It empties the
 * container, then adds either one empty-state line or one bound row per event. The outer layout is
 * inflated once at construction and kept in binding; only the container's children change.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melritec.core.uitls.DateUtils
import com.melritec.market.R
import com.melritec.market.databinding.MarketEconomicCardEmptyViewBinding
import com.melritec.market.databinding.MarketEconomicCardItemViewBinding
import com.melritec.market.databinding.MarketEconomicCardViewBinding
import com.melritec.market.mvp.model.entity.MarketEconomicEntity

/**
 * The economic calendar card: a title, then a row per coming release (time, country, name,
 * importance, and its previous, forecast and actual values), or a line saying there is none.
 */
class MarketEconomicCardView(context: Context) : FrameLayout(context) {
    var economicData: MarketEconomicEntity? = null
    private val binding = MarketEconomicCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun afterPropsSet() {
        val events = binding.llEvents
        events.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // A null entity or a null list counts as empty and shows the empty line.
        val list = economicData?.list.orEmpty()
        if (list.isEmpty()) {
            MarketEconomicCardEmptyViewBinding.inflate(inflater, events, true)
            return
        }
        list.forEach { event ->
            val row = MarketEconomicCardItemViewBinding.inflate(inflater, events, true)
            row.tvTime.text = DateUtils.formatDateTime(event.time)
            row.tvCountry.text = event.country
            row.tvName.text = event.name
            // Importance is clamped to 0..3 stars, e.g. 5 shows three stars and -1 shows none.
            row.tvImportance.text = "★".repeat(event.importance.coerceIn(0, 3))
            // A null previous, forecast or actual value shows as "--". The three values fill the
            // string resource's placeholders in that order.
            row.tvValues.text = context.getString(R.string.market_economic_values, event.previous ?: "--", event.forecast ?: "--", event.actual ?: "--")
        }
    }
}
