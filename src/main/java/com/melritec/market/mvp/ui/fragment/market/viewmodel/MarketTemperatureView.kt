/*
 * Inflates its layout through view binding and, on each setData call, writes the item's
 * temperature into the formatted value string and its description beside it.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melritec.market.R
import com.melritec.market.databinding.MarketMarketTemperatureViewBinding
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem

/** A market's temperature: its value and its word. */
class MarketTemperatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the bound layout is this view's child from
     * construction on.
     */
    private val binding = MarketMarketTemperatureViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: TemperatureMarketDataItem) {
        binding.tvTemperature.text = context.getString(R.string.market_temperature_value, item.temperature)
        binding.tvDescription.text = item.description
    }
}
